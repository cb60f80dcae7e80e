package com.quasabex.tingles.data.persistent.preferences

import preferences.android.core.d

object DevicePreferences : d() {
    override fun l(): kotlin.String = "device_preferences"

    /**
     * Keys follow the pattern of store name, value type, then field name.
     */
    var firebaseInstanceId: kotlin.String? by u(key = "device_preferences.string.firebase_instance_id")
    var installed: Boolean by d(false, "device_preferences.boolean.installed")
}
