/*
 * Reads Xiaomi notch data directly, without using the base class caches. Presence comes from the
 * ro.miui.notch system property, and size comes from framework dimension resources.
 */
package com.quasabex.tingles.base.notch

import android.content.Context

class XiaomiNotchProvider(activity: Context) : NotchProvider(activity) {

    /**
     * This ignores isInitializing and queries on every call. With a default of 0, a missing
     * property reads as no notch. Any reflection failure prints its stack trace and returns false.
     */
    override fun checkHasNotch(activity: Context): Boolean {
        var result = false
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val method = cls.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            result = (method.invoke(cls, "ro.miui.notch", 0) as Int) == 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun getNotchSize(activity: Context): Pair<Int, Int> {
        var result = 0
        var resultWidth = 0
        val resources = activity.resources
        // getIdentifier returns 0 for an absent resource, which leaves that side at 0. hasNotch is
        // not consulted, and the result is ordered (width, height), so getNotchWidth reads
        // notch_width.
        var resourceId = resources.getIdentifier("notch_height", "dimen", "android")
        if (resourceId > 0) result = resources.getDimensionPixelSize(resourceId)
        resourceId = resources.getIdentifier("notch_width", "dimen", "android")
        if (resourceId > 0) resultWidth = resources.getDimensionPixelSize(resourceId)
        return Pair(resultWidth, result)
    }
}
