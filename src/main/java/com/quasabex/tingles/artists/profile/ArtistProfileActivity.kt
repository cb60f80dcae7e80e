/*
 * Shows an artist's profile screen. createIntent packs an artist and a discovery source into the
 * launch intent, and onCreate unpacks them. bindViews inflates the layout and wraps its views in
 * holders. injectDependencies then builds an ArtistProfileComponent that gives those values and
 * holders to an ArtistProfilePresenter and a ListModule. The lateinit fields are the state these
 * steps share, so each must be assigned before the step that reads it. The screen style starts
 * light and can be replaced through the ScreenStateOwner property.
 */
package com.quasabex.tingles.artists.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.tracking.DiscoverySource
import com.quasabex.tingles.core.ui.KeyboardController
import com.quasabex.tingles.core.ui.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.databinding.ArtistProfileLayoutBinding
import com.quasabex.tingles.main.MainActivity

class ArtistProfileActivity : BasePresenterActivity<ArtistProfileView, ViewState>(), ScreenStateOwner {
    private lateinit var binding: ArtistProfileLayoutBinding
    private lateinit var listViewHolder: ListViewHolder
    private lateinit var artistProfileViewHolder: ArtistProfileView.ViewHolder
    private lateinit var artist: Artist
    private lateinit var discoverySource: DiscoverySource

    override fun bindViews() {
        binding = bindLayout<ArtistProfileLayoutBinding>(R.layout.artist_profile_layout)

        listViewHolder = ListViewHolder.create(binding.recyclerView)
        // Gathers every profile view into one holder that is handed to ArtistProfilePresenter.
        // This is why bindViews has to run before injectDependencies.
        artistProfileViewHolder = ArtistProfileView.ViewHolder(
                followButton = binding.unfollowButton,
                artistImage = binding.artistImage,
                artistImageBackground = binding.backgroundArtistImage,
                previewRing = binding.previewRing,
                nameTextView = binding.nameText,
                containerToolbar = binding.containerToolbar,
                toolbar = binding.toolbar,
                shareButton = binding.shareButton,
                chatButton = binding.chatButton,
                chatBadge = binding.chatBadge,
                moreButton = binding.moreButton,
                toolbarTitle = binding.toolbarTitle,
                supporterLabel = binding.supporterLabel,
                artistGradient = binding.artistGradient
        )

        bindContentView(binding.contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read before super.onCreate because injectDependencies uses the lateinit
        // artist and discoverySource fields. The keys must match the ones written in createIntent.
        artist = intent.getParcelableExtra("extra.parcelable.artist")
        // The source travels as its string value, written by createIntent, and is turned back into
        // a DiscoverySource here.
        discoverySource = DiscoverySource.fromString(intent.getStringExtra("extra.string.discoverySource"))

        super.onCreate(savedInstanceState)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        val keyboardController = KeyboardController.Builder(context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        with (ArtistProfileComponent.builder()) {
            parentComponent(TinglesApplication.component())
            // The presenter receives the values read in onCreate and the holder from bindViews.
            // Reading any of these lateinit fields before it is assigned throws
            // UninitializedPropertyAccessException.
            presenterModule(ArtistProfilePresenter(artist, discoverySource, artistProfileViewHolder, keyboardController))
            listModule(ListModule(listViewHolder, this@ArtistProfileActivity))

            build()
        }.inject(this)
    }

    /**
     * Reads and writes go through currentStyle, which starts as DEFAULT_STYLE. That is the same
     * style createIntent puts on the intent.
     */
    override var style: ScreenState
        get() = currentStyle
        set(value) { currentStyle = value }

    private var currentStyle: ScreenState = DEFAULT_STYLE

    override fun onBackPressed() {
        // Opened without anything below it: bring up the main screen first
        if (isTaskRoot) {
            startActivity(MainActivity.createIntent(this, 1))
        }

        super.onBackPressed()
    }

    companion object {
        private val DEFAULT_STYLE: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, artist: Artist, discoverySource: DiscoverySource): Intent {
            return IntentUtils.TinglesIntent(context, ArtistProfileActivity::class.java).also { intent ->
                intent.putExtra("extra.parcelable.artist", artist)
                intent.putExtra("extra.string.discoverySource", discoverySource.value)
                intent.style = DEFAULT_STYLE
            }
        }
    }
}
