/*
 * Shows one artist's profile, built from an Artist passed in the launch intent or from a
 * placeholder made from a bare artist id. onCreate reads the extras before calling super.onCreate.
 * bindViews wraps the bound layout in a list holder and a profile holder. inject then passes the
 * artist, discovery source, both holders and a keyboard helper to a Dagger component. The
 * companion builds the launch intents, using the same extra keys that onCreate reads.
 */
package com.quasabex.tingles.artist_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseMvpActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.helpers.Injectable
import com.quasabex.tingles.core.helpers.KeyboardHelper
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.tracking.DiscoverySource
import com.quasabex.tingles.databinding.ArtistProfileBinding
import com.quasabex.tingles.main.MainActivity

class ArtistProfileActivity : BaseMvpActivity<ArtistProfileView, ArtistProfilePresenter>(), Injectable {

    // ========================================================
    // Vars and Views
    // ========================================================

    private lateinit var binding: ArtistProfileBinding

    private lateinit var listViewHolder: ListViewHolder
    private lateinit var artistProfileViewHolder: ArtistProfileView.ArtistProfileViewHolder
    private lateinit var artist: Artist
    private lateinit var discoverySource: DiscoverySource

    // ========================================================
    // Setup
    // ========================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no id extra the id is "", which happens when launched with a full Artist; then the
        // parcelable wins and this value goes unused.
        val artistId = intent.getStringExtra("extra.string.artist_id") ?: ""

        // Without a passed artist, a placeholder built from the id is used
        artist = intent.getParcelableExtra("extra.parcelable.artist")
                ?: Artist(artistId, "", null, "", null, artistId, null, 0L, null, null, null)

        // The source travels as its labelId string, as written by both newIntent overloads, and is
        // turned back into a DiscoverySource here.
        discoverySource = DiscoverySource.parseDiscoverySource(intent.getStringExtra("extra.string.discoverySource"))

        // artist and discoverySource are assigned before this call, so they are already set
        // whenever inject later reads them; reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
    }

    /**
     * Fills both lateinit holders that inject passes to its modules, so this must run before
     * inject.
     */
    override fun bindViews() {
        binding = bindContentView(R.layout.artist_profile_layout)

        // The `!!` throws a NullPointerException if the layout's list binding is null, so the
        // layout must provide it.
        val listBinding = binding.list!!
        listViewHolder = ListViewHolder(
                listBinding.containerList,
                listBinding.list,
                listBinding.containerEmpty,
                listBinding.buttonEmpty,
                listBinding.textEmpty,
                listBinding.textEmptyDescription,
                listBinding.imageEmpty)

        artistProfileViewHolder = ArtistProfileView.ArtistProfileViewHolder(
                binding.followButton,
                binding.unfollowButton,
                binding.followProgress,
                binding.followContainer,
                binding.artistImage,
                binding.nameText,
                binding.containerToolbar,
                binding.toolbar,
                binding.moreButton,
                binding.chatButton,
                binding.chatBadge,
                binding.toolbarTitle,
                binding.supporterLabel,
                binding.playButton,
                binding.supportButton,
                binding.artistGradient)
    }

    /**
     * Reads artist, discoverySource, artistProfileViewHolder and listViewHolder, so onCreate's
     * extras and bindViews must both have run first.
     */
    override fun inject(appComponent: AppComponent) {
        // The keyboard helper wraps the system input method service, and the profile module
        // receives it along with the artist.
        val keyboardHelper = KeyboardHelper.AndroidKeyboardHelper(getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        DaggerArtistProfileComponent.builder()
                .appComponent(TinglesApplication.appComponent(this))
                .artistProfileModule(ArtistProfileModule(artist, discoverySource, artistProfileViewHolder, keyboardHelper))
                .listModule(ListModule(listViewHolder, this))
                .build()
                .inject(this)
    }

    /**
     * When this activity is the task root, MainActivity is started before finishing. Backing out
     * then lands in the app rather than leaving the task empty.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(MainActivity.newIntent(this, 1))
        }

        super.onBackPressed()
    }

    // ========================================================
    // Intents
    // ========================================================

    companion object ArtistProfileIntents {

        // ========================================================
        // Building and Intent
        // ========================================================

        fun newIntent(context: Context, artist: Artist, discoverySource: DiscoverySource): Intent {
            // Both overloads set the discovery source, but each sets only one of the two artist
            // extras, so onCreate sees either the parcelable or the id.
            val intent = Intent(context, ArtistProfileActivity::class.java)

            intent.putExtra("extra.parcelable.artist", artist)
            intent.putExtra("extra.string.discoverySource", discoverySource.labelId)

            return intent
        }

        /**
         * Use this overload when only the id is known; onCreate then builds a placeholder Artist
         * whose id fields both hold this value.
         */
        fun newIntent(context: Context, artistId: String, discoverySource: DiscoverySource): Intent {
            val intent = Intent(context, ArtistProfileActivity::class.java)

            intent.putExtra("extra.string.artist_id", artistId)
            intent.putExtra("extra.string.discoverySource", discoverySource.labelId)

            return intent
        }
    }
}
