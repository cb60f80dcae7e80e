/*
 * Declares the Realm module for subscriptions, videos, artists, searches, products, playlists,
 * playback history and artist previews, and migrates older files up to schema 19. migrate runs a
 * chain of blocks, each guarded by oldVersion < n, from top to bottom, so a file at version k
 * applies every step from k+1 onward in order. For example, a file at 17 runs only the steps for
 * 18 and 19. Later steps read or rename fields that earlier ones add, so the blocks must stay in
 * ascending order and new steps go at the end.
 */
package com.quasabex.tingles.storage.modules

import app.core.data.storage.models.RealmArtist
import app.core.data.storage.models.RealmArtistPreview
import app.core.data.storage.models.RealmPerformedSearch
import app.core.data.storage.models.RealmPlaybackHistory
import app.core.data.storage.models.RealmPlaylist
import app.core.data.storage.models.RealmProducts
import app.core.data.storage.models.RealmSubscription
import app.core.data.storage.models.RealmVideo
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        RealmSubscription::class,
        RealmVideo::class,
        RealmArtist::class,
        RealmPerformedSearch::class,
        RealmProducts::class,
        RealmPlaylist::class,
        RealmPlaybackHistory::class,
        RealmArtistPreview::class
    ]
)
class UserDataModule {
    class UserDataMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            val schema = realm.schema
            if (oldVersion < 2) {
                // No transform fills this field, so existing subscriptions keep the default value.
                schema.get("RealmSubscription")
                        .addField("createdAt", Long::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            }

            if (oldVersion < 3) {
                // RealmArtistLink is not in this module's class list, so its table is dropped
                // together with its rows.
                schema.remove("RealmArtistLink")
            }

            if (oldVersion < 4) {
                // Keyed by term, so each search term can be stored only once.
                schema.create("RealmPerformedSearch").apply {
                    addField("term", String::class.java, FieldAttribute.PRIMARY_KEY)
                    addField("performedAt", Long::class.javaPrimitiveType)
                }
            }

            if (oldVersion < 5) {
                schema.get("RealmArtist")
                        .addField("patreonUrl", String::class.java)
                        .addField("paypalUrl", String::class.java)
                        .addField("shareUrl", String::class.java)
            }

            if (oldVersion < 6) {
                schema.get("RealmVideo")
                        .addField("duration", Long::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            }

            if (oldVersion < 7) {
                val artist = schema.get("RealmArtist")
                artist.addField("supporterNote", String::class.java)

                // Keyed by artistUuid, which allows at most one products row per artist.
                schema.create("RealmProducts").apply {
                    addField("artistUuid", String::class.java, FieldAttribute.PRIMARY_KEY)
                    addField("silver", String::class.java)
                    addField("gold", String::class.java)
                }
            }

            if (oldVersion < 8) {
                val video = schema.get("RealmVideo")
                video.addField("isExclusive", Boolean::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            }

            if (oldVersion < 9) {
                val artist = schema.get("RealmArtist")
                artist.addField("thumbnailBig", String::class.java)
            }

            if (oldVersion < 10) {
                schema.get("RealmProducts").apply {
                    addField("goldPremium", String::class.java)
                    addField("freeTrialEnabled", Boolean::class.javaPrimitiveType)
                }
            }

            if (oldVersion < 11) {
                val video = schema.get("RealmVideo")
                video.addField("playCount", Long::class.javaPrimitiveType)
                video.addField("lastPlayedAt", Long::class.javaPrimitiveType)
                video.addField("isFavorited", Boolean::class.javaPrimitiveType)
                // Runs after the three fields are added, so VideoStatsTransform sees them on every
                // video.
                video.transform(VideoStatsTransform)
            }

            if (oldVersion < 12) {
                val video = schema.get("RealmVideo")
                video.addField("ageRestricted", Boolean::class.javaPrimitiveType)
            }

            if (oldVersion < 13) {
                schema.create("RealmPlaylist").apply {
                    addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    addField("title", String::class.java)
                    addField("createdAt", Long::class.javaPrimitiveType)
                    addField("lastUpdatedAt", Long::class.javaPrimitiveType)
                    // The videos list links to the RealmVideo schema, so RealmVideo must already
                    // exist. The field renames in step 18 leave this link in place.
                    addRealmListField("videos", schema.get("RealmVideo"))
                }
            }

            if (oldVersion < 14) {
                val playlist = schema.get("RealmPlaylist")
                playlist.addField("remoteId", String::class.java)
            }

            if (oldVersion < 15) {
                val playlist = schema.get("RealmPlaylist")
                // Comes after step 14 adds remoteId, so PlaylistTransform sees that field.
                playlist.transform(PlaylistTransform)
            }

            if (oldVersion < 16) {
                // There is no primary key, so a video may have many history rows. The index on
                // timestamp supports lookups by time.
                schema.create("RealmPlaybackHistory").apply {
                    addField("videoId", String::class.java)
                    addField("creatorId", String::class.java)
                    addField("timestamp", Long::class.javaPrimitiveType, FieldAttribute.INDEXED)
                }
            }

            if (oldVersion < 17) {
                schema.create("RealmArtistPreview").apply {
                    addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    addField("createdAt", Long::class.javaPrimitiveType)
                }
            }

            // Reshapes products and moves identifier names to uuid across artist, video, artist
            // preview, playback history and subscription. The RealmVideo changes match
            // DownloadModule's version 1 step.
            if (oldVersion < 18) {
                val products = schema.get("RealmProducts")
                products.removeField("silver")
                products.removeField("freeTrialEnabled")
                products.addField("goldPremiumYearly", String::class.java)

                val artist = schema.get("RealmArtist")
                // The products link needs RealmProducts to exist, and step 7 created it.
                artist.addRealmObjectField("products", schema.get("RealmProducts"))
                artist.removeField("channel")

                artist.renameField("id", "uuid")
                artist.renameField("thumbnail", "thumbnailUrl")
                artist.renameField("thumbnailBig", "thumbnailBigUrl")
                // Runs after the renames and the new products field. The transform therefore sees
                // uuid, thumbnailUrl, thumbnailBigUrl and products, and it also receives the
                // DynamicRealm.
                artist.transform(ArtistProductsTransform(realm))

                val video = schema.get("RealmVideo")
                video.removeField("videoId")
                video.renameField("id", "uuid")
                video.renameField("creatorId", "artistUuid")
                video.renameField("thumbnail", "thumbnailUrl")

                val artistPreview = schema.get("RealmArtistPreview")
                artistPreview.renameField("id", "uuid")

                val playbackHistory = schema.get("RealmPlaybackHistory")
                playbackHistory.renameField("videoId", "videoUuid")
                playbackHistory.renameField("creatorId", "artistUuid")

                val sub = schema.get("RealmSubscription")
                sub.removeField("channelId")
                sub.renameField("id", "artistUuid")

                // RealmArtistInfo is not in the module's class list, so removing it drops its
                // table and rows.
                schema.remove("RealmArtistInfo")
            }

            if (oldVersion < 19) {
                val video = schema.get("RealmVideo")
                video.addField("favoritedAt", Long::class.javaPrimitiveType)
                // FavoritedAtTransform reads isFavorited, added in step 11, so the removal must
                // follow it. This mirrors DownloadModule's version 2 step, with the per-object
                // logic held in FavoritedAtTransform.
                video.transform(FavoritedAtTransform)
                video.removeField("isFavorited")
            }
        }
    }

    companion object
}
