/*
 * Contract for producing screen Intents, implemented by NavigatorImpl; callers start the returned
 * Intent themselves.
 */
package com.quasabex.tingles.base

import android.content.Intent
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData

interface Navigator {

    fun createLoginIntent(onboarding: Boolean): Intent

    fun showOnboardingPurchaseImage(): Intent

    fun showWelcome(): Intent

    fun showSubscription(): Intent

    fun showSettings(): Intent

    fun showQuestionnaire(): Intent

    fun showPremiumProducts(): Intent

    fun showSubscriptionExpired(): Intent

    /**
     * A single positional Boolean binds to this overload, because it cannot fill the VideoData
     * parameter.
     */
    fun showMainActivity(clearTask: Boolean = false): Intent

    fun showArtistPreview(artist: ArtistData, autoPlay: Boolean = false): Intent

    fun showPromoCodeRedeemActivity(code: String? = null): Intent

    /**
     * Calls passing a video, or both arguments, resolve to this overload.
     */
    fun showMainActivity(video: VideoData? = null, clearTask: Boolean = false): Intent

    fun showArtistProfile(artist: ArtistData, clearTask: Boolean = false): Intent
}
