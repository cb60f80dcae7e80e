/*
 * Builds the API base URL once, on first access, from a remote config value or a built-in default,
 * always ending it with a slash and adding a beta path segment on beta and debug builds.
 */
package com.quasabex.tingles.base.services

import com.quasabex.tingles.base.messaging.BuildFlavor
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ApiBaseUrlProvider @Inject constructor(private val abTestingService: AbTestManager) {

    companion object {
        private const val DEFAULT_API_URL = "https://api.example/"
    }

    val baseUrl by lazy {
        val baseUrl = abTestingService.getRemoteStringOrNull("apiBaseUrl") ?: DEFAULT_API_URL
        // The slash is added first so the beta branch yields ".../beta/" and not a segment fused
        // onto the last path part.
        val slashSuffixUrl = if (baseUrl.endsWith('/')) baseUrl else "$baseUrl/"
        if (BuildFlavor.isBetaBuild || BuildFlavor.isDebugBuild) {
            "${slashSuffixUrl}beta/"
        } else {
            slashSuffixUrl
        }
    }

}
