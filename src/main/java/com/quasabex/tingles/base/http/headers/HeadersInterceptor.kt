/*
 * OkHttp interceptor that stamps every outgoing request with app-wide headers before passing it
 * down the chain. Platform, locale, build number, install id, premium flag, cohort, first-install
 * details and session number are read from the injected config, repositories and tracker on each
 * call, so a change in any of them shows up on the next request. The A/B config hash and the user
 * preference headers are added only when present.
 */
package com.quasabex.tingles.base.http.headers

import android.annotation.SuppressLint
import android.content.Context
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.locale.LocaleInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

internal class HeadersInterceptor(
    private val context: Context,
    private val appConfig: AppConfig,
    private val monetizationRepository: MonetizationRepository,
    private val userRepository: UserRepository,
    private val abTestingService: AbTestManager,
    private val tracking: AnalyticsTracker
) : Interceptor {

    /**
     * Joins the language id and the country with a dash, and drops the dash when the country is
     * empty: language en with country US gives en-US, and with an empty country just en.
     */
    private fun buildLanguageHeader(): String {
        return buildString {
            append(LocaleInfo.getLanguageId(context))
            LocaleInfo.getCountry()
                .takeIf(String::isNotEmpty)
                ?.let {
                    append("-")
                    append(it)
                }
        }
    }

    @SuppressLint("TimberArgCount")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()
        // header() replaces any header of the same name already on the request. The country is
        // lowercased with Locale.ENGLISH so the result does not shift with the device locale.
        val builder = original.newBuilder()
            .header("Platform", "Android")
            .header("Language", buildLanguageHeader())
            .header("Country", LocaleInfo.getCountry().toLowerCase(Locale.ENGLISH))
            .header("Build-Number", appConfig.versionCode.toString())
            .header("User-Id", tracking.installUuid)
            .header("Tingles-Premium", monetizationRepository.isPremium().toString())
            .header("Tingles-User-Cohort", tracking.userCohort.label)
            .header("Tingles-First-Install-Platform", tracking.getFirstAppPlatform().label)
            .header(
                "Tingles-First-Install-Build-Number",
                tracking.getFirstAppBuildNumber().toString()
            )
            .header("Tingles-Session-Number", tracking.sessionNumber.toString())
            .apply {
                // A null or empty hash leaves the header out rather than sending a blank value.
                abTestingService.getConfigHash()
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let { header("AB-Test-Variables", it) }
            }
            .apply {
                // This header and the two user headers below are skipped when their value is null.
                userRepository.getUseCase()?.value?.let { header("Tingles-Use-Case", it) }
            }
            .apply {
                userRepository.getContentInterests()?.let { header("Tingles-Content-Interests", it) }
            }
            .apply {
                userRepository.getAsmrPreferences()?.let { header("Tingles-ASMR-Preferences", it) }
            }
        return chain.proceed(builder.build())
    }
}
