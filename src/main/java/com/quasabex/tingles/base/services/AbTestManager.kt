/*
 * Resolves A/B test variants and other remote values from Firebase Remote Config, and pins
 * persistent tests in shared preferences after their first read. start() fetches once and pushes
 * the result to updates, then refetches quietly on each later foreground start through
 * LifecycleManager. Every successful fetch runs publishVariants, which rebuilds the sorted abApi
 * parameter string returned by getConfigHash. It emits on observeUpdates when that string changes
 * and publishes a sticky tracking event listing all current variants. getVariant and the describe
 * methods read the same Remote Config instance and preference file, so persistent choices also
 * appear in that event.
 */
package com.quasabex.tingles.base.services

import android.content.Context
import androidx.annotation.StringRes
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics.TrackingPropertyEvent
import com.quasabex.tingles.base.analytics.toJsonArray
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.AppConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AbTestManager @Inject constructor(
    private val appBus: AppBus,
    private val context: Context,
    private val lifecycleManager: LifecycleManager
) {
    /**
     * Built on first use; the defaults map each AbTestVariable remoteKey to its default variant
     * name, so unset keys read back as that name.
     */
    private val firebaseRemoteConfigLazy = lazy {
        val defaults = AbTestVariable.values().associate { it.remoteKey to it.defaultVariant.name }

        // Release builds allow a refetch at most once an hour (3600 seconds); other builds fetch
        // from the server every time.
        val cacheExpiration = if(AppConfig.isRelease()) TimeUnit.HOURS.toSeconds(1) else 0L

        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build()

        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(defaults)
        }
    }
    /**
     * Mode 0 is private; holds one entry for each persistent test already assigned, keyed by
     * preferenceKey.
     */
    private val runningPreferences = context.getSharedPreferences("running_ab_variables_preferences",0)

    /**
     * Exposed as updates: receives true or false only for fetches started with publishUpdates, and
     * replays the last result to late subscribers.
     */
    private val behaviorSubject = BehaviorRelay.create<Boolean>()
    private var apiVariantStrings = emptyList<String>()
    private var configHash: String? = null
    /**
     * Emits whenever setConfigHash sees a different value; exposed by observeUpdates, not by
     * updates.
     */
    private val updatesSubject = PublishRelay.create<Boolean>()
    val updates: Observable<Boolean> = behaviorSubject

    /**
     * Lets the start action skip the first foreground start, since start() already fetches at that
     * point.
     */
    private var firstLoad = true

    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return firebaseRemoteConfigLazy.value
    }

    /**
     * Cancel and failure both report false; on success the variants are republished before true is
     * emitted, so subscribers read fresh values.
     */
    fun fetchRemoteConfig(publishUpdates: Boolean) {
        getFirebaseRemoteConfig().fetchAndActivate()
                .addOnCanceledListener { if(publishUpdates) behaviorSubject.accept(false) }
                .addOnFailureListener { if(publishUpdates) behaviorSubject.accept(false) }
                .addOnSuccessListener { publishVariants(); if(publishUpdates) behaviorSubject.accept(true) }
    }

    fun getRemoteStringOrNull(variableName: String): String? {
        val result = getFirebaseRemoteConfig().getString(variableName)
        // Blank values, including the empty string Firebase returns for unknown keys, become null.
        return if(result.isBlank()) null else result
    }

    fun getConfigHash(): String? {
        return configHash
    }

    /**
     * The action is registered before the first fetch; it runs on every process start, but its
     * first run only clears firstLoad.
     */
    fun start() {
        lifecycleManager.addStartAction {
            if(!firstLoad) fetchRemoteConfig(false)
            firstLoad = false
        }

        fetchRemoteConfig(true)
    }

    private fun getAllVariantStrings(): List<String> =
            describeTestVariants() + describePreferenceOverrides() + apiVariantStrings

    /**
     * Covers only non-persistent tests, so this never reaches the preference-writing branch of
     * getVariant, which itself calls publishVariants.
     */
    private fun describeTestVariants(): List<String> =
            AbTestVariable.getVariants().map {
                "${it.remoteKey} -> " + when (it.defaultVariant) {
                    is AbVariant.AbVariantValue -> getVariant<AbVariant.AbVariantValue>(it).name
                }
            }

    private fun describePreferenceOverrides(): List<String> =
            runningPreferences.all.map {
                // A stored key such as abtest.var.mytest with value enabled becomes "mytest ->
                // enabled".
                return@map it.key.removePrefix(AbTestVariable.PREFERENCE_KEY_PREFIX) + " -> ${it.value}"
            }

    private fun refreshConfigHash() {
        val paramsList = mutableListOf<String>()
        val variantStrings = mutableListOf<String>()
        // For keys abApiB = "x y" and abApiA = "1", this builds "abApiB=x+y" and "abApiA=1";
        // sorting then gives "abApiA=1&abApiB=x+y", whatever the key order.
        getFirebaseRemoteConfig().getKeysByPrefix("abApi")
                .forEach {
                    val value = getFirebaseRemoteConfig().getValue(it).asString()
                    // Empty values are left out of both the hash and the reported variant strings.
                    if(value.isNotEmpty()) {
                        paramsList.add("${URLEncoder.encode(it, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}")
                        variantStrings.add("$it -> $value")
                    }
                }
        paramsList.sort()

        // With no abApi values the hash becomes the empty string, which differs from the initial
        // null, so the first refresh always emits.
        setConfigHash(paramsList.joinToString("&"))

        apiVariantStrings = variantStrings
    }

    private fun setConfigHash(newConfigHash: String?) {
        if(configHash == newConfigHash) return
        configHash = newConfigHash
        updatesSubject.accept(true)
    }

    fun publishVariants() {
        refreshConfigHash()
        // The set drops duplicate lines before they are sent as a JSON array.
        appBus.publishSticky(TrackingPropertyEvent(TrackingProperty.AbTestVariables.instance, getAllVariantStrings().toSet().toJsonArray()))
    }

    /**
     * E is unchecked: the caller must ask for the subclass matching the test's defaultVariant.
     */
    fun <E : AbTestManager.AbVariant> getVariant(testVariable: AbTestVariable): E {
        val key = testVariable.remoteKey
        val preferenceKey = testVariable.preferenceKey
        val defaultVariant = testVariable.defaultVariant
        return when {
            // A persistent test keeps its first value even if Remote Config later changes, for as
            // long as its preference entry exists.
            testVariable.persistent -> {
                var variantString = runningPreferences.getString(preferenceKey, null)
                if(variantString == null) {
                    variantString = getFirebaseRemoteConfig().getString(key)
                    // Blank remote values fall back to the default name, which is then stored and
                    // reported.
                    if(variantString.isBlank()) variantString = defaultVariant.name
                    runningPreferences.edit().putString(preferenceKey, variantString).apply()
                    publishVariants()
                }

                when(defaultVariant) {
                    is AbVariant.AbVariantValue -> AbVariant.AbVariantValue.parse(variantString) as E
                }
            }
            else -> {
                // Non-persistent tests read Remote Config on every call; a blank value parses to
                // NotLoaded.
                when(defaultVariant) {
                    is AbVariant.AbVariantValue -> AbVariant.AbVariantValue.parse(getFirebaseRemoteConfig().getString(key)) as E
                }
            }
        }
    }

    fun observeUpdates(): Observable<Boolean> = updatesSubject.observeOn(AndroidSchedulers.mainThread())

    fun getStringOrDefault(variableName: String, @StringRes default: Int?): String? {
        val result = getFirebaseRemoteConfig().getString(variableName)
        // A literal backslash-n in the remote string becomes a real line break; unlike
        // getRemoteStringOrNull, whitespace-only values are returned as they are.
        return if(result.isNotEmpty()) result.replace("\\n", "\n")
        else if(default != null) context.getString(default)
        else null
    }

    sealed class AbVariant(val name: String) {
        sealed class AbVariantValue(name: String) : AbVariant(name) {
            object Baseline : AbVariantValue("baseline")
            object NotLoaded : AbVariantValue("not_loaded")
            object Enabled : AbVariantValue("enabled")
            object Control : AbVariantValue("control")

            companion object {
                fun parse(value: String?): AbVariantValue {
                    // ENGLISH lowercasing keeps matching independent of device locale; "TRUE" or
                    // "Yes" give Enabled, while null, blank or unknown text give NotLoaded.
                    when(value?.toLowerCase(Locale.ENGLISH)) {
                        "baseline" -> return Baseline
                        "enabled", "true", "yes" -> return Enabled
                        "control" -> return Control
                    }
                    return NotLoaded
                }
            }
        }
    }

    enum class AbTestVariable(
        val remoteKey: String,
        val defaultVariant: AbVariant,
        val persistent: Boolean
    ) {
        ;

        /**
         * For remoteKey "MyTest" the key is "abtest.var.mytest".
         */
        private val preferenceKeyLazy: Lazy<String> = lazy { "$PREFERENCE_KEY_PREFIX${remoteKey.toLowerCase(Locale.ENGLISH)}" }

        val preferenceKey: String
            get() = preferenceKeyLazy.value

        companion object {
            const val PREFERENCE_KEY_PREFIX = "abtest.var."
            /**
             * Computed once, when the companion is first used.
             */
            private val nonPersistentVariants = values().filter { !it.persistent }

            fun getVariants(): List<AbTestVariable> = nonPersistentVariants
        }
    }
}
