/*
 * Keeps one install's analytics identity, session count and user cohort, and forwards events and
 * user or super properties to the providers behind AnalyticsBroadcaster. On construction it
 * registers on AppBus, loads or creates the install identity in TrackingPreferences, and records
 * an install or reinstall event. Lifecycle and SyncState bus events lead to handleForeground,
 * which starts a new session after more than 30 minutes of inactivity. beginSession raises the
 * local and remote session numbers, publishes the start and recomputes the cohort from playback
 * history and premium status. Login adopts the stored user's identity; logout resets the providers
 * and creates a fresh install identity before resending all properties.
 */
package com.quasabex.tingles.base.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.analytics2.Platform
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.analytics2.ToggleState
import com.quasabex.tingles.base.analytics3.AnalyticsBroadcaster
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.DateUtils
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.network.NetworkState
import com.quasabex.tingles.base.network.SyncState
import com.quasabex.tingles.base.repositories.DownloadRepository
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.storage.TinglesFirebaseDatabase
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.cloud.TinglesUser
import com.quasabex.tingles.data.persistent.preferences.DevicePreferences
import com.quasabex.tingles.data.persistent.preferences.PreferenceSession
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.locale.LocaleInfo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.Subscribe

/**
 * Singleton, so the session fields below are shared by every injected user. trackProperty is
 * called both from bus handlers and from Rx callbacks that run on io threads.
 */
@Singleton
class AnalyticsTracker @Inject constructor(
    private val context: Context,
    private val appBus: AppBus,
    private val appConfig: AppConfig,
    private val abTestingService: Lazy<AbTestManager>,
    private val userRepository: Lazy<UserRepository>,
    private val monetizationRepository: MonetizationRepository,
    private val mixpanel: MixpanelAPI,
    private val playbackHistoryStorage: VideoHistoryRepository,
    private val likedVideosRepository: LikedVideosRepository,
    private val downloadedVideosRepository: Lazy<DownloadRepository>,
    private val sleepManager: WeeklyActivityTracker,
    private val analyticsProviders: AnalyticsBroadcaster
) {

    /**
     * 30 minutes, or 1,800,000 ms; compared with differences of SystemClock.elapsedRealtime values
     * in handleForeground.
     */
    private val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30)
    /**
     * Holds the premium, liked-count and download-count subscriptions. sendSuperProperties clears
     * it before subscribing again, so repeated calls replace these subscriptions instead of
     * stacking them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set by initNewInstall (the Mixpanel distinct id), loadInstallState (the stored value) or
     * restoreUserData (the cloud user's uuid). init always takes one of the first two paths, so it
     * is assigned once construction finishes.
     */
    lateinit var installUuid: String
        private set
    /**
     * True only when loadInstallState finds no stored session number; it makes
     * isFirstSessionOfInstall false.
     */
    private var isNewInstall: Boolean = false
    /**
     * Mirrors TrackingPreferences.handledFirstAppStart. While false, handleForeground takes the
     * first-open path instead of checking the timeout.
     */
    private var trackingEnabled: Boolean = false
    private var firstOpenTracked: Boolean = false
    /**
     * Both timestamps come from elapsedRealtime; 0 means no time has been recorded yet.
     */
    private var lastBackgroundTime: Long = 0
    private var lastInteractionTime: Long = 0
    /**
     * Last SyncState received. While it is Idle, handleForeground skips the session-timeout check.
     */
    private var appVisibility: SyncState? = null

    /**
     * Emits the session number on each publishSessionStart. Being a PublishRelay, it does not
     * replay earlier starts to late subscribers.
     */
    private val sessionStartSubject: PublishRelay<Int> = PublishRelay.create()


    /**
     * Starts true, so the first StartedEvent or Idle visibility event is handled as coming to the
     * foreground.
     */
    private var isBackgrounded = true

    /**
     * -1 until init loads or creates it. beginSession increments it, and a committed remote
     * transaction can overwrite it.
     */
    var sessionNumber: Int = -1

    val sessionStartStream: Observable<Int>
        get() {
            // Session starts are delivered on the main thread, whatever thread published them.
            return sessionStartSubject.observeOn(AndroidSchedulers.mainThread())
        }
    /**
     * Read from the stored key; falls back to activeLead when no key is stored or fromKey yields
     * null.
     */
    var userCohort: LeadStage = UserPreferences.userCohort?.let { LeadStage.fromKey(it) } ?: LeadStage.activeLead
        private set
    /**
     * A BehaviorRelay, so a new subscriber receives the current cohort at once.
     */
    private val userCohortSubject: BehaviorRelay<LeadStage> = BehaviorRelay.createDefault(userCohort)

    val userCohortStream: Observable<LeadStage>
        get() {
            return userCohortSubject.observeOn(AndroidSchedulers.mainThread())
        }

    init {
        appBus.register(this)

        // Reapplies the stored flag, which sets the in-memory field from preferences.
        setTrackingEnabled(TrackingPreferences.handledFirstAppStart)

        // No stored uuid means this is the first launch of this install.
        val isFirstInstallLaunch = TrackingPreferences.installUuid == null

        if (isFirstInstallLaunch) {
            initNewInstall()
        } else {
            loadInstallState()
        }

        // Install bookkeeping: a first launch tracks AppInstalled. A stored uuid with the local
        // user data file present only marks the install. A stored uuid with neither the file nor
        // the installed flag tracks AppReinstalled. In each case the flag ends up true, so
        // AppReinstalled fires at most once until it is cleared.
        if (isFirstInstallLaunch) {
            trackEvent(AnalyticsEvent.AppInstalled())
            DevicePreferences.installed = true
        } else if (hasLocalUserData()) {
            DevicePreferences.installed = true
        } else if (!DevicePreferences.installed) {
            trackEvent(AnalyticsEvent.AppReinstalled())
            DevicePreferences.installed = true
        }

        // The legacy username is aliased once and then cleared, so later launches skip this.
        UserPreferences.legacyProfileUsername?.let {
            analyticsProviders.createAlias(it)
            UserPreferences.legacyProfileUsername = null
        }
    }

    /**
     * Checks for the named data file in the app's private files directory.
     */
    private fun hasLocalUserData(): Boolean {
        return File(context.filesDir, "userData.realm").exists()
    }

    /**
     * Saves the already incremented sessionNumber and reports it as both SessionNumber and
     * TotalSessions. With includeRemote and a signed-in Firebase user, it also increments
     * users/<uid>/sessionNumber in a transaction. For example, local 4→5 with remote 9 gives
     * remote 10; onComplete then adopts 10 and calls this again with includeRemote false, which
     * stores 10 without another remote round.
     */
    @SuppressLint("CheckResult")
    private fun incrementSessionNumber(includeRemote: Boolean) {
        TrackingPreferences.sessionNumber = sessionNumber
        trackProperty(TrackingPropertyEvent(TrackingProperty.SessionNumber, sessionNumber))
        trackProperty(TrackingPropertyEvent(TrackingProperty.TotalSessions, sessionNumber))

        if (!includeRemote) {
            return
        }

        val mAuth = FirebaseAuth.getInstance()
        val currentUser = mAuth.currentUser

        if (currentUser != null) {
            TinglesFirebaseDatabase.usersRef(currentUser)
                    .child("sessionNumber")
                    .runTransaction(object : Transaction.Handler {
                        // Firebase may run this more than once under contention. With no stored
                        // value, it logs and aborts instead of creating one.
                        override fun doTransaction(mutableData: MutableData): Transaction.Result {
                            val sessionNumber = mutableData.getValue(Int::class.java)

                            if (sessionNumber == null) {
                                Logger.log.logError(IllegalStateException("No session number stored in Firebase Database."))

                                return Transaction.abort()
                            }

                            mutableData.setValue(sessionNumber + 1)
                            return Transaction.success(mutableData)
                        }

                        override fun onComplete(databaseError: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                            // Only a completion without error and with a snapshot is used;
                            // otherwise the local number stays as saved.
                            if (databaseError != null || currentData == null) {
                                return
                            }

                            val remoteNumber = currentData.getValue(Int::class.java)

                            if (remoteNumber != null) {
                                sessionNumber = remoteNumber
                                incrementSessionNumber(false)
                            }
                        }
                    })
        }
    }

    /**
     * Runs only when a uuid is stored, so the !! holds. A stored session number of -1 is handled
     * as a new install: the session is set to 1 and tracking is disabled, so the next foreground
     * goes through the first-open path. Build and install date are filled in when they are still
     * -1.
     */
    private fun loadInstallState() {
        installUuid = TrackingPreferences.installUuid!!

        analyticsProviders.identify(installUuid)

        sessionNumber = TrackingPreferences.sessionNumber

        if (sessionNumber == -1) {
            isNewInstall = true
            sessionNumber = 1
            setTrackingEnabled(false)
        }

        if (TrackingPreferences.installBuild == -1) {
            TrackingPreferences.installBuild = appConfig.versionCode
        }

        if (TrackingPreferences.installDate == -1L) {
            TrackingPreferences.installDate = Date().time

            val firstInstallDate = DateUtils.formatter.format(Date(getInstallDate()))

            trackProperty(TrackingPropertyEvent(TrackingProperty.FirstInstallDate, firstInstallDate))
        }
    }

    /**
     * Called on logout. Tracking is disabled, so the next foreground tracks AppOpened under the
     * fresh identity.
     */
    private fun resetInstall() {
        setTrackingEnabled(false)

        initNewInstall()

        analyticsProviders.identify(installUuid)
    }

    /**
     * Copies the cloud user's identity into preferences. Each !! throws if that field is missing,
     * before the later fields are written.
     */
    private fun restoreUserData(user: TinglesUser) {
        installUuid = user.uuid!!

        TrackingPreferences.installUuid = installUuid
        TrackingPreferences.installBuild = user.firstAppBuildNumber!!
        TrackingPreferences.installDate = user.installDate!!
        TrackingPreferences.firstAppPlatform = Platform.fromValue(user.firstAppPlatform).value
        TrackingPreferences.sessionNumber = user.sessionNumber!!
    }

    /**
     * Null is ignored. A non-null cohort is persisted, emitted, posted to the bus as the
     * UserCohort property, and then kept in the field.
     */
    private fun applyUserCohort(cohort: LeadStage?) {
        if (cohort != null) {
            UserPreferences.userCohort = cohort.key
            userCohortSubject.accept(cohort)
            appBus.post(TrackingPropertyEvent(TrackingProperty.UserCohort, cohort.label))
            userCohort = cohort
        }
    }

    /**
     * Runs on sign-up. A null email or name unregisters the property through trackProperty's null
     * branch.
     */
    private fun onFirebaseUserSignedIn(user: FirebaseUser) {
        analyticsProviders.linkFirebaseUser(user)

        // Check if email is set in profile, add to tracking; if not, unregister
        trackProperty(TrackingPropertyEvent(TrackingProperty.Email, user.email))
        trackProperty(TrackingPropertyEvent(TrackingProperty.Name, user.displayName))

        sendSuperProperties()
    }

    private fun beginSession() {
        // Incremented before incrementSessionNumber so the new value is the one stored and
        // reported.
        sessionNumber++

        incrementSessionNumber(true)

        // AppOpened is tracked once per process, whether it comes from here or from
        // handleForeground's first-open path.
        if (!firstOpenTracked) {
            firstOpenTracked = true
            trackEvent(AnalyticsEvent.AppOpened())
        }

        PreferenceSession.reset()
        publishSessionStart()
        trackTopArtists()
        trackTopPlaylists()

        // Computes the cohort off the main path. The Idle network state posted after applying it
        // pairs with the Loading state posted in publishSessionStart.
        computeUserCohort()
                .subscribe(object : Consumer<LeadStage> {
                    override fun accept(cohort: LeadStage) {
                        applyUserCohort(cohort)

                        appBus.postSticky(NetworkState.Idle)
                    }
                })
    }

    /**
     * Notifies relay subscribers and the bus. Because this object is registered on appBus,
     * trackEvent can also receive the SessionStarted event.
     */
    private fun publishSessionStart() {
        sessionStartSubject.accept(sessionNumber)

        appBus.post(AnalyticsEvent.SessionStarted())
        appBus.postSticky(NetworkState.Loading)
    }

    @SuppressLint("CheckResult")
    private fun trackTopArtists() {
        // Runs the query on io and fills three slots. getOrNull leaves missing slots null, which
        // removes them; for example, two artists clear MostPlayedArtist3.
        playbackHistoryStorage.mostPlayedArtistUuids()
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<List<String>> {
                    override fun accept(uuids: List<String>) {
                        trackProperty(TrackingPropertyEvent(TrackingProperty.MostPlayedArtist1, uuids.getOrNull(0)))
                        trackProperty(TrackingPropertyEvent(TrackingProperty.MostPlayedArtist2, uuids.getOrNull(1)))
                        trackProperty(TrackingPropertyEvent(TrackingProperty.MostPlayedArtist3, uuids.getOrNull(2)))
                    }
                })
    }

    @SuppressLint("CheckResult")
    private fun trackTopPlaylists() {
        // Same three-slot pattern as trackTopArtists, applied to playlists.
        playbackHistoryStorage.getMostPlayedPlaylistUuids()
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<List<String>> {
                    override fun accept(uuids: List<String>) {
                        trackProperty(TrackingPropertyEvent(TrackingProperty.MostPlayedPlaylist1, uuids.getOrNull(0)))
                        trackProperty(TrackingPropertyEvent(TrackingProperty.MostPlayedPlaylist2, uuids.getOrNull(1)))
                        trackProperty(TrackingPropertyEvent(TrackingProperty.MostPlayedPlaylist3, uuids.getOrNull(2)))
                    }
                })
    }

    @SuppressLint("CheckResult")
    private fun sendSuperProperties() {
        // Disposes the previous count subscriptions before the observe calls below create new
        // ones.
        compositeDisposable.clear()

        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val notificationState = if (notificationsEnabled) ToggleState.ENABLED else ToggleState.DISABLED
        val auth = FirebaseAuth.getInstance()

        // Each entry goes through trackProperty, which decides from the property's scope whether
        // it becomes a super property, a user property or both. Null values, such as no selected
        // narrator, remove the property.
        listOf(
            TrackingPropertyEvent(TrackingProperty.AndroidApiVersion, Build.VERSION.SDK_INT),
            TrackingPropertyEvent(TrackingProperty.FirstAppPlatform, getFirstAppPlatform().value),
            TrackingPropertyEvent(TrackingProperty.FirstAppBuildNumber, getFirstAppBuildNumber()),
            TrackingPropertyEvent(TrackingProperty.BuildNumber, appConfig.versionCode),
            TrackingPropertyEvent(TrackingProperty.LoggedIn, auth.currentUser != null),
            TrackingPropertyEvent(TrackingProperty.NotificationsPermission, notificationState.value),
            TrackingPropertyEvent(TrackingProperty.Language, LocaleInfo.getLanguageId(context).toLowerCase(Locale.ENGLISH)),
            TrackingPropertyEvent(TrackingProperty.SessionNumber, sessionNumber),
            TrackingPropertyEvent(TrackingProperty.TotalSessions, sessionNumber),
            TrackingPropertyEvent(TrackingProperty.Persona, userRepository.get().getSelectedNarrator()?.value),
            TrackingPropertyEvent(TrackingProperty.NumberOfVideosPlayed, TrackingPreferences.numberOfVideosPlayed)

        ).forEach { trackProperty(it) }

        // After the batch, it publishes A/B variants, starts observing premium status and liked
        // and downloaded counts, and posts notification preferences to the bus.
        abTestingService.get().publishVariants()

        observeMonetization()
        observeLikedCount()
        observeDownloadCount()

        pushUserProperties(userRepository.get(), appBus)
    }

    private fun updateDeviceId() {
        // Clears the push token for the stored instance id before the providers are reset on
        // logout.
        analyticsProviders.clearPushToken(DevicePreferences.firebaseInstanceId)
    }

    private fun updatePushToken() {
        // Sends the stored token again after an identity change, if one is stored.
        DevicePreferences.firebaseInstanceId?.let {
            analyticsProviders.setPushToken(it)
        }
    }

    /**
     * While tracking is disabled (first start after an install, a reset or a logout), it tracks
     * AppOpened, enables tracking and publishes a start without beginSession, so no increment or
     * cohort computation happens.
     */
    private fun handleForeground() {
        if (!trackingEnabled) {
            firstOpenTracked = true

            trackEvent(AnalyticsEvent.AppOpened())
            setTrackingEnabled(true)
            publishSessionStart()

            return
        }

        // The last active time is the background time, or the later of background and last
        // interaction. Example: background at 1,000,000 ms, interaction at 1,200,000, foreground
        // at 3,100,000; the gap is 1,900,000 > 1,800,000, so a new session begins. A last active
        // time of 0 always begins one.
        if (appVisibility != SyncState.Idle) {
            val lastActiveTime = if (lastInteractionTime == 0L) {
                this.lastBackgroundTime
            } else {
                maxOf(lastBackgroundTime, lastInteractionTime)
            }

            if (lastActiveTime == 0L || SystemClock.elapsedRealtime() - lastActiveTime > sessionTimeoutMillis) {
                beginSession()
            }
        }
    }

    private fun onUserLoggedIn(user: TinglesUser) {
        // Preferences must hold the user's uuid before identify, so events from beginSession are
        // attributed to the restored identity.
        restoreUserData(user)

        analyticsProviders.identify(installUuid)

        beginSession()
        updatePushToken()
        sendSuperProperties()
    }

    private fun onSessionEnd() {
        // Order matters: the old token is cleared and the providers are reset before the new
        // identity is created and identified, and the token and properties are then sent for it.
        updateDeviceId()
        analyticsProviders.reset()

        resetInstall()

        updatePushToken()
        sendSuperProperties()
    }

    private fun observeDownloadCount() {
        // Counts are computed on io. Each emission updates NumberOfDownloadedVideos until the next
        // sendSuperProperties disposes this subscription.
        compositeDisposable.add(downloadedVideosRepository.get().loadContentList()
                .subscribeOn(Schedulers.io())
                .map({ downloads -> downloads.size })
                .subscribe { count -> trackProperty(TrackingPropertyEvent(TrackingProperty.NumberOfDownloadedVideos, count)) })
    }

    private fun observeLikedCount() {
        // Same pattern for NumberOfLikedVideos.
        compositeDisposable.add(likedVideosRepository.getLikedVideos()
                .subscribeOn(Schedulers.io())
                .map(Function<List<VideoData>, Int> { videos -> videos.size })
                .subscribe { count -> trackProperty(TrackingPropertyEvent(TrackingProperty.NumberOfLikedVideos, count)) })
    }

    private fun observeMonetization() {
        // Sends the status's name on each emission, on whatever thread the repository emits.
        compositeDisposable.add(monetizationRepository.observePremiumStatus()
            .subscribe(object : Consumer<SubscriptionStatus> {
                @Throws(Exception::class)
                override fun accept(status: SubscriptionStatus) {
                    trackProperty(TrackingPropertyEvent(TrackingProperty.PremiumStatus, status.name))
                }
            }))
    }

    fun markReferralHandled() {
        // Sets the flag read by isBranchHandled, which stops later referral tracking.
        TrackingPreferences.referralPropertiesSet = true
    }

    fun trackReferralParams(sessionParams: Map<String, String>?) {
        // Acts only in the install's first session and while referral data has not been recorded.
        // Both link flags go through parseBoolean, so missing keys count as false.
        if (isFirstSessionOfInstall && !isBranchHandled) {
            if (sessionParams != null
                && java.lang.Boolean.parseBoolean(sessionParams[io.branch.referral.Defines.Jsonkey.Clicked_Branch_Link.key])
                && java.lang.Boolean.parseBoolean(sessionParams[io.branch.referral.Defines.Jsonkey.IsFirstSession.key])) {
                val referringChannel = sessionParams["~channel"]

                // Channel, campaign and feature are each set only when non-empty, and the referral
                // is then marked handled.
                if (!referringChannel.isNullOrEmpty()) {
                    trackProperty(TrackingPropertyEvent(TrackingProperty.ReferralSource, referringChannel))
                }

                val referringCampaign = sessionParams["~campaign"]

                if (!referringCampaign.isNullOrEmpty()) {
                    trackProperty(TrackingPropertyEvent(TrackingProperty.ReferralCampaign, referringCampaign))
                }

                val referringMedium = sessionParams["~feature"]

                if (!referringMedium.isNullOrEmpty()) {
                    trackProperty(TrackingPropertyEvent(TrackingProperty.ReferralMedium, referringMedium))
                }

                markReferralHandled()
            } else {
                // Null or non-link params record organic without marking handled, so a later call
                // in the same session can still replace it with link data.
                trackProperty(TrackingPropertyEvent(TrackingProperty.ReferralSource, "organic"))
            }
        }
    }

    fun setTrackingEnabled(trackingEnabled: Boolean) {
        // Persisted, so the next process start restores it in init.
        this.trackingEnabled = trackingEnabled
        TrackingPreferences.handledFirstAppStart = trackingEnabled
    }

    fun setPushToken(firebaseInstanceId: String) {
        DevicePreferences.firebaseInstanceId = firebaseInstanceId
        analyticsProviders.setPushToken(firebaseInstanceId)
    }

    fun computeUserCohort(): Single<LeadStage> {
        // 5 minutes expressed in seconds, 300, compared with the all-time count. The day spans are
        // 172,800,000 and 604,800,000 ms.
        val maxMinutesPlayed = TimeUnit.MINUTES.toSeconds(5)
        val twoDaysInMillis = TimeUnit.DAYS.toMillis(2)
        val sevenDaysInMillis = TimeUnit.DAYS.toMillis(7)

        // Waits for the first premium status, then zips the three history counts on io. The cohort
        // branch is chosen from premiumStatus as read when map runs.
        return monetizationRepository
                .observeActivePremiumStatus()
                .firstOrError()
                .flatMap (object : Function<SubscriptionStatus, Single<Triple<Boolean, Boolean, Boolean>>> {

                    override fun apply(status: SubscriptionStatus): Single<Triple<Boolean, Boolean, Boolean>> {
                        return Singles
                                .zip(
                                        playbackHistoryStorage
                                                .countHistorySince(),
                                        playbackHistoryStorage
                                                .countHistorySince(Date().time - twoDaysInMillis),
                                        playbackHistoryStorage
                                                .countHistorySince(Date().time - sevenDaysInMillis)
                                ) { allTime, timeSinceTwoDaysAgo, timeSinceSevenDaysAgo ->
                                    val hasAdvancedUser = allTime > maxMinutesPlayed
                                    // Any history entry in the window counts as use.
                                    val usedRecently = timeSinceTwoDaysAgo > 0
                                    val usedThisWeek = timeSinceSevenDaysAgo > 0

                                    Triple(hasAdvancedUser, usedRecently, usedThisWeek)
                                }
                                .subscribeOn(Schedulers.io())
                    }

                })
                .map { (hasAdvancedUser, usedRecently, usedThisWeek) ->
                    val hasTrackedPlays = TrackingPreferences.numberOfVideosPlayed > 0L
                    val monetization = monetizationRepository.premiumStatus

                    // Example: free status, all-time 600 > 300, two-day count 0, seven-day count 3
                    // gives inactiveWarmLead. A free user at or below 300 is activeLead whatever
                    // the recent use.
                    when (monetization) {
                        is SubscriptionStatus.FreeStatus -> when {
                            !hasAdvancedUser -> LeadStage.activeLead
                            usedRecently -> LeadStage.activeWarmLead

                            usedThisWeek -> LeadStage.inactiveWarmLead

                            else -> LeadStage.lostWarmLead
                        }
                        is SubscriptionStatus.PremiumStatus.PremiumTrial -> when {
                            // A scheduled expiration wins over usage. The inactive case needs both
                            // no use in two days and at least one tracked play, so a trial user
                            // with no tracked plays stays activeHotLead.
                            monetization.expiration is SubscriptionStatus.Expiration.ScheduledExpiration -> LeadStage.lostHotLead

                            !usedRecently && hasTrackedPlays -> LeadStage.inactiveHotLead

                            else -> LeadStage.activeHotLead
                        }
                        is SubscriptionStatus.TrialCanceledStatus -> LeadStage.lostHotLead

                        is SubscriptionStatus.PremiumStatus.PremiumSubscriber -> when {
                            // Same order as the trial branch: a scheduled expiration means
                            // churned, then the inactivity check applies.
                            monetization.expiration is SubscriptionStatus.Expiration.ScheduledExpiration -> LeadStage.churnedCustomer

                            !usedRecently && hasTrackedPlays -> LeadStage.inactiveCustomer

                            else -> LeadStage.activeCustomer
                        }
                        is SubscriptionStatus.PremiumStatus.PremiumLifetime -> when {
                            // Lifetime has no expiration branch, so only the inactivity check
                            // applies.
                            !usedRecently && hasTrackedPlays -> LeadStage.inactiveCustomer

                            else -> LeadStage.activeCustomer
                        }
                    }
                }
    }

    fun initNewInstall() {
        // The new identity is the Mixpanel distinct id at this moment.
        installUuid = mixpanel.distinctId

        analyticsProviders.identify(installUuid)

        sessionNumber = 1

        // All install fields are written in one bulk edit. An exception cancels the edit and
        // rethrows, so the commit below is reached only after every write succeeded.
        TrackingPreferences.beginBulkEdit()
        try {
            TrackingPreferences.installUuid = installUuid
            TrackingPreferences.installDate = Date().time
            TrackingPreferences.installBuild = appConfig.versionCode
            TrackingPreferences.firstAppPlatform = Platform.ANDROID.value
            TrackingPreferences.sessionNumber = 1
            TrackingPreferences.referralPropertiesSet = false
            TrackingPreferences.attributionPropertiesSet = false
        } catch (e: Exception) {
            TrackingPreferences.cancelBulkEdit()

            throw e
        }

        TrackingPreferences.commitBulkEdit()

        // Formatted from the stored date just committed. The weekly counters are reset for the new
        // install.
        val firstInstallDate = DateUtils.formatter.format(Date(getInstallDate()))

        sleepManager.resetCounters()

        trackProperty(TrackingPropertyEvent(TrackingProperty.FirstAppPlatform, Platform.ANDROID.value))
        trackProperty(TrackingPropertyEvent(TrackingProperty.FirstInstallDate, firstInstallDate))
    }

    fun getFirstAppBuildNumber(): Int {
        return TrackingPreferences.installBuild
    }

    /**
     * Maps the stored value through Platform.fromValue.
     */
    fun getFirstAppPlatform(): Platform {
        return Platform.fromValue(TrackingPreferences.firstAppPlatform)
    }

    fun getInstallDate(): Long {
        return TrackingPreferences.installDate
    }

    val isFirstSessionOfInstall: Boolean
        get() = sessionNumber == 1 && !isNewInstall

    val isBranchHandled: Boolean
        get() = TrackingPreferences.referralPropertiesSet

    fun refreshSuperProperties() {
        // Public entry for resending the whole property batch.
        sendSuperProperties()
    }

    @Subscribe
    fun trackEvent(event: AnalyticsEvent) {
        // Login and sign-up are applied before the event is sent, so it carries the new identity
        // and properties.
        if (event is AnalyticsEvent.AccountLoggedIn) {
            onUserLoggedIn(event.tinglesUser)
        } else if (event is AnalyticsEvent.AccountSignedUp) {
            onFirebaseUserSignedIn(event.firebaseUser)
        }

        // LocalTime is refreshed before every event.
        trackProperty(TrackingPropertyEvent(TrackingProperty.LocalTime, DateUtils.formatter.localHour()))

        // Property keys are converted to their string value for the providers.
        val mappedProperties = event.properties.entries.associate { e -> Pair(e.key.value, e.value) }

        analyticsProviders.trackEvent(event, mappedProperties as Map<String, Any>)

        Logger.log.logInfo(
                "MixpanelEvent: \"${event.name}\"   >>>   " +
                        "${mappedProperties}   >>>   " +
                        "${mixpanel.distinctId}   >>>   " +
                        "${mixpanel.superProperties}"
        )

        // Logout is handled after the event is sent, so the logout event is attributed to the old
        // identity.
        if (event is AnalyticsEvent.AccountLoggedOut) {
            onSessionEnd()
        }
    }

    @Subscribe
    fun trackProperty(event: TrackingPropertyEvent<*>) {
        // A property may be both super and user scoped and is then sent both ways. A null value
        // removes it instead of setting it.
        if (event.property.scope.isSuperScoped) {
            if (event.value != null) {
                analyticsProviders.registerSuperProperty(event.property, event.value!!)

                Logger.log.logInfo("Tracking: Registered Super Property   >>> \"${event.property.name}\": ${event.value}")
            } else {
                analyticsProviders.unregisterSuperProperty(event.property)

                Logger.log.logInfo("Tracking: Removed Super Property      >>> \"${event.property.name}\"")
            }
        }

        if (event.property.scope.isUserScoped) {
            if (event.value != null) {
                analyticsProviders.setUserProperty(event.property, event.value!!)

                Logger.log.logInfo("Tracking: Registered User Property    >>> \"${event.property.name}\": ${event.value}")
            } else {
                analyticsProviders.unsetUserProperty(event.property)

                Logger.log.logInfo("Tracking: Removed User Property       >>> \"${event.property.name}\"")
            }
        }
    }

    @Subscribe
    fun incrementUserProperty(event: IncrementTrackingPropertyEvent) {
        Logger.log.logInfo("Tracking: Increment User Property   >>>   ${event.property} by ${event.increment}")

        // Forwards the increment to the providers unchanged.
        analyticsProviders.incrementProperty(event.property, event.increment)
    }

    @Subscribe
    fun onLifecycleEvent(event: LifecycleManager.AppLifecycleEvent) {
        // Other lifecycle events are ignored. Stop only records the time that handleForeground
        // later compares.
        if (event == LifecycleManager.AppLifecycleEvent.StartedEvent) {
            isBackgrounded = false
            handleForeground()
        } else if (event == LifecycleManager.AppLifecycleEvent.StoppedEvent) {
            isBackgrounded = true
            lastBackgroundTime = SystemClock.elapsedRealtime()
        }
    }

    @Subscribe
    fun onVisibilityChanged(event: SyncState) {
        // Idle while backgrounded counts as a foreground. Idle clears the interaction time, so
        // handleForeground falls back to the background time.
        if (event == SyncState.Idle) {
            if (isBackgrounded) {
                handleForeground()
            }

            lastInteractionTime = 0L

            trackProperty(TrackingPropertyEvent(TrackingProperty.VideoPlaying, true))
        } else if (event == SyncState.Syncing || event == SyncState.Synced) {
            // Syncing or Synced marks the last interaction and reports VideoPlaying false.
            lastInteractionTime = SystemClock.elapsedRealtime()

            trackProperty(TrackingPropertyEvent(TrackingProperty.VideoPlaying, false))
        }

        // Updated last, so handleForeground, when called above, still sees the previous state.
        appVisibility = event
    }

    companion object {

        /**
         * Posts each notification option's enabled flag as "true" or "false", using the option's
         * icon property as the tracking property. Options whose property is null are skipped.
         */
        fun pushUserProperties(userRepository: UserRepository, appBus: AppBus) {
            for (option in UserRepository.NotificationOption.values()) {
                val enabled = userRepository.isNotificationEnabled(option)
                val property = option.icon
                if (property != null) {
                    appBus.post(TrackingPropertyEvent(property, enabled.toString()))
                }
            }
        }
    }
}
