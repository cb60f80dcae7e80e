package com.quasabex.tingles.data.persistent.preferences

import preferences.android.core.d

object TrackingPreferences : d() {

    override fun l(): String = "tracking_preferences"

    /**
     * Keys keep the default_storage prefix instead of this store's name, and entries are found by
     * these exact strings, so keep them as written.
     */
    var installUuid: String? by u(key = "default_storage.string.install_uuid")
    var installDate: Long by s(-1L, "default_storage.long.install_date")
    var installBuild: Int by q(-1, "default_storage.int.install_build")
    var firstAppPlatform: String? by u(key = "default_storage.string.first_app_platform")
    var sessionNumber: Int by q(-1, "default_storage.int.session_number")
    /**
     * These two keys do not mirror their property names: referralPropertiesSet uses
     * attribution_properties, and attributionPropertiesSet uses adjust_attribution_properties.
     */
    var referralPropertiesSet: Boolean by d(false, "default_storage.boolean.attribution_properties")
    var attributionPropertiesSet: Boolean by d(false, "default_storage.boolean.adjust_attribution_properties")
    var handledFirstAppStart: Boolean by d(key = "default_storage.boolean.handled_first_app_start")
    var numberOfVideosPlayed: Long by s(key = "default_storage.long.number_of_videos_played")

    var migratedDataFromTingles2_0: Boolean by d(false, "default_storage.boolean.migrated_data_from_tingles2_0")
    val recentDatesFellAsleep: MutableSet<String>? by x(key = "default_storage.string_set.recent_dates_fell_asleep")
    var syncedOldPlayHistory: Boolean by d(key = "default_storage.boolean.synced_old_play_history")
}
