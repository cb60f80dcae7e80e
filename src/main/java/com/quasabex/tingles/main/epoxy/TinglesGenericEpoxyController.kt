/*
 * Builds Epoxy models for a RecyclerView from a list of server-described modules. buildModels
 * sends each module, by its layout type, to a horizontal, vertical or grid builder. Each builder
 * calls translateEntries, which picks a translate overload by the entry's data class and the
 * module type, and adds the header, list and footer only when at least one entry produced a model.
 * Click listeners created here post analytics events to appBus, then navigate or start activities.
 * Video listeners read the adapter's current models to queue the videos that follow the tapped
 * one, and every listener that reads screenProvider needs it assigned before any click.
 */
package com.quasabex.tingles.main.epoxy

import android.content.Context
import android.view.View
import androidx.navigation.Navigation
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.GridLayoutItem
import com.quasabex.common.epoxy.GridLayoutItemModel
import com.quasabex.common.epoxy.GridSpanSizeOverride
import com.quasabex.common.epoxy.HorizontalList
import com.quasabex.common.epoxy.HorizontalListModel
import com.quasabex.common.epoxy.TinglesCarouselModel
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.base.services.FeedbackEmailSender
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.ArtistPreviewData
import com.quasabex.tingles.data.model.BannerData
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.model.TextData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.modules.ModuleType
import com.quasabex.tingles.data.remote.modules.ModuleType.HLIST
import com.quasabex.tingles.data.remote.modules.ModuleType.MINI_GRID
import com.quasabex.tingles.data.remote.modules.ModuleType.VLIST
import com.quasabex.tingles.data.remote.modules.ModuleType.VLIST_DISMISSABLE
import com.quasabex.tingles.data.remote.modules.ModuleType.VLIST_FEATURED
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.artist.navigateToArtist
import com.quasabex.tingles.main.home.explore.artist.ArtistShortDescriptionModel_
import com.quasabex.tingles.main.home.explore.artist.ExploreArtistModel
import com.quasabex.tingles.main.playlist.navigateToPlaylist
import com.quasabex.tingles.player.service.PlaybackQueue
import com.quasabex.tingles.player.service.PlayerConnection

open class TinglesGenericEpoxyController(
       private val context: Context,
       private val intentBuilder: FeedbackEmailSender,
       private val playlistCache: PlaybackQueue,
       private val playerConnection: PlayerConnection,
       private val appNavigator: Navigator,
       private val appBus: AppBus,
       private val shareUtils: ShareManager
) : TypedEpoxyController<List<ModuleData<Any>>>() {

    /**
     * Read once at construction and passed to horizontal items, which use it to choose how many
     * views fit on screen and the item width.
     */
    private val isTablet = context.resources.getBoolean(R.bool.isTablet)

    /**
     * Several click listeners read leadStatus from this, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenProvider: LeadStatusProvider

    /**
     * When null, video clicks still play or open premium, but shuffle banner clicks do nothing.
     */
    var callbacks: Callbacks? = null

    /**
     * A footer is added only when both footerTitle and more are non-null; either one missing means
     * no footer.
     */
    protected fun addFooter(item: ModuleData<Any>) {
        item.footerTitle?.let { footerTitle ->
            item.more?.let { moreLink ->
                add(FooterModel2_()
                        .id("footer", footerTitle)
                        .footerTitle(footerTitle)
                        .moreUrl(moreLink)
                        .trackingTitle(item.moreTrackingTitle)
                        .moreTitle(item.moreTitle))
            }
        }
    }

    /**
     * The `!!` below cannot fail because this check rejects null titles as well as empty ones.
     */
    protected fun addHeader(item: ModuleData<Any>) {
        if (item.title.isNullOrEmpty().not()) {
            add(HeaderModel2_()
                    .id("header", item.title)
                    .title(item.title!!))
        }
    }

    /**
     * The grid model is passed as the parent so that video clicks inside it can find the grid's
     * adapter position. Padding comes from the last entry when it is a GridLayoutItem.Item, and is
     * null otherwise.
     */
    protected fun buildGridModule(item: ModuleData<Any>) {
        val gridLayoutItemModel = GridLayoutItemModel()
        val translatedItems = translateEntries(item, gridLayoutItemModel, item.trackingTitle)
        val padding = (translatedItems.lastOrNull() as? GridLayoutItem.Item)?.padding

        // A module whose entries all translate to null adds nothing at all, not even its header or
        // footer.
        if (translatedItems.isNotEmpty()) {
            addHeader(item)
            // The hash of the items is part of the id, so a module whose contents change gets a
            // new id rather than reusing the old model.
            gridLayoutItemModel
                    .id("GridLayoutItem", item.trackingTitle, item.items.hashCode().toString())
                    .withModels(translatedItems)
                    .withPadding(padding)
                    .addTo(this)

            addFooter(item)
        }
    }

    /**
     * The views-on-screen count and the item width come from the last translated entry, defaulting
     * to 0f and 0. They are read before the more button is appended, so that button never supplies
     * them.
     */
    protected fun buildHorizontalModule(item: ModuleData<Any>) {
        val horizontalListModel = HorizontalListModel()
        val translatedItems = translateEntries(item, horizontalListModel, item.trackingTitle)
        val veiwsOnScreen = (translatedItems.lastOrNull() as? HorizontalList.Item)?.numViewsToShowOnScreen(isTablet) ?: 0f
        val itemWidth = (translatedItems.lastOrNull() as? HorizontalList.Item)?.itemWidth(isTablet) ?: 0

        if (translatedItems.isNotEmpty()) {
            addHeader(item)

            // The more button becomes the last carousel item, replacing the separate footer that
            // vertical and grid modules get.
            if (HorizontalMoreModel.isSupported(item.itemType)) {
                insertHorizontalMoreButton(item, translatedItems)
            }

            horizontalListModel
                    .ids("horizontal_list", item.trackingTitle, item.items.hashCode().toString())
                    .models(translatedItems)
                    .padding(Carousel.Padding(DimensionUtils.dpToPx(15), 0, DimensionUtils.dpToPx(15), DimensionUtils.dpToPx(25), DimensionUtils.dpToPx(15)))
                    .numViewsToShowOnScreen(veiwsOnScreen)
                    .itemWidth(itemWidth)
                    .addTo(this)
        }
    }

    /**
     * Entries are added straight to this controller with no parent model, so each video click uses
     * the entry's own adapter position.
     */
    protected fun buildVerticalModule(item: ModuleData<Any>) {
        val translatedItems = translateEntries(item, null, item.trackingTitle)
        if (translatedItems.isNotEmpty()) {
            addHeader(item)
            add(translatedItems)
            addFooter(item)
        }
    }

    /**
     * Drops every adapter model before parentPosition, flattens the rest into unlocked videos,
     * then drops itemPosition + 1 of them. Example: a carousel at adapter position 3 holds A, B,
     * C. Tapping B gives (3, 1), which yields A, B, C and the later modules' videos; dropping 2
     * leaves C onward. The index counts flattened videos, so it lines up with the tapped item when
     * the entries before it in the parent are all unlocked videos.
     */
    protected fun getNextVideos(parentPosition: Int, itemPosition: Int): List<VideoData> {
        return getVideos(adapter.copyOfModels.drop(parentPosition))
                .drop(itemPosition + 1)
    }

    /**
     * Recurses into horizontal lists, grids and carousels. A leaf PlaylistProvider is kept only
     * when its playlist is not locked. Any other model maps to null and is dropped, so the order
     * of the result follows the order of the models.
     */
    protected fun getVideos(list: List<EpoxyModel<*>>): List<VideoData> {
        return list.mapNotNull {
            when (it) {
                is HorizontalListModel -> getVideos(it.models())
                is GridLayoutItemModel -> getVideos(it.models())
                is TinglesCarouselModel -> getVideos(it.models())
                is PlaylistProvider -> if (!it.getPlaylist().isLocked) listOf(it.getPlaylist()) else null
                else -> null
            }
        }.flatten()
    }

    /**
     * Appends to the caller's list in place. The id joins the footer title with the item type's
     * label.
     */
    protected fun insertHorizontalMoreButton(module: ModuleData<Any>, entries: MutableList<EpoxyModel<*>>) {
        module.footerTitle?.let { footerTitle ->
            module.more?.let { moreLink ->
                entries.add(HorizontalMoreModel2_()
                        .id("horizontal_more", footerTitle + module.itemType?.label)
                        .type(module.itemType)
                        .footerTitle(footerTitle)
                        .moreUrl(moreLink)
                        .trackingTitle(module.moreTrackingTitle)
                        .moreTitle(module.moreTitle))
            }
        }
    }

    /**
     * Every artist branch shares one listener that posts ArtistViewed and then navigates with the
     * NavController found from the clicked view. The featured branch also gets a preview listener
     * that reports a fixed explore-artists screen and starts the preview activity. Any other
     * module type returns null, so the entry is skipped.
     */
    protected fun translate(moduleType: ModuleType, artist: ArtistData): EpoxyModel<*>? {
        val clickListener = View.OnClickListener { v ->
            appBus.post(AnalyticsEvent.ArtistViewed(artist, screenProvider.leadStatus, artist.trackingTitle))
            val navController = Navigation.findNavController(v)
            navController.navigateToArtist(artist)
        }

        return when (moduleType) {
            VLIST_FEATURED -> ArtistShortDescriptionModel_()
                    .text("artist", artist.uuid, moduleType.label)
                    .artist(artist)
                    .artistClickListener(object : ExploreArtistModel.ArtistClickListener {
                        override fun onArtistClick(context: Context, artistData: ArtistData) {
                            appBus.post(AnalyticsEvent.ArtistPreviewPlayed(artist, Screen.ExploreArtistsScreen.instance))
                            context.startActivity(appNavigator.showArtistPreview(artist))
                        }
                    })
                    .clickListener(clickListener)
            HLIST -> ArtistCompatModel_()
                    .withStringId("artist", artist.uuid, moduleType.label)
                    .artist(artist)
                    .clickListener(clickListener)
            VLIST -> ArtistVListModel_()
                    .title("artist", artist.uuid, moduleType.label)
                    .artist(artist)
                    .clickListener(clickListener)
                    .spanSizeOverride(GridSpanSizeOverride(context, 2, 4, 4))
            MINI_GRID -> ArtistMiniGridModel_()
                    .withStringId("artist", artist.uuid, moduleType.label)
                    .artist(artist)
                    .clickListener(clickListener)
                    .spanSizeOverride(GridSpanSizeOverride(context, 2, 4, 4))
            else -> null
        }
    }

    /**
     * buildModels skips modules whose moduleType is null, so the `!!` calls only throw when a
     * builder is called with such a module from elsewhere. Video entries also get the list built
     * so far and the parent model.
     */
    protected fun translateEntries(item: ModuleData<Any>, parentModel: EpoxyModel<*>?, trackingTitle: String?): MutableList<EpoxyModel<*>> {
        val list = mutableListOf<EpoxyModel<*>>()
        item.items.forEach { m ->
            val model = when (m) {
                is ArtistData -> translate(item.moduleType!!, m)
                is VideoData -> translate(item.moduleType!!, m, list, parentModel)
                is PlaylistData -> translate(item.moduleType!!, m)
                is BannerData -> translate(m)
                is TextData -> translate(item, m)
                is ArtistPreviewData -> translate(item.moduleType!!, m)
                else -> null
            }
            // Null results are skipped, so an entry with an unsupported type or layout leaves no
            // gap.
            model?.let { list.add(it) }
        }
        return list
    }

    /**
     * Output follows input order. `return@forEach` skips a module with no type, and types with no
     * branch produce nothing.
     */
    override fun buildModels(list: List<ModuleData<Any>>) {
        list.forEach { item ->

            when (item.moduleType ?: return@forEach) {
                HLIST,
                ModuleType.CAROUSEL -> buildHorizontalModule(item)

                ModuleType.VLIST,
                VLIST_FEATURED,
                VLIST_DISMISSABLE -> buildVerticalModule(item)

                ModuleType.GRID,
                MINI_GRID -> buildGridModule(item)

                else -> {
                }
            }
        }
    }

    /**
     * Only VLIST, VLIST_FEATURED, HLIST and GRID produce a model, so videos in carousel or
     * mini-grid modules are left out. The overload is open so subclasses can change this mapping.
     */
    protected open fun translate(moduleType: ModuleType, video: VideoData, parentModels: List<EpoxyModel<*>>, parentModel: EpoxyModel<*>?): EpoxyModel<*>? {

        // A locked playlist posts PremiumDiscovered and opens premium products instead of playing.
        // In both cases callbacks are notified afterwards with the clicked model's playlist.
        val itemClickListener: (item: PlaylistProvider, holder: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) -> Unit = { model, _, view, position ->
            if (model.getPlaylist().isLocked) {
                appBus.post(AnalyticsEvent.PremiumDiscovered(screenProvider.leadStatus, video.trackingTitle))
                view.context.startActivity(appNavigator.showPremiumProducts())
            } else {
                // Position of the parent model in the adapter and of the item inside it
                val modelPosition = parentModel?.let { adapter.getModelPosition(it) to position } ?: position to 0

                // The rest of the video list, from the tapped video onward, becomes the queue
                // passed to the player, with the lead status as the source.
                val nextVideos = getNextVideos(modelPosition.first, modelPosition.second)
                playerConnection.playVideo(
                        video = video,
                        playlist = nextVideos,
                        source = screenProvider.leadStatus
                )
            }

            callbacks?.onVideoClick(model.getPlaylist())
        }

        // Used only by the featured layout, as its secondary click target, to open the video's
        // artist.
        val artistClickListener = View.OnClickListener { v ->
            appBus.post(AnalyticsEvent.ArtistViewed(video.artist, screenProvider.leadStatus, video.trackingTitle))
            val navController = Navigation.findNavController(v)
            navController.navigateToArtist(video.artist)
        }

        // The same item listener is wrapped for every layout, so locked handling and queueing
        // behave the same in lists, featured lists, carousels and grids.
        return when (moduleType) {
            VLIST -> VideoListModel_()
                    .withStringId("VideoData", video.uuid, moduleType.label)
                    .video(video)
                    .itemClickListener(ModelClickWrapper(itemClickListener))

            VLIST_FEATURED -> VideoFeaturedListModel_()
                    .withStringId("VideoData", video.uuid, moduleType.label)
                    .video(video)
                    .rootClickListener(ModelClickWrapper(itemClickListener))
                    .secondaryClickListener(artistClickListener)

            HLIST -> VideoCompatModel_()
                    .ids("VideoData", video.uuid, moduleType.label)
                    .type(VideoGridModel.LayoutType.HLIST)
                    .video(video)
                    .clickListener(ModelClickWrapper(itemClickListener))

            ModuleType.GRID -> VideoCompatModel_()
                    .ids("VideoData", video.uuid, moduleType.label)
                    .type(VideoGridModel.LayoutType.GRID)
                    .video(video)
                    .clickListener(ModelClickWrapper(itemClickListener))
                    .spanSizeOverride(GridSpanSizeOverride(context, 2, 2, 2))

            else -> null
        }
    }

    /**
     * The listener posts PlaylistOpened and then navigates to the playlist. Module types without a
     * branch return null.
     */
    protected fun translate(moduleType: ModuleType, playlist: PlaylistData): EpoxyModel<*>? {
        val clickListener = View.OnClickListener { v ->
            appBus.post(AnalyticsEvent.PlaylistOpened(playlist, screenProvider.leadStatus, playlist.trackingTitle))
            val navController = Navigation.findNavController(v)
            navController.navigateToPlaylist(playlist)
        }

        return when (moduleType) {
            ModuleType.VLIST -> PlaylistVListModel_()
                    .title("PlaylistData", playlist.uuid, moduleType.label)
                    .playlist(playlist)
                    .clickListener(clickListener)

            ModuleType.VLIST_FEATURED -> PlaylistFeaturedListModel_()
                    .withStringId("PlaylistData", playlist.uuid, moduleType.label)
                    .playlist(playlist)
                    .clickListener(clickListener)

            HLIST -> PlaylistHorizontalModel_()
                    .title("PlaylistData", playlist.uuid, moduleType.label)
                    .playlist(playlist)
                    .clickListener(clickListener)

            ModuleType.GRID -> PlaylistGridModel_()
                    .title("PlaylistData", playlist.uuid, moduleType.label)
                    .playlist(playlist)
                    .clickListener(clickListener)
                    .spanSizeOverride(GridSpanSizeOverride(context, 2, 3, 4))

            ModuleType.MINI_GRID -> PlaylistMiniGridModel_()
                    .title("PlaylistData", playlist.uuid, moduleType.label)
                    .playlist(playlist)
                    .clickListener(clickListener)
                    .spanSizeOverride(GridSpanSizeOverride(context, 2, 3, 4))

            else -> null
        }
    }

    /**
     * Chosen by the banner's type string. Unknown types return null and are skipped. Share and
     * feedback handlers take the context from the clicked view.
     */
    protected fun translate(banner: BannerData): EpoxyModel<*>? {
        return when (banner.type) {
            "share-app" -> ShareAppModel_()
                    .text("Share app")
                    .clickListener { model, _, clickedView, _ -> shareUtils.shareApp(clickedView.context, screenProvider.leadStatus) }

            "premium" -> PremiumBannerModel_()
                    .text("Premium banner")
                    .clickListener { v ->
                        appBus.post(AnalyticsEvent.PremiumDiscovered(screenProvider.leadStatus, banner.trackingTitle))
                        // Opens premium products after posting PremiumDiscovered with the banner's
                        // tracking title.
                        v.context.startActivity(appNavigator.showPremiumProducts())
                    }

            "feedback" -> SendFeedbackModel_()
                    .text("Send feedback")
                    .clickListener { model, _, clickedView, _ -> intentBuilder.sendFeedback(clickedView.context) }

            "shuffle" -> ShuffleBannerModel_()
                    .id("Shuffle banner")
                    .clickListener { _ -> callbacks?.onShuffleClick() }

            else -> null
        }
    }

    /**
     * Text is shown only in VLIST, as plain text, and in VLIST_DISMISSABLE, as an info card with
     * an icon. A module with no type returns null.
     */
    protected fun translate(item: ModuleData<Any>, textData: TextData): EpoxyModel<*>? {
        return when (item.moduleType ?: return null) {
            VLIST -> TextModel_()
                    .id(item.trackingTitle)
                    .text(textData.text)

            VLIST_DISMISSABLE -> InfoCardModel_()
                    .id(item.trackingTitle)
                    .text(textData.text)
                    .iconUrl(textData.icon)

            else -> null
        }
    }

    /**
     * Only HLIST and MINI_GRID modules show artist previews. A click posts ArtistPreviewPlayed
     * with the current lead status and starts the preview activity.
     */
    protected fun translate(moduleType: ModuleType, artistPreview: ArtistPreviewData): EpoxyModel<*>? {

        return when (moduleType) {
            HLIST,
            MINI_GRID -> ArtistPreviewCompatModel_()
                    .artistName("Artist Preview ${artistPreview.artist.uuid}")
                    .artistPreview(artistPreview)
                    .clickListener { v ->
                        appBus.post(AnalyticsEvent.ArtistPreviewPlayed(artistPreview.artist, screenProvider.leadStatus))
                        v.context.startActivity(appNavigator.showArtistPreview(artistPreview.artist))
                    }
                    .spanSizeOverride(GridSpanSizeOverride(context, 3, 3, 6))

            else -> null
        }
    }

    /**
     * Optional hooks set through callbacks.
     */
    interface Callbacks {
        /**
         * Called after every video click, whether the video played or the premium screen opened.
         */
        fun onVideoClick(video: VideoData)
        /**
         * Called only from the shuffle banner.
         */
        fun onShuffleClick()
    }
}
