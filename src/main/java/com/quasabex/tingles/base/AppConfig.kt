package com.quasabex.tingles.base

/**
 * toString prints all three fields in the usual data-class form.
 */
data class AppConfig(
    val VERSION_CODE: Int,
    val VERSION_NAME: String,
    val MIXPANEL_TOKEN: String
) {
    override fun toString(): String =
        "AppConfig(VERSION_CODE=$VERSION_CODE, VERSION_NAME=$VERSION_NAME, MIXPANEL_TOKEN=$MIXPANEL_TOKEN)"
}
