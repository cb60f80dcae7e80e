/*
 * Loads the platform fast_out_slow_in interpolator once and reuses it.
 */
package com.quasabex.tingles.base.messaging;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class InterpolatorCache {
    private static Interpolator interpolator;

    public static Interpolator getInterpolator(Context context){
        // Only the first call's context is used; later calls return the stored object.
        if(interpolator == null)
            interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);

        return interpolator;
    }
}
