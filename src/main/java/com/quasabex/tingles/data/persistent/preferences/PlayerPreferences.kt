package com.quasabex.tingles.data.persistent.preferences

import preferences.android.core.d

object PlayerPreferences : d() {

    override fun l(): String = "player_preferences"

    /**
     * Every key here starts with this store's name and the value's type, as in
     * player_preferences.int.
     */
    var autoplayEnabled: Boolean by d(false, "player_preferences.boolean.autoplay_enabled")
    var headphonesToastCount: Int by q(0, "player_preferences.int.headphones_toast_count")
    var hasUsedDoubleTapToSeek: Boolean by d(false, "player_preferences.boolean.has_used_double_tap_to_seek")
    var doubleTapToastCount: Int by q(0, "player_preferences.int.double_tap_toast_count")
}
