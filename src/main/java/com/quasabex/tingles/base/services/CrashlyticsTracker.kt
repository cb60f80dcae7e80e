/*
 * Sends log messages, non-network exceptions and user properties to Firebase Crashlytics, acting
 * both as a log tree and as an analytics provider whose other calls do nothing. User properties
 * are written to Crashlytics custom keys and mirrored in a private preference file, so identify
 * can set the user id and replay every stored key. reset clears that file.
 */
package com.quasabex.tingles.base.services

import android.annotation.SuppressLint
import android.content.Context
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics3.AnalyticsProvider
import com.quasabex.tingles.base.messaging.Logger
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import javax.inject.Inject

class CrashlyticsTracker @Inject constructor(context: Context) : Logger.LogTree, AnalyticsProvider {
    private val preferences = context.getSharedPreferences("crashlytics_tracking_preferences", 0)


    /**
     * Unwraps one OnErrorNotImplementedException, then for a CompositeException checks only its
     * last inner exception; a null cause counts as not a network exception.
     */
    private fun isNetworkException(throwable: Throwable): Boolean {
        val rootThrowable = when(throwable) {
            is OnErrorNotImplementedException -> throwable.cause
            else -> throwable
        }

        val decomposedCauses = when(rootThrowable) {
            is CompositeException -> rootThrowable.exceptions.last()
            else -> rootThrowable
        }

        return decomposedCauses is UnknownHostException || decomposedCauses is SocketException || decomposedCauses is SocketTimeoutException
    }

    override fun registerSuperProperty(property: TrackingProperty<*>, value: Any) = Unit

    override fun setUserProperty(property: TrackingProperty<*>, value: Any) =
            FirebaseCrashlytics.getInstance().setCustomKey(property.name, value.toString()).also {
                // The saved string lets identify restore this key later.
                preferences.edit().putString(property.name, value.toString()).apply()
            }

    override fun incrementProperty(property: TrackingProperty<*>, value: Double) = Unit

    override fun unregisterSuperProperty(property: TrackingProperty<*>) = Unit

    override fun unsetUserProperty(property: TrackingProperty<*>) =
            FirebaseCrashlytics.getInstance().setCustomKey(property.name, "[Removed]").also {
                preferences.edit().remove(property.name).apply()
            }

    override fun linkFirebaseUser(firebaseUser: FirebaseUser) = Unit

    override fun createAlias(legacyUsername: String) = Unit

    override fun setPushToken(pushToken: String) = Unit

    override fun identify(uuid: String) {
        FirebaseCrashlytics.getInstance().setUserId(uuid)

        preferences.all.forEach {
            FirebaseCrashlytics.getInstance().setCustomKey(it.key, it.value.toString())
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun reset() {
        // commit writes synchronously, so the cleared state is on disk before reset returns.
        preferences.edit().clear().commit()
    }

    override fun clearPushToken(pushToken: String?) = Unit

    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any>) = Unit

    override fun logMessage(level: Int, tag: String?, message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logException(t: Throwable) {
        // Network failures are dropped without being recorded.
        if (!isNetworkException(t)) {
            // Only the direct cause is checked; the record is a new exception whose message holds
            // the HTTP code and the response's toString, or "null" when response() is null, so it
            // carries this method's stack trace rather than the original one.
            if (t.cause is HttpException) {
                val httpException = t.cause as HttpException
                val errorBody = httpException.response()

                val newException = Exception("HTTP ${httpException.code()}: ${errorBody?.toString()}")
                FirebaseCrashlytics.getInstance().recordException(newException)
            } else FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
