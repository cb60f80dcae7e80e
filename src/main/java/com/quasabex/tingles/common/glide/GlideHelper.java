/*
 * Starts Glide loads from a Context or View and casts the returned RequestManager to
 * TinglesRequestManager; a manager of any other type throws ClassCastException here.
 */
package com.quasabex.tingles.common.glide;

import android.content.Context;
import android.view.View;

public final class GlideHelper {

    public static TinglesRequestManager withContext(final Context context) {
        return (TinglesRequestManager)com.bumptech.glide.Glide.with(context);
    }

    public static TinglesRequestManager withView(final View view) {
        return (TinglesRequestManager)com.bumptech.glide.Glide.with(view);
    }

}
