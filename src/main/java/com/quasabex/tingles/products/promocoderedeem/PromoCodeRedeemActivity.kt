/*
 * Shows a redeemed premium promotion. onCreate reads the promotion from the intent, builds
 * PromoCodeRedeemComponent with the binding's views, the promotion and this activity as
 * ScreenStateOwner, and gets viewHolder and presenter injected. Lifecycle calls are forwarded, to
 * the presenter on resume and pause and to viewHolder on start and stop. Each is forwarded after
 * super going up and before super going down. Analytics events record the screen being shown on
 * create and closed on back.
 */
package com.quasabex.tingles.products.promocoderedeem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.events.AnalyticsEvents
import com.quasabex.tingles.core.interfaces.ScreenStateOwner
import com.quasabex.tingles.core.repositories.models.PremiumPromotion
import com.quasabex.tingles.core.tracking.PurchaseSource
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.databinding.PromoCodeRedeemBinding
import javax.inject.Inject

class PromoCodeRedeemActivity : BaseActivity(), ScreenStateOwner {
    @Inject
    lateinit var viewHolder: PromoCodeViewHolder

    @Inject
    lateinit var presenter: PromoCodeRedeemPresenter

    private lateinit var binding: PromoCodeRedeemBinding

    private lateinit var premiumPromotion: PremiumPromotion

    override var state: ScreenState = defaultState

    override fun onBackPressed() {
        // Both events are posted before super.onBackPressed, while premiumPromotion and the
        // presenter are still in use.
        appBus.post(AnalyticsEvents.PromoCodeClosed(arrayListOf(presenter.getPremiumProductId()), PurchaseSource.PREMIUM_PROMO_CODE))
        appBus.post(AnalyticsEvents.PromoCodeDismissed(premiumPromotion))

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // createIntent stores the promotion under EXTRA_PROMO. It must be read before the
        // component is built because the presenter args carry it, and onBackPressed reads it
        // later.
        premiumPromotion = intent.getParcelableExtra(EXTRA_PROMO)

        PromoCodeRedeemComponent.builder()
            .applicationComponent(TinglesApplication.applicationComponent)
            .promotion(PromoCodeRedeemPresenterArgs(
                PromoCodeViewHolder.Args(
                    binding.closeButton,
                    binding.buyButton,
                    binding.buyButtonTitle,
                    binding.buyButtonSubtitle,
                    binding.title,
                    binding.message
                ),
                premiumPromotion,
                this))
            .build()
            .inject(this)

        // These posts come after inject because getPremiumProductId needs the injected presenter.
        appBus.post(AnalyticsEvents.PromoCodeShown(arrayListOf(presenter.getPremiumProductId()), PurchaseSource.PREMIUM_PROMO_CODE))
        appBus.post(AnalyticsEvents.PromoCodeViewed(premiumPromotion))
    }

    override fun onPause() {
        presenter.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()

        viewHolder.onStart()
    }

    override fun onStop() {
        viewHolder.onStop()

        super.onStop()
    }

    override fun bindLayout() {
        super.bindLayout()

        binding = inflateBinding(R.layout.promo_code_redeem_layout)
    }

    /**
     * Returning itself satisfies ScreenStateOwner, which is how this activity is handed into the
     * presenter args in onCreate.
     */
    override fun getFragmentActivity(): FragmentActivity {
        return this
    }


    companion object {
        private const val EXTRA_PROMO = "extra.parcelable.promo"

        private val defaultState: ScreenState = ScreenState.FadeTransition()

        fun createIntent(context: Context, premiumPromotion: PremiumPromotion): Intent {
            return IntentUtils.TinglesIntent(context, PromoCodeRedeemActivity::class.java).apply {
                style = defaultState
                putExtra(EXTRA_PROMO, premiumPromotion)
            }
        }
    }

}
