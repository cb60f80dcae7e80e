/*
 * Decides when the welcome screen may show: the first value from abTestingService.updates, or
 * false after a three-second timeout, becomes remoteConfigLoaded.
 */
package com.quasabex.tingles.onboarding

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.services.AbTestManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class WelcomeViewModel @AssistedInject constructor(
    @Assisted initialState: WelcomeViewState,
    abTestingService: AbTestManager
) : DisposableViewModel<WelcomeViewState>(initialState) {

    init {
        // take(1) keeps only whichever comes first, so with no update in 3 seconds the state moves
        // from Loading to Success(false); an error from updates before then ends in Fail.
        Observable.merge(
            abTestingService.updates,
            Observable.just(false).delay(3, TimeUnit.SECONDS)
        )
            .take(1)
            .execute { copy(remoteConfigLoaded = it) }
    }

    @AssistedInject.Factory
    interface WelcomeViewModelFactory {
        fun create(initialState: WelcomeViewState): WelcomeViewModel
    }

    companion object : MvRxViewModelFactory<WelcomeViewModel, WelcomeViewState> {
        /**
         * Assumes the hosting activity is WelcomeActivity and uses its injected factory.
         */
        override fun create(viewModelContext: ViewModelContext, state: WelcomeViewState): WelcomeViewModel {
            return (viewModelContext.activity as WelcomeActivity).welcomeViewModelFactory.create(state)
        }
    }
}
