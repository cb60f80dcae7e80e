/*
 * Sets the appContext field of a BaseMvrxFragment to the given Context.
 */
package com.quasabex.common.ui;

import android.content.Context;

public final class ActivityContextInjector {
  public static void injectContext(BaseMvrxFragment baseMvrxFragment, Context context) {
    baseMvrxFragment.appContext = context;
  }
}
