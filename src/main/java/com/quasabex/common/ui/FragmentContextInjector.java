/*
 * Assigns the given Context to the context field of a BaseMvrxActivity.
 */
package com.quasabex.common.ui;

import android.content.Context;

public final class FragmentContextInjector {
  public static void injectContext(BaseMvrxActivity baseMvrxActivity, Context context) {
    baseMvrxActivity.context = context;
  }
}
