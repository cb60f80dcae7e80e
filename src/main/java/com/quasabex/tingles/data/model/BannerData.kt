/*
 * Banner type with an optional tracking title. The empty companion allows extensions.
 */
package com.quasabex.tingles.data.model

data class BannerData(
    val type: String,
    val trackingTitle: String?,
) {
    companion object
}
