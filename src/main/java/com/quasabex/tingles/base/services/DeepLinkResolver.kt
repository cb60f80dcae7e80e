/*
 * Turns the intent that launched an activity into a LinkResult describing what to open. resolve
 * reads the intent's data URI and discovery source, then always starts a Branch session through
 * requestBranchMetadata and passes its custom metadata to resolveLink. resolveLink routes by the
 * URI host first (artist, video, playlist, promo) and consults Branch metadata only when no host
 * matched. Artist, video and playlist cases fetch from TinglesApi, map the response, and wrap it
 * through the small result-mapper classes, while promo needs no network call. An empty NullableVal
 * means there is nothing to navigate to, and startBranch creates the Branch auto instance that
 * requestBranchMetadata later obtains with Branch.getInstance().
 */
package com.quasabex.tingles.base.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.messaging.IntentUtils
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.mapper.ArtistMapper
import com.quasabex.tingles.data.mapper.PlaylistMapper
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.TinglesApi
import io.branch.referral.Branch
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class DeepLinkResolver @Inject constructor(
    private val appContext: Context,
    private val tracking: AnalyticsTracker,
    private val tinglesApi: TinglesApi,
    private val artistMapper: ArtistMapper,
    private val videoMapper: VideoResponseMapper,
    private val playlistMapper: PlaylistMapper
) {

    /**
     * Every variant carries the discovery source computed in resolve, and only PromoResult keeps
     * its identifier as a property.
     */
    sealed class LinkResult(val discoverySource: VideoSource) {
        class ArtistResult(uuid: String, discoverySource: VideoSource, val artist: ArtistData):
                LinkResult(discoverySource)
        class VideoResult(uuid: String, discoverySource: VideoSource, val video: VideoData):
                LinkResult(discoverySource)
        class PlaylistResult(uuid: String, discoverySource: VideoSource, val playlist: PlaylistData):
                LinkResult(discoverySource)
        class PromoResult(val promoCode: String, discoverySource: VideoSource):
                LinkResult(discoverySource)
        /**
         * Emitted when the intent has no URI and IntentUtils reports the deep link as already
         * handled.
         */
        class NoneResult(discoverySource: VideoSource): LinkResult(discoverySource)
    }

    fun startBranch()  {
        Branch.getAutoInstance(appContext)
    }

    /**
     * The returned Single fails when the Branch session errors for a tingles open link or when an
     * API fetch fails; every other unmatched case completes with an empty value.
     */
    fun resolve(
        activity: Activity,
        showProgressDialog: () -> Unit
    ): Single<NullableVal<out LinkResult>> {
        val thisIntent = activity.intent
        val uri = activity.intent?.data
        // Computed before any network work and threaded into every result and mapper call, so all
        // outcomes share one source.
        val discoverySource = parseDiscoverySource(thisIntent)

        // The progress dialog appears only when the intent carries a URI, so Branch-only launches
        // without data stay silent.
        uri?.let {
            showProgressDialog()
        }

        // Attempt to fetch Branch data
        return requestBranchMetadata(uri, activity, thisIntent).flatMap { branchMetadata ->
            resolveLink(thisIntent, uri, discoverySource, branchMetadata.value)
        }
    }

    private fun parseDiscoverySource(intent: Intent): VideoSource {
        val campaign = IntentUtils.getCampaign(intent)
        return when {
            isOpenLink(intent.data) -> {
                VideoSource.BranchSource
            }
            campaign != null -> {
                VideoSource.RemoteNotificationSource(campaign)
            }
            else -> {
                VideoSource.DeepLinkSource
            }
        }
    }

    // Request branch metadata and emit the result on the Single
    private fun requestBranchMetadata(
        uri: Uri?,
        activity: Activity,
        intent: Intent
    ): Single<NullableVal<Map<String, String>>> {
        // Every branch of the initSession callback emits exactly once, and the referral parameters
        // are tracked before that, even when the session failed and the metadata may be null.
        return Single.create { emitter ->
            Branch.getInstance().initSession({ referringParams, _, error ->
                // Track referral parameters for Branch
                tracking.trackReferralParams(referringParams?.contentMetadata?.customMetadata)

                if (error == null) {
                    emitter.onSuccess(NullableVal(referringParams?.contentMetadata?.customMetadata))
                } else {
                    // Only open links depend on Branch, so for any other URI a session error falls
                    // back to empty metadata and host routing still runs.
                    if (isOpenLink(uri)) {
                        emitter.onError(IllegalStateException(error.message))
                    } else {
                        emitter.onSuccess(NullableVal.empty())
                    }
                }
            }, intent.data, activity)
        }
    }

    // Resolve a deep link depending on the link type and return a corresponding LinkResult
    private fun resolveLink(
        thisIntent: Intent,
        uri: Uri?,
        discoverySource: VideoSource,
        branchMetadata: Map<String, String>?
    ): Single<NullableVal<out LinkResult>> {
        return when {
            // When the URI is null and the link is not yet handled, this case is skipped and
            // routing falls through to the Branch metadata check.
            uri == null && IntentUtils.isDeepLinkHandled(thisIntent) -> {
                Single.just(NullableVal.of(LinkResult.NoneResult(discoverySource)))
            }

            uri?.host?.lowercase(Locale.ENGLISH) == "artist" -> {
                fetchArtist(uri.pathSegments[0], discoverySource)
            }

            uri?.host?.lowercase(Locale.ENGLISH) == "video" -> {
                fetchVideo(uri.pathSegments[0], discoverySource)
            }

            uri?.host?.lowercase(Locale.ENGLISH) == "playlist" -> {
                fetchPlaylist(uri.pathSegments[0], discoverySource)
            }

            uri?.host?.lowercase(Locale.ENGLISH) == "promo" -> {
                fetchPromo(uri.pathSegments[0], discoverySource)
            }

            branchMetadata != null && branchMetadata.containsKey("type") -> {
                processBranchMetadata(branchMetadata, discoverySource)
            }

            else -> {
                Single.just(NullableVal.empty())
            }
        }
    }

    // Process branch metadata and determine the link type
    private fun processBranchMetadata(
        branchMetadata: Map<String, String>,
        discoverySource: VideoSource
    ): Single<NullableVal<out LinkResult>> {
        // Each type reads its own uuid key, and a missing key, like an unknown or absent type,
        // yields an empty result rather than an error.
        return when (branchMetadata["type"]) {
            "artist" -> {
                val artistUuid = branchMetadata["artist_uuid"]
                if (artistUuid != null) {
                    fetchArtist(artistUuid, discoverySource)
                } else {
                    Single.just(NullableVal.empty())
                }
            }
            "video" -> {
                val videoUuid = branchMetadata["video_uuid"]
                if (videoUuid != null) {
                    fetchVideo(videoUuid, discoverySource)
                } else {
                    Single.just(NullableVal.empty())
                }
            }
            "playlist" -> {
                val playlistUuid = branchMetadata["playlist_uuid"]
                if (playlistUuid != null) {
                    fetchPlaylist(playlistUuid, discoverySource)
                } else {
                    Single.just(NullableVal.empty())
                }
            }
            else -> {
                Single.just(NullableVal.empty())
            }
        }
    }

    // Fetch artist data and map it to an ArtistResult
    private fun fetchArtist(
        artistUuid: String,
        discoverySource: VideoSource
    ): Single<NullableVal<out LinkResult>> {
        // The discovery source name is passed to the mapper, so the mapped artist records how it
        // was found.
        return tinglesApi.getArtist(artistUuid).map {
            artistMapper.map(it, discoverySource.name)
        }.map(ArtistResultMapper(artistUuid, discoverySource)::toResult)
    }

    // Fetch video data and map it to a VideoResult
    private fun fetchVideo(
        videoUuid: String,
        discoverySource: VideoSource
    ): Single<NullableVal<out LinkResult>> {
        return tinglesApi.getVideo(videoUuid).map {
            videoMapper.map(it, null, discoverySource.name)
        }.map(VideoResultMapper(videoUuid, discoverySource)::toResult)
    }

    // Fetch playlist data and map it to a PlaylistResult
    private fun fetchPlaylist(
        playlistUuid: String,
        discoverySource: VideoSource
    ): Single<NullableVal<out LinkResult>> {
        return tinglesApi.getPlaylist(playlistUuid).map {
            playlistMapper.map(it, discoverySource.name)
        }.map(PlaylistResultMapper(playlistUuid, discoverySource)::toResult)
    }

    // Wrap the promo code in a PromoResult
    private fun fetchPromo(promoCode: String, discoverySource: VideoSource): Single<NullableVal<out LinkResult>> {
        return Single.just(NullableVal.of(LinkResult.PromoResult(promoCode, discoverySource)))
    }

    /**
     * These mappers capture the uuid and source so that a one-argument method reference fits
     * Single.map.
     */
    private class ArtistResultMapper(private val uuid: String, private val discoverySource: VideoSource) {
        fun toResult(artist: ArtistData): NullableVal<LinkResult.ArtistResult> {
            return NullableVal.of(LinkResult.ArtistResult(uuid, discoverySource, artist))
        }
    }

    private class VideoResultMapper(private val uuid: String, private val discoverySource: VideoSource) {
        fun toResult(video: VideoData): NullableVal<LinkResult.VideoResult> {
            return NullableVal.of(LinkResult.VideoResult(uuid, discoverySource, video))
        }
    }

    private class PlaylistResultMapper(private val uuid: String, private val discoverySource: VideoSource) {
        fun toResult(playlist: PlaylistData): NullableVal<LinkResult.PlaylistResult> {
            return NullableVal.of(LinkResult.PlaylistResult(uuid, discoverySource, playlist))
        }
    }

    // Matching and categorizing of app URIs
    companion object {
        fun isOpenLink(uri: Uri?): Boolean {
            val isTinglesScheme = isTinglesScheme(uri)
            val isOpenHost = uri?.host?.lowercase(Locale.ENGLISH) == "open"
            return isTinglesScheme && isOpenHost
        }

        fun isTinglesScheme(uri: Uri?): Boolean =
            uri?.scheme?.lowercase(Locale.ENGLISH) == "tingles"
    }

}
