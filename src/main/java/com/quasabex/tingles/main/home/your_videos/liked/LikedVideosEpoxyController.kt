/*
 * Builds the Epoxy model list for the liked-videos screen from a list of VideoData, with one row
 * per video, an optional shuffle or premium banner spliced in at position 3 and a share-app row at
 * the end. Row clicks either send the user to the premium products screen or start playback
 * through PlayerConnection, queueing the unlocked videos that follow. Share, remove and shuffle
 * clicks are passed to the Callbacks that the host sets. Both callbacks and screenProvider are
 * lateinit, so they must be assigned before buildModels runs or any click arrives.
 */
package com.quasabex.tingles.main.home.your_videos.liked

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
import com.quasabex.tingles.main.epoxy.LikedVideoListModel
import com.quasabex.tingles.main.epoxy.PlaylistProvider
import com.quasabex.tingles.main.epoxy.PremiumBannerModel2
import com.quasabex.tingles.main.epoxy.ShareAppModel2
import com.quasabex.tingles.main.epoxy.ShuffleBannerModel2
import com.quasabex.tingles.main.epoxy.VideoVlistModel2
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class LikedVideosEpoxyController @Inject constructor(
    private val playerConnection: PlayerConnection,
    private val appNavigator: Navigator,
    private val monetizationRepository: MonetizationRepository,
    private val appBus: AppBus,
    private val shareUtils: ShareManager
) : TypedEpoxyController<List<@JvmSuppressWildcards VideoData>>() {

    interface Callbacks {
        fun onShuffleClicked()
        fun onVideoClicked(videoItem: VideoData)
        fun onVideoRemoveClicked(videoItem: VideoData)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; the fragment
     * assigns it in onViewCreated.
     */
    lateinit var callbacks: Callbacks
    /**
     * Supplies the lead status used both for analytics events and as the playback source.
     */
    lateinit var screenProvider: LeadStatusProvider

    override fun buildModels(items: List<VideoData>) {

        // The index is the clicked model's adapter position, so it counts banners as well as video
        // rows.
        val clickListener: (VideoVlistModel2, DataBindingEpoxyModel.DataBindingHolder, View, Int) -> Unit =
            { item, _, view, index ->
                when {
                    item.getPlaylist().isLocked -> {
                        appBus.post(AnalyticsEvent.PremiumDiscovered(screenProvider.leadStatus, item.getPlaylist().trackingTitle))
                        view.context.startActivity(appNavigator.showPremiumProducts())
                    }
                    else -> {
                        // Queue the unlocked videos that follow the clicked one
                        this.getVideos(adapter.copyOfModels, index).let {
                            // The clicked item leads the list returned by getVideos, so drop(1)
                            // leaves only the queue after it.
                            playerConnection.playVideo(
                                item.getPlaylist(),
                                it.drop(1),
                                source = screenProvider.leadStatus
                            )
                        }
                    }
                }
            }

        items
            .mapTo(ArrayList<EpoxyModel<*>>()) {
                LikedVideoListModel()
                    .id("LikedVideoListModel", it.uuid)
                    .video2(it)
                    .itemClickListener(
                        object : VideoVlistModel2.VideoOptionsListener {
                            // Share clicks are routed to onVideoClicked, which the fragment uses
                            // to share the video.
                            override fun onShareClicked(item: VideoData) {
                                callbacks.onVideoClicked(item)
                            }

                            override fun onRemoveClicked(item: VideoData) {
                                callbacks.onVideoRemoveClicked(item)
                            }
                        })
                    .callbackListener(clickListener)
            }
            .apply {

                // Only premium users with more than three liked videos get the shuffle banner,
                // placed after the first three rows; for example, with five videos it sits at
                // index 3 and the videos move to 0–2 and 4–5.
                if (monetizationRepository.isPremium() && this.size > 3) {
                    ShuffleBannerModel2()
                        .id("Shuffle banner")
                        .clickListener { _ ->
                            callbacks.onShuffleClicked()
                        }
                        .let { this.add(3, it) }
                }

                // Users without premium get a banner promoting it
                if (this.isNotEmpty() && !monetizationRepository.isPremium()) {
                    val premiumBanner = PremiumBannerModel2()
                        .text("Premium banner")
                        .clickListener { view ->
                            appBus.post(AnalyticsEvent.PremiumDiscovered(screenProvider.leadStatus,
                                VideoSource.LikedVideos.name))
                            view.context.startActivity(appNavigator.showPremiumProducts())
                        }
                    // With three or fewer videos, index 3 may not exist, so the banner is appended
                    // instead; for example, with two videos it lands at index 2.
                    if (this.size > 3) this.add(3, premiumBanner) else this.add(premiumBanner)
                }
            }
            .apply {
                // The whole list, banners included, is added to the controller in one step after
                // the banners are spliced in.
                this@LikedVideosEpoxyController.add(this)
            }

        // The share-app row always comes last, after every video and banner.
        if (items.isNotEmpty()) {
            ShareAppModel2()
                .text("Share app")
                .clickListener { v -> shareUtils.shareApp(v.context, screenProvider.leadStatus) }
                .apply {
                    this@LikedVideosEpoxyController.add(this)
                }
        }
    }

    /**
     * Models before the position are dropped, and models that aren't PlaylistProvider, or whose
     * playlist is locked, are skipped. This leaves the clicked video followed by the later
     * unlocked ones.
     */
    private fun getVideos(models: List<EpoxyModel<*>>, position: Int): List<VideoData> {
        return models.drop(position)
            .mapNotNull {
                when (it) {
                    is PlaylistProvider -> if (it.getPlaylist().isLocked) null else it.getPlaylist()
                    else -> null
                }
            }
    }
}
