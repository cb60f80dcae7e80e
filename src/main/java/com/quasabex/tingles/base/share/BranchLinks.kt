/*
 * Builds the Branch content objects and link properties used to create share links for the app as
 * a whole, a single video or a single artist. Each kind comes as a pair: a universal object
 * describing the content, and a LinkProperties naming the channel and feature. ShareManager passes
 * both into its short-link call. Video and artist objects repeat the same uuid in the canonical
 * identifier, the canonical address, the custom metadata and, for link properties, the tag.
 */
package com.quasabex.tingles.base.share

import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

object BranchLinks {
    /**
     * Only a title is set, so the app link carries no canonical identifier or metadata.
     */
    fun appUniversalObject() =
            BranchUniversalObject()
                    .setTitle("Tingles")

    fun appLinkProperties() =
            LinkProperties()
                    .setChannel("android")
                    .setFeature("share-app")

    fun videoUniversalObject(video: VideoData) =
            BranchUniversalObject()
                    .setCanonicalIdentifier("video/${video.uuid}")
                    .setCanonicalUrl("https://www.asmrvideos.example/video/${video.uuid}")
                    .setTitle("${video.title} - Tingles")
                    .setContentDescription("All your favorite ASMRtists in a dedicated ASMR app!")
                    .setContentImageUrl(video.thumbnailImage)
                    .setContentMetadata(ContentMetadata().apply {
                        // The type entry marks which of the two metadata layouts, video or artist,
                        // this link carries.
                        addCustomMetadata("type", "video")
                        addCustomMetadata("video_uuid", video.uuid)
                        addCustomMetadata("artist_name", video.artist.name)
                        addCustomMetadata("artist_image", video.artist.profileImage)
                        // The dollar sign is escaped so that Kotlin keeps the literal
                        // $fallback_url key, which Branch reserves, instead of reading it as a
                        // string template.
                        addCustomMetadata("\$fallback_url", "https://www.asmrvideos.example/video/${video.uuid}")
                    })

    fun videoLinkProperties(video: VideoData) = LinkProperties()
            .setChannel("android")
            .setFeature("share-video")
            .addTag(video.uuid)

    fun artistUniversalObject(artist: ArtistData): BranchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier("artist/${artist.uuid}")
            .setCanonicalUrl("https://www.asmrvideos.example/artist/${artist.uuid}")
            .setTitle("${artist.name} - Tingles")
            .setContentDescription("All your favorite ASMRtists in a dedicated ASMR app!")
            .setContentImageUrl(artist.profileImage)
            .setContentMetadata(ContentMetadata().apply {
                addCustomMetadata("type", "artist")
                addCustomMetadata("artist_uuid", artist.uuid)
                addCustomMetadata("\$fallback_url", "https://www.asmrvideos.example/artist/${artist.uuid}")
            })

    fun artistLinkProperties(artist: ArtistData) =
            LinkProperties()
                    .setChannel("android")
                    .setFeature("share-artist")
                    .addTag(artist.uuid)

}
