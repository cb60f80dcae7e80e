/*
 * Picks a notch provider from the device brand. The brand is lower-cased with the English locale,
 * so "HUAWEI" matches "huawei" whatever the default locale is. Unknown brands get the no-notch
 * default.
 */
package com.quasabex.tingles.base.notch

import android.app.Activity
import android.os.Build
import java.util.Locale

object NotchProviderFactory {


    fun createProvider(activity: Activity): NotchProvider {
        return when (Build.BRAND.toLowerCase(Locale.ENGLISH)) {
            "huawei" -> HuaweiNotchProvider(activity)
            "xiaomi" -> XiaomiNotchProvider(activity)
            "oppo" -> OppoNotchProvider(activity)
            "vivo" -> VivoNotchProvider(activity)
            else -> DefaultNotchProvider(activity)
        }
    }
}
