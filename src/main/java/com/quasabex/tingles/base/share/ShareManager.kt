/*
 * Turns an app, artist or video share request into a Branch short link, then copies it to the
 * clipboard, shows a toast and opens the system chooser. Each share method first posts an
 * analytics event on the app bus. It then builds the link on the io scheduler and handles the
 * result on the main thread, and the returned Disposable is the caller's to dispose. Video shares
 * also read the liked and downloaded state in a separate subscription that only feeds the
 * analytics event. When link creation yields null, nothing is copied or shown.
 */
package com.quasabex.tingles.base.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.quasabex.tingles.base.R
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.repositories.DownloadRepository
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.base.utils.rx.observeOnMainThread
import com.quasabex.tingles.base.utils.rx.showLoadingOnDelay
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Generates Branch short links, copies them to the clipboard and opens the share dialog.
 */
class ShareManager @Inject constructor(
        private val appBus: AppBus,
        private var downloadsRepository: DownloadRepository,
        private var likedVideosRepository: LikedVideosRepository) {

    /**
     * Runs both repository lookups and joins their results through LikeDownloadZipper into the
     * pair (liked, downloaded). It emits only once both Singles succeed, and an error in either
     * one fails the whole zip.
     */
    fun observeLikeAndDownloadState(videoUuid: String) =
            Single.zip(likedVideosRepository.isVideoLiked(videoUuid),
                    downloadsRepository.isDownloaded(videoUuid),
                    LikeDownloadZipper)
                    .subscribeOn(Schedulers.io())

    fun shareApp(context: Context, screen: Screen): Disposable {
        appBus.post(AnalyticsEvent.AppShared(screen))
        // The link call blocks, so subscribeOn moves it to the io scheduler. observeOnMainThread
        // then brings the clipboard and startActivity work back to the main thread.
        return generateShortUrl2(context, BranchLinks.appUniversalObject(), BranchLinks.appLinkProperties())
                .toObservable()
                .subscribeOn(Schedulers.io())
                .showLoadingOnDelay(context)
                .observeOnMainThread()
                .subscribe { share ->
                    if (share.value != null) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Tingles Share URL", share.value)
                        clipboard.setPrimaryClip(clip)
                        Toasts.show(context, R.string.share_app_link_copied)

                        context.startActivity(createAppShareIntent(context, share.value as String))
                    }
                }
    }

    /**
     * Takes the universal object from the caller rather than building it with BranchLinks, while
     * the link properties are always the artist ones.
     */
    fun shareArtist(artist: ArtistData, screen: Screen, context: Activity, branchUniversalObject: BranchUniversalObject): Disposable {
        appBus.post(AnalyticsEvent.ArtistShared(artist, screen))
        return generateShortUrl2(context, branchUniversalObject, BranchLinks.artistLinkProperties(artist))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .showLoadingOnDelay(context)
                .observeOnMainThread()
                .subscribe { share ->
                    if (share.value != null) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("{${artist.toString()}.property} Share URL", share
                                .value)
                        clipboard.setPrimaryClip(clip)
                        Toasts.show(context, R.string.share_artist_link_copied)

                        context.startActivity(createArtistShareIntent(context, share.value as String))
                    }
                }
    }

    /**
     * Two independent subscriptions start here, and the analytics one is not returned, so only the
     * link subscription can be disposed by the caller.
     */
    fun shareVideo(video: VideoData, screen: Screen, context: Activity, branchUniversalObject: BranchUniversalObject): Disposable {
        // The like and download state is only read to report the share event
        observeLikeAndDownloadState(video.uuid)
                .subscribe({ state ->
                    val isLiked = state.first
                    val isDownloaded = state.second
                    // The event takes downloaded before liked, the reverse of the order in the
                    // pair.
                    appBus.post(AnalyticsEvent.VideoShared(video, screen, isDownloaded, isLiked))
                }, { })
        return generateShortUrl2(context, branchUniversalObject, BranchLinks.videoLinkProperties(video))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .showLoadingOnDelay(context)
                .observeOnMainThread()
                .subscribe { share ->
                    if (share.value != null) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("{${video.toString()}.title} Share URL", share.value)
                        clipboard.setPrimaryClip(clip)
                        Toasts.show(context, R.string.share_video_link_copied)

                        context.startActivity(createAppShareIntent(context, share.value as String))
                    }
                }
    }

    /**
     * Only the chooser title differs between the artist and app variants.
     */
    private fun createArtistShareIntent(context: Context, url: String) = createShareIntent(context.getString(R.string
            .share_artist_dialog_title), url)

    private fun createAppShareIntent(context: Context, url: String) = createShareIntent(
            context.getString(R.string
            .share_dialog_title), url)

    /**
     * Wraps an ACTION_SEND plain-text intent in a chooser so the user picks the target app, with
     * the given title as the chooser heading.
     */
    private fun createShareIntent(title: String, url: String) =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }.run {
                Intent.createChooser(this, title)
            }


    /**
     * Wraps a synchronous getShortUrl call in a Single. NullableVal lets a missing link pass
     * through as a value, since an RxJava 2 Single may not emit null.
     */
    private fun generateShortUrl2(context: Context, buo: BranchUniversalObject, lp: LinkProperties) =
            Single.create<NullableVal<String>> {
                it.onSuccess(NullableVal(buo.getShortUrl(context, lp, false)))
            }

}
