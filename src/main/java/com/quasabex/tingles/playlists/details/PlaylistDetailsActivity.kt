/*
 * Shows a playlist's details screen: createIntent packs the playlist, two flags and a discovery
 * source into the intent, and injectDependencies reads them back to build the screen's
 * dependencies. bindViews inflates the layout and wraps its list area and header views in holders,
 * which injection then hands to the list and playlist-details modules, so bindViews has to run
 * first. The list sort order is picked from the playlist's uuid.
 */
package com.quasabex.tingles.playlists.details

import android.content.Context
import android.content.Intent
import app.tingles.ui.databinding.PlaylistDetailLayoutBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.style.ScreenStateOwner
import com.quasabex.tingles.core.repositories.models.Playlist
import com.quasabex.tingles.core.tracking.DiscoverySource
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

class PlaylistDetailsActivity :
        BasePresenterActivity<PlaylistDetailsViewModel, PlaylistDetailsPresenter>(),
        ScreenStateOwner {

    override var screenState: ScreenState = defaultState

    companion object {
        /**
         * Light chrome style, used both as the initial screenState and as the style set on every
         * intent from createIntent.
         */
        private val defaultState: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(
                context: Context,
                playlist: Playlist,
                discoverySource: DiscoverySource,
                isTriggerPlaylist: Boolean = false,
                isLocalPlaylist: Boolean = false
        ): Intent =
                IntentUtils.TinglesIntent(context, PlaylistDetailsActivity::class.java).apply {
                    putExtra("extra.parcelable.playlist", playlist)
                    putExtra("extra.parcelable.is_trigger_playlist", isTriggerPlaylist)
                    putExtra("extra.parcelable.is_local_playlist", isLocalPlaylist)
                    // Only the discovery source's value string goes into the intent;
                    // injectDependencies turns it back into a DiscoverySource with fromString.
                    putExtra("extra.string.discoverySource", discoverySource.value)
                    style = defaultState
                }
    }

    private lateinit var binding: PlaylistDetailLayoutBinding
    private lateinit var listViewHolder: ListViewHolder
    private lateinit var playlistDetailsViewHolder: PlaylistDetailsViewModel.PlaylistDetailsViewHolder

    override fun bindViews() {
        binding = inflateView(R.layout.playlist_detail_layout) as PlaylistDetailLayoutBinding
        // The list area is a nested binding inside this layout; its holder is what ListModule
        // receives during injection.
        listViewHolder = ListViewHolder.create(binding.listWithEmptyState)
        playlistDetailsViewHolder =
                PlaylistDetailsViewModel.PlaylistDetailsViewHolder(
                    binding.playButton,
                    binding.shuffleButton,
                    binding.playlistImage,
                    binding.titleText,
                    binding.detailText,
                    binding.containerToolbar,
                    binding.toolbar,
                    binding.toolbarTitle,
                    binding.playlistGradient,
                    binding.constraintLayout
                )
        // binding.mainToolbar, not binding.toolbar, becomes the action bar; binding.toolbar is
        // handed to the details holder instead.
        setSupportActionBar(binding.mainToolbar)
    }

    override fun injectDependencies(appComponent: AppComponent) {

        // No default is given: createIntent always sets this extra, and a null returned here is
        // assigned to a non-null Playlist, which throws.
        val playlist: Playlist =
                intent.getParcelableExtra("extra.parcelable.playlist")

        // Both flags fall back to false when absent, matching createIntent's default values.
        val isTriggerPlaylist: Boolean =
                intent.getBooleanExtra("extra.parcelable.is_trigger_playlist", false)

        val isLocalPlaylist: Boolean =
                intent.getBooleanExtra("extra.parcelable.is_local_playlist", false)

        // Only the most-played playlist sorts by user view count; recently played and any other
        // uuid sort by artist. E.g. "playlist.string.most_played" gives USER_VIEW_COUNT, while
        // "abc" gives ARTIST.
        val sortType: ListModule.ListSortType =
                if (playlist.uuid == "playlist.string.recently_played") ListModule.ListSortType.ARTIST
                else if (playlist.uuid == "playlist.string.most_played") ListModule.ListSortType.USER_VIEW_COUNT
                else ListModule.ListSortType.ARTIST

        val discoverySource = DiscoverySource.fromString(intent.getStringExtra("extra.string.discoverySource"))

        // Reads both lateinit holders, so bindViews must have run or this throws
        // UninitializedPropertyAccessException; the sort type goes to ListModule and the intent
        // values go to PlaylistDetailsModule.
        DaggerPlaylistDetailsComponent.builder()
                .appComponent(TinglesApplication.appComponent)
                .playlistDetailsModule(
                    PlaylistDetailsModule(
                        playlistDetailsViewHolder,
                        playlist,
                        isTriggerPlaylist,
                        isLocalPlaylist,
                        discoverySource
                    )
                )
                .listModule(ListModule(listViewHolder, this, sortType = sortType))
                .build()
                .inject(this)
    }
}
