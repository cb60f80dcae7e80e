/*
 * Drives the home screen's MvRx state. Init feeds the player, session, and premium-status streams
 * into MainViewState through setState, then registers on the app bus. A sticky NetworkState.Idle
 * event starts the modal check: the subscription check runs first, and the upsell check runs only
 * if it yields nothing, all within a two-second timeout. The result goes out through a
 * SingleLiveEvent read via getModalType. A scheduled premium expiration starts an hourly countdown
 * of days left, and any other status clears it.
 */
package com.quasabex.tingles.main.home

import androidx.lifecycle.LiveData
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.DateUtils
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.base.network.NetworkState
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics.LeadStage
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import com.quasabex.tingles.player.service.PlayerConnection
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeViewModel @AssistedInject constructor(
        @Assisted initialState: MainViewState,
        playerConnection: PlayerConnection,
        appNavigator: Navigator,
        val userRepository: UserRepository,
        abTestingService: AbTestManager,
        private val monetizationRepository: MonetizationRepository,
        val tracking: AnalyticsTracker,
        val playbackHistoryStorage: VideoHistoryRepository,
        private val appBus: AppBus
) : DisposableViewModel<MainViewState>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: MainViewState): HomeViewModel
    }

    /**
     * MvRx calls this with the hosting activity, which must be a MainActivity; its assisted
     * factory supplies every injected dependency, and only the state comes from here.
     */
    companion object MvrxFactory : MvRxViewModelFactory<HomeViewModel, MainViewState> {
        override fun create(viewModelContext: ViewModelContext, state: MainViewState): HomeViewModel? {
            val homeFragment: MainActivity = viewModelContext.activity()
            return homeFragment.viewModelFactory.create(state)
        }
    }

    sealed class ModalType {
        class TopArtists(val topArtists: List<ArtistData>) : ModalType()
        object NoModal : ModalType()
    }

    /**
     * Holds the hourly countdown so clearExpiryCountdown can stop it; it stays null until the
     * first scheduled expiration.
     */
    private var subscription: Disposable? = null
    private val modalType = SingleLiveEvent<ModalType>()

    init {
        // Checked once, at construction: with auto-play off, the welcome screen is shown.
        if (!userRepository.isAutoPlayEnabled) {
            appNavigator.showWelcome()
        }

        playerConnection.videos.subscribe { nowPlaying ->
            setState { copy(isPlaying = nowPlaying.hasValue) }
        }.disposed()

        tracking.sessionStartStream.subscribe {
            setState { copy(sessionNumber = it) }
        }.disposed()

        // Update premium status and the expiry countdown
        monetizationRepository.observePremiumStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { premiumStatus ->
                    setState { copy(premiumStatus = premiumStatus) }

                    when {
                        // The explicit cast is needed because expiration is a property, so the
                        // `is` check cannot smart-cast it. Premium with a scheduled expiration
                        // starts the countdown, and every other status, including null, clears it.
                        premiumStatus is SubscriptionStatus.PremiumStatus && premiumStatus.expiration is SubscriptionStatus.Expiration.ScheduledExpiration ->
                            startExpiryCountdown(premiumStatus.expiration as SubscriptionStatus.Expiration.ScheduledExpiration)
                        else -> clearExpiryCountdown()
                    }
                }
                .disposed()

        appBus.register(this)
    }

    /**
     * Conditions to show dialog:
     * 1: Is an active subscriber in 90 days of their scheduled expiration.
     * 2: Is JUST a trial canceled user.
     */
    private fun evaluateSubscriptionModal(): Maybe<ModalType> = monetizationRepository.observeActivePremiumStatus()
            .firstElement()
            .filter {
                // Only the first active status is tested. A trial-canceled user passes. A premium
                // user passes only when the scheduled expiration is at most 90 days away, so 45
                // days passes and 120 fails. A passing value becomes NoModal, which stops the
                // upsell check from running.
                when (it) {

                    is SubscriptionStatus.TrialCanceledStatus -> true

                    is SubscriptionStatus.PremiumStatus -> when (it.expiration) {
                        is SubscriptionStatus.Expiration.ScheduledExpiration ->
                            DateUtils.daysUntil((it.expiration as SubscriptionStatus.Expiration.ScheduledExpiration).expirationDate) <= 90
                        else -> false
                    }

                    else -> false
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { ModalType.NoModal }

    /**
     * Conditions to show dialog:
     * 1: Cohort is active warm lead, active hot lead or active customer.
     * 2: Age of install between 2 and 31 days
     * 3: Reached 3 sessions
     * 4: Has exceeded 300 videos played
     * 5: Asked for a review fewer than 3 times
     * 6: Last asked at least 3 days ago, or never
     */
    private fun evaluateUpsellModal() : Maybe<ModalType> {

        // Users allowed explicit content never reach the upsell.
        if (userRepository.isExplicitContentAllowed) return Maybe.empty()

        val userCohorts = arrayOf(LeadStage.activeWarmLead, LeadStage.activeHotLead, LeadStage.activeCustomer)
        // The filters run in order on the io scheduler. The first one that fails ends with an
        // empty Maybe, so later checks, such as the blocking history count, do not run.
        return Single.just(tracking.userCohort)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter {
                    it in userCohorts
                }
                .filter {
                    val daysOld = DateUtils.daysSince(Date(TrackingPreferences.installDate))
                    // An install 1 day old fails, one 31 days old passes, and one 32 days old
                    // fails.
                    daysOld in 2..31
                }
                .filter {
                    tracking.sessionNumber >= 3
                }
                .filter {
                    // Limit by play count
                    playbackHistoryStorage.countHistorySince().blockingGet().toInt() > 300
                }
                .filter { userRepository.reviewRequestCount < 3 }
                .filter {
                    // Limit by the date of the last review request
                    val lastRequest = userRepository.getLastReviewRequestDate()

                    (lastRequest == null || DateUtils.daysSince(lastRequest) >= 3)
                }
                .flatMap {
                    // The three most played artists become the modal's content. An error here
                    // fails the whole chain, and showModalIfNeeded's error handler then drops it.
                    playbackHistoryStorage.getMostPlayedArtists(3).toMaybe()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { ModalType.TopArtists(it) }

    }

    /**
     * Maybe.defer builds the upsell chain only after the subscription check completes empty. This
     * means its explicit-content flag and user cohort are read at that moment, not when this
     * method is called.
     */
    private fun showModalIfNeeded() {
        evaluateSubscriptionModal()
            .switchIfEmpty(Maybe.defer { evaluateUpsellModal() })
            .timeout(2, TimeUnit.SECONDS)
            .subscribe({
                // Set only when a check emits, so an empty result leaves the value unchanged.
                modalType.value = it
            }, {
                // No modal is shown when the checks fail or run past the timeout.
            })
            .disposed()
    }

    private fun startExpiryCountdown(premiumStatus: SubscriptionStatus.Expiration.ScheduledExpiration) {
        // An initial delay of 0 makes the first update run immediately, then once an hour.
        subscription = Observable.interval(0, 1, TimeUnit.HOURS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The floor of 1 makes the expiry day and any later moment show 1 day rather
                    // than 0 or a negative count.
                    val daysUntilExpiry = DateUtils.daysBetween(Date(), premiumStatus.expirationDate).coerceAtLeast(1)

                    setState { copy(subscriptionExpiresInDays = daysUntilExpiry) }
                }.also {
                    it.disposed()
                }
    }

    private fun clearExpiryCountdown() {
        setState { copy(subscriptionExpiresInDays = null) }
        // Stops the current countdown; the field keeps the disposed reference.
        subscription?.dispose()
    }

    override fun onCleared() {
        // Unregistering stops bus callbacks from reaching a cleared view model.
        appBus.unregister(this)

        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: NetworkState.Idle) {
        // Removing the sticky event stops a later registration from re-running the modal check for
        // the same idle state.
        appBus.removeStickyEvent(NetworkState.Idle::class.java)
        showModalIfNeeded()
    }

    fun getModalType(): LiveData<ModalType> {
        return modalType
    }
}
