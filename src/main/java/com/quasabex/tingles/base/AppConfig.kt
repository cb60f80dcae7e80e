/*
 * Holds build version values and the analytics token, and toString labels each field.
 */
package com.quasabex.tingles.base

data class AppConfig(
    val versionCode: Int,
    val versionName: String,
    val mixpanelToken: String
) {
    override fun toString(): String =
        "AppConfig(VERSION_CODE=$versionCode, VERSION_NAME=$versionName, MIXPANEL_TOKEN=$mixpanelToken)"
}
