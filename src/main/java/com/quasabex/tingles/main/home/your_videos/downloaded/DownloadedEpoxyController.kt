/*
 * Builds the Epoxy model list for the downloaded videos page from a list of Download items. Each
 * download becomes a DownloadedVideoListModel whose option actions go to DownloadedCallbacks and
 * whose click either opens the premium products screen for a locked video or starts playback
 * through PlayerConnection with the following videos as the queue. Premium users get a shuffle
 * banner and other users a premium banner, and a share-app model closes any non-empty list.
 * callbacks and screenProvider are lateinit and must be set before models are built or clicked.
 */
package com.quasabex.tingles.main.home.your_videos.downloaded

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
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.epoxy.DownloadedVideoListModel
import com.quasabex.tingles.main.epoxy.DownloadedVideoVlistModel
import com.quasabex.tingles.main.epoxy.PlaylistProvider
import com.quasabex.tingles.main.epoxy.PremiumBannerModel2
import com.quasabex.tingles.main.epoxy.ShareAppModel2
import com.quasabex.tingles.main.epoxy.ShuffleBannerModel_
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class DownloadedEpoxyController @Inject constructor(
    private val playerConnection: PlayerConnection,
    private val appNavigator: Navigator,
    private val monetizationRepository: MonetizationRepository,
    private val appBus: AppBus,
    private val shareUtils: ShareManager
) : TypedEpoxyController<List<Download>>() {

    lateinit var callbacks: DownloadedCallbacks

    lateinit var screenProvider: LeadStatusProvider

    /**
     * Skips the first items models and keeps the playlist of each remaining PlaylistProvider model
     * that is not locked, so other models and locked videos drop out of the queue.
     */
    private fun getVideos(itemsList: List<EpoxyModel<*>>, items: Int): List<VideoData> =
        itemsList.drop(items).mapNotNull {
            if (it is PlaylistProvider && !it.getPlaylist().isLocked) it.getPlaylist() else null
        }

    override fun buildModels(data: List<Download>) {
        val onVideoClick = { item: DownloadedVideoVlistModel,
                             _: DataBindingEpoxyModel.DataBindingHolder,
                             view: View,
                             position: Int ->
            if (item.getPlaylist().isLocked) {
                // Locked videos are not played; the premium discovery is reported with the video's
                // tracking title and the products screen opens instead.
                appBus.post(
                    AnalyticsEvent.PremiumDiscovered(
                        screenProvider.leadStatus,
                        item.getPlaylist().trackingTitle
                    )
                )
                view.context.startActivity(
                    appNavigator.showPremiumProducts()
                )
            } else {
                // Example: with unlocked video models at positions 0 to 3 and a click at position
                // 1, getVideos keeps the videos at 1, 2 and 3, and drop(1) removes the clicked
                // one, leaving 2 and 3 as the queue that follows it.
                playerConnection.playVideo(
                    video = item.getPlaylist(),
                    playlist = getVideos(adapter.copyOfModels, position).drop(1),
                    source = screenProvider.leadStatus
                )
            }
        }
        // Each download maps to exactly one model, so nothing is filtered out here.
        val items = data.mapNotNull {
            val data = it

            DownloadedVideoListModel()
                .setKeywords(
                    "DownloadedVideoListModel",
                    data.request.id
                )
                .downloadedItem(data)
                .setStyle(object : DownloadedVideoVlistModel.VideoOptionsListener {
                    // Delete is forwarded to onItemClick, share to onItemPlay and retry to
                    // onItemMore.
                    override fun onDownloadDelete(view: View, downloadedItem: Download) {
                        callbacks.onItemClick(view, downloadedItem)
                    }

                    override fun onDownloadShare(view: View, downloadedItem: Download) {
                        callbacks.onItemPlay(view, downloadedItem)
                    }

                    override fun onDownloadRetry(view: View, downloadedItem: Download) {
                        callbacks.onItemMore(view, downloadedItem)
                    }
                })
                .setCallbackListener(onVideoClick)
        }.toMutableList<EpoxyModel<*>>()
        // For premium users with more than three downloads, the shuffle banner goes in at index 3,
        // right after the first three videos; with three or fewer it is left out.
        if (monetizationRepository.isPremium() && items.size > 3) {
            items.add(
                3,
                ShuffleBannerModel_()
                    .id("Shuffle banner")
                    .clickListener(
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                callbacks.onShuffleClick()
                            }
                        }

                    )
            )
        }
        // Non-premium users with at least one download get the premium banner: at index 3 when
        // there are more than three items, otherwise appended at the end, so after two videos it
        // becomes the third model.
        if (!items.isEmpty() && !monetizationRepository.isPremium()) {
            // run yields the built banner model, which apply then inserts into the list.
            items.run {
                PremiumBannerModel2()
                    .text("Premium banner")
                    .clickListener(
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Reports the premium discovery with the downloaded videos source
                                // before opening the products screen.
                                appBus.post(
                                    AnalyticsEvent.PremiumDiscovered(
                                        screenProvider.leadStatus,
                                        VideoSource.downloadedVideos()
                                    )
                                )
                                view.context.startActivity(appNavigator.showPremiumProducts())
                            }
                        }
                    )
            }.apply {
                if (items.size > 3) items.add(3, this) else items.add(this)
            }
        }
        // All video and banner models are added first so the share model built below always comes
        // last.
        add(items)
        // Added only when there is at least one download, so an empty list builds no models at
        // all.
        if (!data.isEmpty()) ShareAppModel2()
            .text("Share app")
            .clickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        shareUtils.shareApp(view.context, screenProvider.leadStatus)
                    }
                }

            )
            .apply(::add)
    }

    /**
     * Interface to process events from the epoxy controller.
     */
    interface DownloadedCallbacks {

        fun onItemClick(view: View, item: Download)

        fun onItemPlay(view: View, item: Download)

        fun onItemMore(view: View, item: Download)

        /**
         * Called from the shuffle banner; the other three methods receive the download whose
         * option was used.
         */
        fun onShuffleClick()
    }
}
