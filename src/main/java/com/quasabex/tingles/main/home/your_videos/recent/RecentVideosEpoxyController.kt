/*
 * Builds the recent-videos list: one video row per item, then a shuffle banner for premium users
 * or a premium upsell for others, then a share-app row. Tapping an unlocked row plays it and
 * queues the unlocked videos below it, in current adapter order. Tapping a locked row logs a
 * premium discovery and opens the premium products screen. callbacks and screenProvider are read
 * only inside click listeners, so both must be assigned before the user taps anything.
 */
package com.quasabex.tingles.main.home.your_videos.recent

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.epoxy.PlaylistProvider
import com.quasabex.tingles.main.epoxy.PremiumBannerModel_
import com.quasabex.tingles.main.epoxy.ShareAppModel_
import com.quasabex.tingles.main.epoxy.ShuffleBannerModel_
import com.quasabex.tingles.main.epoxy.VideoListModel
import com.quasabex.tingles.main.epoxy.VideoVlistModel
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class RecentVideosEpoxyController @Inject constructor(
    private val playerConnection: PlayerConnection,
    private val appNavigator: Navigator,
    private val monetizationRepository: MonetizationRepository,
    private val appBus: AppBus,
    private val shareUtils: ShareManager
) : TypedEpoxyController<List<VideoData>>() {

    /**
     * Must be set before a shuffle banner is clicked, or the access throws.
     */
    lateinit var callbacks: Callbacks
    lateinit var screenProvider: LeadStatusProvider

    // Unlocked videos of the models from the given position onwards
    private fun getVideos(list: List<EpoxyModel<*>>, index: Int): List<VideoData> {
        // Example: models [V0, V1, Banner, V2] from index 1 give [V1, V2] when Banner is no
        // PlaylistProvider and no video is locked; the model at the index itself is included.
        return list
            .drop(index)
            .mapNotNull {
                if (it is PlaylistProvider && !it.getPlaylist().isLocked) {
                    it.getPlaylist()
                } else {
                    null
                }
            }
    }

    override fun buildModels(items: List<VideoData>) {
        val itemClickListener: (VideoVlistModel, DataBindingEpoxyModel.DataBindingHolder, View, Int) -> Unit =
            { item, _, view, position ->
                if (item.getPlaylist().isLocked) {
                    // The locked video's own trackingTitle is reported as the discovery source,
                    // unlike the banner below, which always reports RecentVideos.
                    appBus.post(
                        AnalyticsEvent.PremiumDiscovered(
                            screen = screenProvider.leadStatus,
                            discoverySource = item.getPlaylist().trackingTitle
                        )
                    )

                    view.context.startActivity(appNavigator.showPremiumProducts())
                } else {
                    // position is an adapter position, so banners before it count the same as in
                    // copyOfModels, and the result starts with the clicked video.
                    val videos = getVideos(adapter.copyOfModels, position)

                    // The clicked video itself is not part of the queue
                    playerConnection.playVideo(
                        item.getPlaylist(),
                        videos.drop(1),
                        source = screenProvider.leadStatus
                    )
                }
            }

        // Each row's id comes from the video uuid, so Epoxy keeps a row's identity stable across
        // rebuilds.
        val modelsList = mutableListOf<EpoxyModel<*>>().also {
            items.forEach { video ->
                it.add(
                    VideoListModel()
                        .withStringId("VideoListModel", video.uuid)
                        .video(video)
                        .itemClickListener(itemClickListener)
                )
            }
        }

        // Premium: the shuffle banner becomes the fourth row only when more than three videos
        // exist, e.g. five videos give V0, V1, V2, Shuffle, V3, V4.
        if (monetizationRepository.isPremium() && modelsList.size > 3) {
            ShuffleBannerModel_()
                .id("Shuffle banner")
                .clickListener {
                    callbacks.onShuffleClick()
                }
                .also {
                    modelsList.add(3, it)
                }
        }

        if (modelsList.isNotEmpty() && !monetizationRepository.isPremium()) {
            PremiumBannerModel_()
                .text("Premium banner")
                .clickListener {
                    appBus.post(
                        AnalyticsEvent.PremiumDiscovered(
                            screen = screenProvider.leadStatus,
                            discoverySource = VideoSource.RecentVideos.name
                        )
                    )

                    it.context.startActivity(appNavigator.showPremiumProducts())
                }
                .also {
                    // Non-premium: with more than three videos the upsell becomes the fourth row,
                    // otherwise it is appended, e.g. two videos give V0, V1, Premium.
                    if (modelsList.size > 3) {
                        modelsList.add(3, it)
                    } else {
                        modelsList.add(it)
                    }
                }
        }

        add(modelsList)

        // The share row follows every other model and is left out when there are no videos.
        if (items.isNotEmpty()) {
            add(
                ShareAppModel_()
                    .text("Share app")
                    .clickListener { view ->
                        shareUtils.shareApp(view.context, screenProvider.leadStatus)
                    }
            )
        }
    }

    interface Callbacks {
        fun onShuffleClick()
    }
}
