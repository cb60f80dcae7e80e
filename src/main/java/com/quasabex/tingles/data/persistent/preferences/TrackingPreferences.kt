/*
 * Holds install and usage tracking values in the Kotpref file tracking_preferences, though keys
 * keep a default_storage prefix. Numeric install fields default to -1, marking them as not yet
 * stored.
 */
package com.quasabex.tingles.data.persistent.preferences

import com.chibatching.kotpref.KotprefModel

object TrackingPreferences : KotprefModel() {

    override val kotprefName: String = "tracking_preferences"

    var installUuid: String? by nullableStringPref(key = "default_storage.string.install_uuid")
    var installDate: Long by longPref(-1L, "default_storage.long.install_date")
    var installBuild: Int by intPref(-1, "default_storage.int.install_build")
    var firstAppPlatform: String? by nullableStringPref(key = "default_storage.string.first_app_platform")
    var sessionNumber: Int by intPref(-1, "default_storage.int.session_number")
    /**
     * These two flags use keys whose names differ from their properties, so renaming either key
     * would read back the default.
     */
    var referralPropertiesSet: Boolean by booleanPref(false, "default_storage.boolean.attribution_properties")
    var attributionPropertiesSet: Boolean by booleanPref(false, "default_storage.boolean.adjust_attribution_properties")
    /**
     * Library defaults apply here: false for the flag and 0 for the counter.
     */
    var handledFirstAppStart: Boolean by booleanPref(key = "default_storage.boolean.handled_first_app_start")
    var numberOfVideosPlayed: Long by longPref(key = "default_storage.long.number_of_videos_played")

    var migratedDataFromTingles2_0: Boolean by booleanPref(false, "default_storage.boolean.migrated_data_from_tingles2_0")
    /**
     * Declared val because the set is edited in place rather than reassigned.
     */
    val recentDatesFellAsleep: MutableSet<String> by stringSetPref(key = "default_storage.string_set.recent_dates_fell_asleep")
    var syncedOldPlayHistory: Boolean by booleanPref(key = "default_storage.boolean.synced_old_play_history")
}
