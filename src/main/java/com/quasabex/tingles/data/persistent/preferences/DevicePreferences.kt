/*
 * Stores device-level values in the Kotpref file device_preferences; each property reads or writes
 * its key on access.
 */
package com.quasabex.tingles.data.persistent.preferences

import com.chibatching.kotpref.KotprefModel

object DevicePreferences : KotprefModel() {
    override val kotprefName: kotlin.String = "device_preferences"

    /**
     * Null until first assigned.
     */
    var firebaseInstanceId: kotlin.String? by nullableStringPref(key = "device_preferences.string.firebase_instance_id")
    var installed: Boolean by booleanPref(false, "device_preferences.boolean.installed")
}
