/*
 * Keeps player settings and one-off hint counters in the Kotpref file player_preferences, read and
 * written on each property access.
 */
package com.quasabex.tingles.data.persistent.preferences

import com.chibatching.kotpref.KotprefModel

object PlayerPreferences : KotprefModel() {

    override val kotprefName: String = "player_preferences"

    var autoplayEnabled: Boolean by booleanPref(false, "player_preferences.boolean.autoplay_enabled")
    /**
     * Starts at 0; an increment is a separate read and write of the stored Int.
     */
    var headphonesToastCount: Int by intPref(0, "player_preferences.int.headphones_toast_count")
    var hasUsedDoubleTapToSeek: Boolean by booleanPref(false, "player_preferences.boolean.has_used_double_tap_to_seek")
    var doubleTapToastCount: Int by intPref(0, "player_preferences.int.double_tap_toast_count")
}
