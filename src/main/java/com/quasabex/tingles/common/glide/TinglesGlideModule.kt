/*
 * Sets the app's Glide defaults: manifest module scanning is off, and every request decodes with a
 * colour format chosen from the device's memory class.
 */
package com.quasabex.tingles.common.glide

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class TinglesGlideModule: AppGlideModule() {
    override fun isManifestParsingEnabled() = false

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888. This halves bitmap
        // memory on low-RAM devices, at the cost of alpha and colour depth.
        val format = if (am.isLowRamDevice) {
            DecodeFormat.PREFER_RGB_565
        } else {
            DecodeFormat.PREFER_ARGB_8888
        }
        val requestOptions = RequestOptions().format(format)
        builder.setDefaultRequestOptions(requestOptions)
    }
}
