/*
 * Activity started from a shortcut. It builds a playlist from the followed artists' videos, opens
 * the playlist cache's current video, and closes itself in every outcome. onCreate injects
 * dependencies, then chains followedArtists, videosOf and playlistOf, and uses the main-thread
 * scheduler before delivering the result to playShortcutVideos. playShortcutVideos caches the
 * videos and subscribes to currentVideo(), whose result openFirstVideo handles. Any empty or
 * failed result shows the not-loaded toast and finishes. Both subscriptions go to one
 * CompositeDisposable, and onDestroy calls its a() method.
 */
package com.quasabex.tingles.stream.shortcut

import android.os.Bundle
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.analytics.events.ShortcutOpened
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.common.resources.DownloadResource
import com.quasabex.tingles.core.content.DownloadItem
import com.quasabex.tingles.core.repositories.FollowRepository
import com.quasabex.tingles.core.repositories.StreamRepository
import com.quasabex.tingles.core.repositories.models.Video
import com.quasabex.tingles.core.services.PlaylistCache
import com.quasabex.tingles.core.tracking.DiscoverySource
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.core.utils.ErrorLogger
import com.quasabex.tingles.core.utils.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ShortcutEntryActivity : BaseActivity() {

    @Inject
    lateinit var repository: StreamRepository

    @Inject
    lateinit var streamRepository: StreamRepository

    @Inject
    lateinit var playlistCache: PlaylistCache

    @Inject
    lateinit var followRepository: FollowRepository

    private var disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the chain below, because the lateinit repositories throw if they are
        // read before injection.
        DaggerShortcutEntryComponent.builder().apply {
            appComponent(TinglesApplication.appComponent())
            build().inject(this@ShortcutEntryActivity)
        }

        // The Consumer<Throwable> shows the not-loaded toast and finishes. subscribe's error
        // handler separately logs through ErrorLogger.
        disposable.b(
            followRepository.followedArtists()
                .c { artists -> repository.videosOf(artists) }
                .c { videos -> streamRepository.playlistOf(videos) }
                .a(AndroidSchedulers.mainThread())
                .a(Consumer<Throwable> { showVideosNotLoaded() })
                .subscribe(this::playShortcutVideos, ErrorLogger.Companion::log)
        )

        // Tracked as soon as loading starts, before any result arrives, so an open is counted even
        // when loading fails.
        tracker().track(ShortcutOpened())
    }

    override fun onDestroy() {
        disposable.a()
        super.onDestroy()
    }

    /**
     * Shows a not loaded message on the activity.
     */
    private fun showVideosNotLoaded() {
        // finish follows the toast, so every not-loaded path also closes the activity.
        ToastHelper.show(context(), R.string.videos_not_loaded)
        finish()
    }

    /**
     * Caches the item's videos as the playlist and waits for the video to open.
     */
    private fun playShortcutVideos(item: DownloadItem) {
        // An empty list caches nothing and subscribes to nothing.
        if (item.videos.isEmpty()) {
            // Nothing to play
            showVideosNotLoaded()
            return
        }
        // The videos are cached before currentVideo() is subscribed to. They are tagged with the
        // outside-trigger screen and the shortcut discovery source.
        playlistCache.cachePlaylist(Screen.OUTSIDE_TRIGGER(), DiscoverySource.Shortcut(), item.videos)

        disposable.b(
            playlistCache.currentVideo()
                .a(AndroidSchedulers.mainThread())
                .a(Consumer<Throwable> { showVideosNotLoaded() })
                .subscribe(this::openFirstVideo, ErrorLogger.Companion::log)
        )
    }

    /**
     * Opens the video of a successful resource, otherwise shows a not loaded message.
     */
    private fun openFirstVideo(resource: DownloadResource<Video>) {
        if (resource.isSuccess()) {
            resource.onSuccess { video -> openVideo(video) }
            // finish comes right after the onSuccess call. A non-success resource goes through
            // showVideosNotLoaded instead, which also finishes.
            finish()
        } else {
            showVideosNotLoaded()
        }
    }
}
