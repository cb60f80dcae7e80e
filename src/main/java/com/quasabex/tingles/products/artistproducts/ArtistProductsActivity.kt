/*
 * Shows products for one artist. onCreate reads the artist and a tracking trigger from intent
 * extras. injectDependencies then builds an ArtistProductsComponent from those extras and the
 * inflated binding views, which sets viewHolder and presenter. Lifecycle calls are forwarded:
 * start and stop go to viewHolder, and resume and pause go to presenter. Both opening the screen
 * and going back post analytics events carrying presenter.products.
 */
package com.quasabex.tingles.products.artistproducts

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.app.common.databinding.ArtistProductsBinding
import com.app.common.products.views.cards.ProductCardViewHolder
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.events.AnalyticsEvents
import com.quasabex.tingles.core.screen.ScreenStateOwner
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.tracking.Trigger
import com.quasabex.tingles.core.views.ScreenState
import javax.inject.Inject

class ArtistProductsActivity : BaseActivity(), ScreenStateOwner {

    override var state: ScreenState = ScreenState.ChromeStyleDark()

    private lateinit var binding: ArtistProductsBinding

    /**
     * Set through the injected setters during injectDependencies; reading either before onCreate
     * has injected throws the lateinit error.
     */
    lateinit var viewHolder: ArtistProductsViewHolder @Inject set
    lateinit var presenter: ArtistProductsPresenter @Inject set

    private lateinit var artist: Artist
    private lateinit var trigger: Trigger

    override fun onBackPressed() {
        // Posted before the default back handling runs, using the products the presenter holds at
        // that moment.
        appBus.post(AnalyticsEvents.ProductsBack(presenter.products, trigger))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        artist = intent.getParcelableExtra("extra.parcelable.artist")
        // A missing extra, or one that is not a Trigger, yields null from as?, so the elvis falls
        // back to Trigger.UNKNOWN.
        trigger = intent.getSerializableExtra("extra.parcelable.trigger") as? Trigger ?: Trigger.UNKNOWN

        // Must come after both extras are read, because the module is built from artist and
        // trigger.
        injectDependencies(TinglesApplication.applicationComponent)
        appBus.post(AnalyticsEvents.ProductsView(presenter.products, trigger))
        setTopGradientColor(R.color.products_gradient_top)
    }

    override fun onPause() {
        // The presenter pauses before the activity does and resumes only after it, so the two
        // calls mirror each other.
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
        binding = inflate(R.layout.artist_products_layout)
    }

    override fun getFragmentHost(): FragmentActivity = this

    fun injectDependencies(appComponent: AppComponent) {
        // The two card holders are made from the layout's topCard and bottomCard, so binding must
        // already be inflated by inflateBinding when this runs.
        ArtistProductsComponent.builder()
                .appComponent(appComponent)
                .artistProductsModule(
                        ArtistProductsModule(
                                artist,
                                trigger,
                                ArtistProductsViewHolder.Views(
                                        binding.artistImage,
                                        binding.supporterNote,
                                        ProductCardViewHolder.factory.create(binding.topCard),
                                        ProductCardViewHolder.factory.create(binding.bottomCard)),
                                this))
                .build()
                .inject(this)
    }
}
