/*
 * Firebase model of a user's install and onboarding profile, every field nullable with a default
 * so it can be read back.
 */
package com.quasabex.tingles.data.persistent.cloud

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class TinglesUser(
        var uuid: String? = null,
        var installDate: Long? = null,
        var firstAppBuildNumber: Int? = null,
        var firstAppPlatform: String? = null,
        var sessionNumber: Int? = null,
        var useCase: String? = null,
        var contentInterests: String? = null,
        var asmrPreferences: String? = null
) {
    /**
     * Each key equals a property name above, so it addresses that field's child node as the mapper
     * writes it.
     */
    companion object {
        const val KEY_SESSION_NUMBER = "sessionNumber"
        const val KEY_USE_CASE = "useCase"
        const val KEY_CONTENT_INTERESTS = "contentInterests"
        const val KEY_ASMR_PREFERENCES = "asmrPreferences"
    }
}
