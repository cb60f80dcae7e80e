/*
 * Typed accessors over one Kotpref-backed preferences model, where each property reads and writes
 * its own string key through a delegate and returns the given default while that key is unset. The
 * file name and the key strings are what identify stored data, so changing either leaves
 * previously saved values unread.
 */
package com.quasabex.tingles.data.persistent.preferences

import com.chibatching.kotpref.KotprefModel

object UserPreferences : KotprefModel() {
    /**
     * Name of the backing preferences file that every property below is stored in.
     */
    override val kotprefName: String = "user_preferences"

    var legacyProfileUsername by nullableStringPref(null, "user_repository.string.profile_username")
    var welcomeSeen by booleanPref(false, "user_repository.bool.welcome_seen")
    var reviewedApp by booleanPref(false, "favorites_repository.boolean.has_reviewed_app_2.0")
    var howManyTimesWeAskedForReview by intPref(0, "favorites_repository.boolean.how_many_times_we_asked_for_review")
    var lastTimeWeAskedForReview by longPref(0L, "favorites_repository.boolean.last_time_we_asked_for_review")
    /**
     * The default is evaluated once, when the object initialises, so an unset key reads back as
     * the time UserPreferences was first touched in this process, not the current time.
     */
    var lastAppOpen by longPref(System.currentTimeMillis(), "user_repository.long.last_app_open")
    var premiumStatus by nullableStringPref(null, "monetization_repository.string.premium_status")
    var userCohort by nullableStringPref(null, "monetization_repository.string.user_cohort")
    var useCase by nullableStringPref(null, "user_repository.string.use_case")
    var contentInterests by nullableStringPref(null, "user_repository.string.content_interests")
    var asmrPreferences by nullableStringPref(null, "user_repository.string.asmr_preferences")
}
