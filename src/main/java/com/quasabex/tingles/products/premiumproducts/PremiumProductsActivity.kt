/*
 * Shows the premium product choice screen. onCreate reads a tracking trigger and a Configuration
 * from intent extras, each with a fallback. injectDependencies then builds a
 * PremiumProductsComponent from them and a ProductResult.Views, made of the title, navigation and
 * continue views plus three product buttons, which injects viewHolder and presenter. As on the
 * artist screen, start and stop go to viewHolder and resume and pause go to presenter. Analytics
 * events carrying presenter.products are posted on view and on back.
 */
package com.quasabex.tingles.products.premiumproducts

import android.os.Bundle
import com.app.common.databinding.PremiumProductsBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.events.AnalyticsEvents
import com.quasabex.tingles.core.screen.ScreenStateOwner
import com.quasabex.tingles.core.tracking.Trigger
import com.quasabex.tingles.core.views.ScreenState
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

class PremiumProductsActivity : BaseActivity(), ScreenStateOwner {

    companion object

    override var state: ScreenState = ScreenState.ChromeStyleDark()

    private lateinit var binding: PremiumProductsBinding
    private lateinit var trigger: Trigger
    private lateinit var configuration: Configuration

    /**
     * Injected during onCreate; onStart and onStop then start and stop it.
     */
    lateinit var viewHolder: ProductResult @Inject set
    lateinit var presenter: PremiumProductsPresenter @Inject set

    override fun onBackPressed() {
        // Sent before the default back handling, with the products the presenter currently holds.
        appBus.post(AnalyticsEvents.ProductsBack(presenter.products, trigger))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or non-Trigger extra makes as? give null, so Trigger.UNKNOWN is used.
        trigger = intent.getSerializableExtra("extra.parcelable.trigger") as? Trigger ?: Trigger.UNKNOWN

        // An intent without this extra, or with a value of another type, gets REGULAR; an
        // onboarding launch has to put ONBOARDING under this exact key.
        configuration = intent.getSerializableExtra("extra.parcelable.configuration")
                as? Configuration ?: Configuration.REGULAR
        // Runs after both reads, since the module takes trigger and configuration.
        injectDependencies(TinglesApplication.applicationComponent)
        appBus.post(AnalyticsEvents.ProductsView(presenter.products, trigger))
        setTopGradientColor(R.color.products_gradient_top)
    }

    override fun onPause() {
        // The presenter pauses before the activity and resumes only after it.
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onStart() {
        super.onStart()
        viewHolder.start()
    }

    override fun onStop() {
        viewHolder.stop()
        super.onStop()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // Calls super first, then inflates this screen's layout into binding, which
        // injectDependencies reads for every view it passes.
        binding = inflate(R.layout.premium_products_layout)
    }

    override fun getFragmentHost(): FragmentActivity = this

    fun injectDependencies(appComponent: AppComponent) {
        // Buttons are passed as left, middle and right. Only the middle one also gets a subtitle,
        // a badge and a badge title, while the outer two take just the five shared views.
        PremiumProductsComponent.builder()
                .appComponent(appComponent)
                .premiumProductsModule(PremiumProductsModule(
                        this,
                        trigger,
                        ProductResult.Views(
                                binding.title,
                                binding.backButton,
                                binding.closeButton,
                                binding.continueButton,
                                binding.continueTitle,
                                binding.continueSubtitle,
                                binding.selectionSubtitle,

                                ProductResult.Button(
                                        binding.leftButton,
                                        binding.leftButtonSelection,
                                        binding.leftButtonTitle,
                                        binding.leftButtonPrice,
                                        binding.leftButtonDuration),

                                ProductResult.Button(
                                        binding.middleButton,
                                        binding.middleButtonSelection,
                                        binding.middleButtonTitle,
                                        binding.middleButtonPrice,
                                        binding.middleButtonDuration,
                                        binding.middleButtonSubtitle,
                                        binding.middleButtonBadge,
                                        binding.middleButtonBadgeTitle),

                                ProductResult.Button(
                                        binding.rightButton,
                                        binding.rightButtonSelection,
                                        binding.rightButtonTitle,
                                        binding.rightButtonPrice,
                                        binding.rightButtonDuration)),
                        configuration))
                .build()
                .inject(this)
    }

    /**
     * Travels as a Serializable intent extra, which Kotlin enums are. isRegular is true for
     * REGULAR and false for ONBOARDING.
     */
    enum class Configuration(val isRegular: Boolean) {
        REGULAR(true),
        ONBOARDING(false)
    }
}
