/*
 * Lets the user pick artists from a searchable list, in either a REGULAR or an ONBOARDING
 * configuration. The configuration comes in through a serializable intent extra. onCreate reads it
 * before the base activity starts, so it can switch the theme in time and choose the layout.
 * setUpViews inflates one of two layouts and gathers its close button, search field, confirm
 * button and offline banner into ArtistSelectBindings. injectDependencies then passes those
 * bindings and the list holder to ArtistSelectHandler and ListModule, so it can only work after
 * setUpViews. The exposed style is always worked out from the configuration.
 */
package com.quasabex.tingles.artists.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import tingles.app.generated.databinding.ArtistsSelectBinding
import tingles.app.generated.databinding.ArtistsSelectOnboardingBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.base.BaseSelectActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.ui.KeyboardController
import com.quasabex.tingles.core.ui.ScreenStateOwner
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

/*
    Activity to allow users to select from a list of artists.
    Also supports an onboarding configuration.
 */
class ArtistsSelectActivity : BaseSelectActivity<ArtistSelectView, ArtistSelectPresenter>(), ScreenStateOwner {
    private lateinit var listBinding: ListViewHolder
    private lateinit var artistSelectBinding: ArtistSelectView.ArtistSelectBindings
    private var configuration: Configuration = Configuration.REGULAR

    // The stored value is only written; the getter depends on the configuration
    override var style: ScreenState = REGULAR_STYLE
        get() {
            // ONBOARDING gives the light chrome style and REGULAR gives the dark one. This matches
            // the style createIntent puts on the intent.
            if (configuration == Configuration.ONBOARDING) {
                return ONBOARDING_STYLE
            }
            return REGULAR_STYLE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is required. If it is absent, the non-null cast throws, so launch this
        // activity through createIntent.
        configuration = intent?.getSerializableExtra(EXTRA_CONFIGURATION) as Configuration
        if (configuration == Configuration.ONBOARDING) {
            // The theme has to be set before super.onCreate inflates any views, or it will not
            // apply to them.
            setTheme(R.style.AppTheme_Onboarding)
        }
        super.onCreate(savedInstanceState)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // The input method manager is needed to build the KeyboardController that the handler
        // receives.
        val inputMethodManager = activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // artistSelectBinding and listBinding are lateinit and are set in setUpViews. Calling this
        // earlier throws UninitializedPropertyAccessException.
        DaggerArtistSelectComponent
                .builder()
                .appComponent(appComponent)
                .handler(ArtistSelectHandler(configuration, artistSelectBinding,
                        KeyboardController.Builder(inputMethodManager)))
                .listModule(ListModule(listBinding, this))
                .build()
                .inject(this)
    }

    override fun setUpViews() {
        val bindings: ArtistSelectView.ArtistSelectBindings
        // The two layouts name their confirm button differently (nextButton or doneButton), and
        // both are mapped to nextDoneButton so the rest of the code sees one shape.
        if (configuration == Configuration.ONBOARDING) {
            val layoutBinding = bindLayout<ArtistsSelectOnboardingBinding>(R.layout.artists_select_onboarding_layout)
            listBinding = ListViewHolder.create(layoutBinding.listRoot)

            bindings = ArtistSelectView.ArtistSelectBindings(
                    closeButton = layoutBinding.closeButton,
                    editText = layoutBinding.searchBar,
                    nextDoneButton = layoutBinding.nextButton,
                    noInternetBanner = layoutBinding.noInternetBanner,
                    configuration = configuration)
        } else {
            val layoutBinding = bindLayout<ArtistsSelectBinding>(R.layout.artists_select_layout)
            listBinding = ListViewHolder.create(layoutBinding.listRoot)
            bindings = ArtistSelectView.ArtistSelectBindings(
                    closeButton = layoutBinding.closeButton,
                    editText = layoutBinding.searchBar,
                    nextDoneButton = layoutBinding.doneButton,
                    noInternetBanner = layoutBinding.noInternetBanner,
                    configuration = configuration)
        }


        artistSelectBinding = bindings
        // This writes only the backing field. Reads still go through the configuration-based
        // getter.
        style = bindings.getStyle()
    }

    /** Available configurations for this activity */
    enum class Configuration(val isRegular: Boolean, val isOnboarding: Boolean, val screen: Screen) {
        REGULAR(true, false, Screen.FAVORITE_ARTISTS()),
        ONBOARDING(false, true, Screen.FAVORITE_ARTISTS_ONBOARDING())
        ;
    }

    companion object {
        private const val EXTRA_CONFIGURATION = "extra.serializable.configuration"
        private val REGULAR_STYLE: ScreenState = ScreenState.ChromeStyleDark()
        private val ONBOARDING_STYLE: ScreenState = ScreenState.ChromeStyleLight()

        /** Creates and returns a new Intent for this activity */
        fun createIntent(context: Context, configuration: Configuration = Configuration.REGULAR): Intent =
            IntentUtils.TinglesIntent(context, ArtistsSelectActivity::class.java).apply {
                putExtra(EXTRA_CONFIGURATION, configuration)
                setStyle(if (configuration == Configuration.ONBOARDING) ONBOARDING_STYLE else REGULAR_STYLE)
            }
    }

}
