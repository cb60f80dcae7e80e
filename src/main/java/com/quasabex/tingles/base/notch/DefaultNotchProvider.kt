/*
 * Fallback provider that always reports no notch and a notch size of zero.
 */
package com.quasabex.tingles.base.notch

import android.content.Context

class DefaultNotchProvider(activity: Context) : NotchProvider(activity) {
    override fun getNotchSize(activity: Context) = Pair(0, 0)

    override fun checkHasNotch(activity: Context) = false
}
