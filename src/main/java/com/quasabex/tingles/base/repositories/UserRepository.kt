/*
 * Keeps the user's onboarding choices (use case, content interests, ASMR preferences) in
 * UserPreferences and mirrors them with the user's Firebase Realtime Database node. An auth-state
 * listener is added on lifecycle start and removed on stop. It feeds firebaseUserRelay and starts
 * or stops a debounced live sync, which copies changed remote fields into UserPreferences and
 * signals contentPreferencesChanges. saveUserChoices writes locally first, then posts tracking
 * events, pushes the fields to Firebase when someone is signed in, and signals the same relay.
 * Sign-up, login and sign-out post analytics and AuthState events on AppBus, and notification
 * toggles live in their own SharedPreferences file.
 */
package com.quasabex.tingles.base.repositories

import android.content.Context
import android.content.SharedPreferences
import com.quasabex.tingles.base.R
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics.TrackingPropertyEvent
import com.quasabex.tingles.base.preferences.ContentCategory
import com.quasabex.tingles.base.preferences.Narrator
import com.quasabex.tingles.base.preferences.SleepGoal
import com.quasabex.tingles.base.preferences.TriggerCategory
import com.quasabex.tingles.base.analytics.toJsonArray
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.network.AuthState
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.LifecycleManager.AppLifecycleEvent
import com.quasabex.tingles.base.storage.FirebaseRefs
import com.quasabex.tingles.base.utils.firebase.RxFirebaseDatabase
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.persistent.cloud.TinglesUser
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
        private val context: Context,
        private val appBus: AppBus,
        private val tracking: AnalyticsTracker,
        private val lifecycleManager: LifecycleManager
) {


    /**
     * Separate private file for notification toggles; isNotificationEnabled treats a missing key
     * as enabled.
     */
    private val notificationPreferences: SharedPreferences =
            context.getSharedPreferences(NOTIFICATION_PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Preferences changes update
    private val contentPreferencesChanges: PublishRelay<Any> = PublishRelay.create()

    /**
     * Holds the single live database subscription; subscribeToUserData disposes the old one before
     * replacing it, so listeners never stack.
     */
    private var syncDisposable: Disposable? = null

    /**
     * Called on both start and stop lifecycle events, so lastAppOpen ends up holding the most
     * recent of the two transitions.
     */
    private fun setLastActiveTime(time: Long) {
        UserPreferences.lastAppOpen = time
    }


    /**
     * Firebase user
     * */
    private val authStateCallback: (FirebaseAuth) -> Unit = { firebaseAuth ->
        firebaseUserRelay.accept(NullableVal(firebaseAuth.currentUser))

        // start real time updates from firebase db
        if (firebaseAuth.currentUser != null)
            subscribeToUserData()
        else
            unsubscribeFromUserData()
    }

    // A single listener instance, so that it can be removed again
    private val authStateListener = FirebaseAuth.AuthStateListener(authStateCallback)

    /**
     * Reads the current user again instead of using the callback argument; does nothing when no
     * one is signed in.
     */
    private fun subscribeToUserData() {
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            // Repeated auth callbacks for the same user would otherwise leave several database
            // listeners running at once.
            syncDisposable?.dispose()
            // The 500 ms debounce applies only the last snapshot of a burst; for example, three
            // writes 100 ms apart produce one update.
            syncDisposable = RxFirebaseDatabase.observeValueEvents(FirebaseRefs.usersRef(currentUser))
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribe({
                        // A missing user node gives null here, and the snapshot is ignored without
                        // touching local preferences.
                        val user = it.getValue(TinglesUserSyncTypeToken())
                        if (user != null) {

                            // Check for user preferences updates, and update the values in the UserPreferences

                            var dataUpdated = false
                            // Each field is compared on its own, and any difference sets the flag,
                            // so one snapshot gives at most one change signal even if all three
                            // fields differ.
                            if (user.useCase != UserPreferences.useCase) {
                                UserPreferences.useCase = user.useCase
                                dataUpdated = true
                            }

                            if (user.contentInterests != UserPreferences.contentInterests) {
                                UserPreferences.contentInterests = user.contentInterests
                                dataUpdated = true
                            }

                            if (user.asmrPreferences != UserPreferences.asmrPreferences) {
                                UserPreferences.asmrPreferences = user.asmrPreferences
                                dataUpdated = true
                            }

                            // Send update message to everyone who's interested in these updates
                            if (dataUpdated) {
                                // The echo of saveUserChoices' own writes arrives with values
                                // equal to the local ones, so it does not signal a second time.
                                contentPreferencesChanges.accept(Unit)
                            }
                        }
                    }, {
                        // An error ends this subscription; it is only logged, and syncing resumes
                        // only on the next subscribeToUserData call.
                        Logger.error("Can't sync user object for user ${currentUser.uid}")
                    })
        }
    }

    private fun unsubscribeFromUserData() {
        syncDisposable?.dispose()
        syncDisposable = null
    }

    /**
     * Only the onboarding fields are reset; review counters, reviewedApp and welcomeSeen survive
     * sign-out.
     */
    private fun clearPreferences() {
        UserPreferences.useCase = null
        UserPreferences.contentInterests = null
        UserPreferences.asmrPreferences = null
    }

    /**
     * Replays the latest auth value to new subscribers; it holds nothing until the first auth
     * callback runs.
     */
    private val firebaseUserRelay: BehaviorRelay<NullableVal<FirebaseUser>> = BehaviorRelay.create()

    init {
        appBus.register(this)

        // init firebase user listening
        lifecycleManager.addStartAction {
            // Listening to auth only while the app is started keeps callbacks from arriving while
            // it is in the background.
            FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
        }
        lifecycleManager.addStopAction {
            FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
            // Removing the listener fires no sign-out callback, so the sync is cancelled here
            // explicitly.
            unsubscribeFromUserData()
        }
    }

    /**
     * Builds a fresh TinglesUser from install tracking data and the current local choices, and
     * uses it for a newly created account.
     */
    fun saveUser(firebaseUser: FirebaseUser, source: String?) {
        val user = TinglesUser(
                tracking.installUuid,
                tracking.getInstallDate(),
                tracking.getFirstAppBuildNumber(),
                tracking.getFirstAppPlatform().value.lowercase(Locale.getDefault()),
                tracking.sessionNumber,
                getUseCase()?.value,
                getContentInterests(),
                getAsmrPreferences()
        )

        // setValue replaces the whole node, and its result is not awaited before the events below
        // are posted.
        FirebaseRefs
                .usersRef(firebaseUser)
                .setValue(user)

        appBus.post(AnalyticsEvent.AccountSignedUp(firebaseUser, source))
        // Posts SignedIn with true here, against false in fetchUserFromDatabase.
        appBus.post(AuthState.SignedIn(true, firebaseUser.uid))
    }

    /**
     * Reads the user node once and completes without emitting. A missing node throws inside
     * doOnNext and turns the stream into an error, which logs and forces signOut(true); the error
     * still reaches the subscriber.
     */
    fun fetchUserFromDatabase(firebaseUser: FirebaseUser, source: String?): Completable {
        return RxFirebaseDatabase.observeSingleValue(FirebaseRefs.usersRef(firebaseUser))
                .toObservable()
                .doOnNext {
                    val user = it.getValue(TinglesUserTypeToken())
                            ?: throw IllegalStateException("Missing user object for user ${firebaseUser.uid}")
                    appBus.post(AnalyticsEvent.AccountLoggedIn(user, source))
                    appBus.post(AuthState.SignedIn(false, firebaseUser.uid))
                }.doOnError {
                    Logger.error("Can't read user object for user ${firebaseUser.uid}")
                    signOut(true)
                }.ignoreElements()
    }

    /**
     * apply() writes asynchronously, but later reads through the same SharedPreferences see the
     * new value at once.
     */
    fun setNotificationEnabled(notificationOptions: NotificationOption, enabled: Boolean) {
        notificationPreferences.edit().putBoolean(notificationOptions.preferenceKey, enabled).apply()
    }

    fun isNotificationEnabled(notificationOptions: NotificationOption): Boolean =
            notificationPreferences.getBoolean(notificationOptions.preferenceKey, true)

    /**
     * Sorting makes the stored string independent of selection order, e.g. categories with values
     * "b" then "a" both store "a,b". This keeps the equality checks in the live sync stable.
     */
    fun saveUserChoices(useCase: SleepGoal, contentInterests: List<ContentCategory>, asmrPreferences: List<TriggerCategory>?) {

        UserPreferences.useCase = useCase.value
        UserPreferences.contentInterests = contentInterests
                .sortedWith(ContentInterestComparator())
                .joinToString(separator = ",", transform = { it.value })

        // A null list stores null rather than a joined string.
        UserPreferences.asmrPreferences = if (asmrPreferences == null) null else {
            asmrPreferences
                    .sortedWith(AsmrPreferenceComparator())
                    .joinToString(separator = ",", transform = { it.value })
        }

        // The narrator is derived from the interests just stored above.
        appBus.post(TrackingPropertyEvent(TrackingProperty.Persona, getSelectedNarrator()?.value))
        appBus.post(TrackingPropertyEvent(TrackingProperty.OnboardingUseCase, UserPreferences.useCase))
        // The comma-joined strings are split back into lists for the tracking properties.
        appBus.post(TrackingPropertyEvent(TrackingProperty.OnboardingContentInterests, getContentInterests()?.split(",")?.toJsonArray()))
        appBus.post(TrackingPropertyEvent(TrackingProperty.OnboardingAsmrPreferences, getAsmrPreferences()?.split(",")?.toJsonArray()))

        // Only a signed-in user gets a remote copy, written as three separate child writes rather
        // than one node write.
        FirebaseAuth.getInstance().currentUser?.let {
            FirebaseRefs.usersRef(it).child("useCase").setValue(getUseCase()?.value)
            FirebaseRefs.usersRef(it).child("contentInterests").setValue(getContentInterests())
            FirebaseRefs.usersRef(it).child("asmrPreferences").setValue(getAsmrPreferences())
        }

        // Emitted even when the new choices equal the old ones.
        contentPreferencesChanges.accept(Unit)
    }

    /**
     * The returned task can be awaited by callers. Cleanup runs on completion whether sign-out
     * succeeded or failed, clearing local choices and posting logout events. forceLogOut is passed
     * through in SignedOut; fetchUserFromDatabase sets it to true.
     */
    fun signOut(forceLogOut: Boolean = false): Task<Void> {
        return AuthUI
                .getInstance()
                .signOut(context)
                .also {
                    it.addOnCompleteListener {
                        clearPreferences()
                        appBus.post(AnalyticsEvent.AccountLoggedOut())

                        appBus.post(AuthState.SignedOut(forceLogOut))
                    }
                }
    }

    /**
     * LifeCycle
     * */
    @Subscribe
    fun on(event: AppLifecycleEvent) {
        // CreatedEvent and other events do nothing; start and stop both stamp the current time.
        when (event) {
            AppLifecycleEvent.CreatedEvent -> {
            }

            AppLifecycleEvent.StartedEvent -> {
                // RecordActiveEvent
                setLastActiveTime(System.currentTimeMillis())
            }

            AppLifecycleEvent.StoppedEvent -> {
                setLastActiveTime(System.currentTimeMillis())
            }

            else -> {}
        }
    }

    /** Getters */

    val firebaseUserObservable: Observable<NullableVal<FirebaseUser>>
        get() = firebaseUserRelay

    /**
     * A stored value of 0 or less means no review request was recorded, so null is returned.
     */
    fun getLastReviewRequestDate(): Date? = UserPreferences.lastTimeWeAskedForReview.takeIf { it > 0 }?.let { Date(it) }

    /**
     * Maps the stored string back to a SleepGoal, including when the stored value is null after
     * sign-out.
     */
    fun getUseCase(): SleepGoal? = SleepGoal.fromValue(UserPreferences.useCase)

    /**
     * Reads reviewedApp, the flag that setAsmrEnabled writes.
     */
    val isExplicitContentAllowed get() = UserPreferences.reviewedApp

    fun getContentInterests() = UserPreferences.contentInterests

    fun getAsmrPreferences() = UserPreferences.asmrPreferences

    /**
     * ASMR preferences are optional; only use case and content interests are required.
     */
    fun hasCompletedOnboarding() = UserPreferences.useCase != null && UserPreferences.contentInterests != null

    /**
     * Reads welcomeSeen, the flag that setSleepTimerEnabled writes.
     */
    val isAutoPlayEnabled: Boolean
        get() = UserPreferences.welcomeSeen

    fun observeContentPreferenceChanges(): Observable<Any> {
        // Subscribers receive signals on the main thread whether they came from the database
        // callback or from saveUserChoices' caller.
        return contentPreferencesChanges.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Content
     * */

    fun getSelectedNarrator(): Narrator? {
        // Checks the comma-joined interests string for the ASMR value; returns null when no
        // interests are saved.
        return getContentInterests()?.let { if (it.contains(ContentCategory.ASMR.value)) Narrator.SHAUN else Narrator.JANE }
    }

    val reviewRequestCount: Int get() = UserPreferences.howManyTimesWeAskedForReview

    fun recordReviewRequest() {
        // Epoch milliseconds, read back by getLastReviewRequestDate.
        UserPreferences.lastTimeWeAskedForReview = Date().time
        // This is the counter behind reviewRequestCount, incremented once per call.
        UserPreferences.howManyTimesWeAskedForReview = UserPreferences.howManyTimesWeAskedForReview + 1

        tracking.sessionNumber
    }

    fun setAsmrEnabled(enabled: Boolean) {
        // Shares reviewedApp with isExplicitContentAllowed.
        UserPreferences.reviewedApp = enabled
    }

    fun setSleepTimerEnabled(enabled: Boolean) {
        UserPreferences.welcomeSeen = enabled

        // The same welcomeSeen value is also reported as the PassedOnboarding tracking property.
        appBus.post(TrackingPropertyEvent(TrackingProperty.PassedOnboarding, enabled))
    }

    /**
     * Each option's preference key is prefixed with the notification file name; icon is the
     * tracking property tied to the option, null for the sleep-timer one.
     */
    enum class NotificationOption(
            val titleResId: Int,
            val preferenceKey: String,
            val icon: TrackingProperty<String>?
    ) {
        REMINDERS(R.string.notifications_category_name_reminders, "$NOTIFICATION_PREFERENCES_NAME.reminders", TrackingProperty.NotificationsGeneralEnabled),
        EXTEND_SLEEP_TIMER(R.string.notifications_category_name_extend_sleep_timer, "$NOTIFICATION_PREFERENCES_NAME.extend_sleep_timer", null)
    }

    /**
     * Also used by NotificationOption to build its preference keys.
     */
    companion object {
        // Constants
        private const val NOTIFICATION_PREFERENCES_NAME = "notifications_preferences"
    }
}
