/*
 * Builds the Intents used to move between screens, each method handing the injected Context to the
 * target activity's createIntent and returning the result without starting it. Two methods read
 * MonetizationRepository.premiumStatus at call time, so what they return follows the current
 * subscription state. The two showMainActivity overloads and showArtistProfile all target
 * MainActivity and differ only in whether a video or an artist is passed, with the same clearTask
 * flag handling.
 */
package com.quasabex.tingles

import android.content.Context
import android.content.Intent
import com.quasabex.tingles.auth.LoginActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.onboarding.WelcomeActivity
import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity
import com.quasabex.tingles.preview.artist.ArtistPreviewActivity
import com.quasabex.tingles.purchase.expired.SubscriptionExpiredActivity
import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageActivity
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity
import com.quasabex.tingles.settings.SettingsActivity
import com.quasabex.tingles.settings.subscription.SubscriptionActivity
import javax.inject.Inject

class NavigatorImpl @Inject constructor(
    private val context: Context,
    abTestingService: AbTestManager,
    private val monetizationRepository: MonetizationRepository
) : Navigator {

    override fun createLoginIntent(onboarding: Boolean) =
        LoginActivity.createIntent(context, onboarding)

    override fun showOnboardingPurchaseImage() =
        OnboardingPurchaseImageActivity.createIntent(context)

    override fun showWelcome() =
        WelcomeActivity.createIntent(context)

    override fun showSubscription() =
        SubscriptionActivity.createIntent(context)

    override fun showSettings() =
        SettingsActivity.createIntent(context)

    /**
     * The questionnaire screen gets the answers currently stored in UserPreferences, read at call
     * time; CLEAR_TOP drops activities above an existing questionnaire instance and NEW_TASK lets
     * the intent start from a non-activity Context.
     */
    override fun showQuestionnaire() =
        QuestionnaireActivity.createIntent(
            context,
            UserPreferences.useCase,
            UserPreferences.contentInterests,
            UserPreferences.asmrPreferences
        )
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

    override fun showPremiumProducts(): Intent {
        // Status decides the screen: a TrialCanceledStatus returns the expired-subscription
        // intent, while any other status, active or not, returns the product list.
        return if (monetizationRepository.premiumStatus is SubscriptionStatus.TrialCanceledStatus) {
            showSubscriptionExpired()
        } else {
            PremiumProductsActivity.createIntent(context)
        }
    }

    /**
     * The Boolean tells the screen whether the status is a canceled trial; reached through
     * showPremiumProducts it is always true, while direct callers can get false.
     */
    override fun showSubscriptionExpired(): Intent =
        SubscriptionExpiredActivity.createIntent(
            context,
            monetizationRepository.premiumStatus is SubscriptionStatus.TrialCanceledStatus
        )

    /**
     * Delegates with a null video so both overloads share one flag-handling path.
     */
    override fun showMainActivity(clearTask: Boolean) =
        showMainActivity(null, clearTask)

    override fun showArtistPreview(artist: ArtistData, autoPlay: Boolean): Intent =
        ArtistPreviewActivity.createIntent(
            context = context,
            artist = artist,
            autoPlay = autoPlay
        )

    override fun showPromoCodeRedeemActivity(code: String?): Intent =
        PromoCodeRedeemActivity.createIntent(context, code)

    /**
     * Passes null for the artist, so MainActivity receives at most a video here.
     */
    override fun showMainActivity(video: VideoData?, clearTask: Boolean) =
        MainActivity.createIntent(context, video, null)
            .apply {
                // CLEAR_TASK only works together with NEW_TASK and wipes the current task so
                // MainActivity becomes its root; with clearTask false the intent carries no extra
                // flags.
                if (clearTask) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

    /**
     * Mirror of showMainActivity with the artist set and the video null.
     */
    override fun showArtistProfile(artist: ArtistData, clearTask: Boolean) =
        MainActivity.createIntent(context, null, artist)
            .apply {
                if (clearTask) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
}
