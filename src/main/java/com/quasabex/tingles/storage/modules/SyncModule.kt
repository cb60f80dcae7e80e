/*
 * Declares the Realm module for eleven action classes and its migration. The migration has one
 * step, for files below version 1, which creates the RealmActionBatchUpdateFollowedArtists class
 * with its four fields. The other ten listed classes get no schema change here. Any later schema
 * change would need its own oldVersion check after this one.
 */
package com.quasabex.tingles.storage.modules

import app.core.data.storage.models.actions.RealmActionAddVideoToPlaylist
import app.core.data.storage.models.actions.RealmActionBatchUpdateFollowedArtists
import app.core.data.storage.models.actions.RealmActionCreatePlaylist
import app.core.data.storage.models.actions.RealmActionDeletePlaylist
import app.core.data.storage.models.actions.RealmActionFavoriteVideo
import app.core.data.storage.models.actions.RealmActionFollowArtist
import app.core.data.storage.models.actions.RealmActionRemoveVideoFromPlaylist
import app.core.data.storage.models.actions.RealmActionUnfavoriteVideo
import app.core.data.storage.models.actions.RealmActionUnfollowArtist
import app.core.data.storage.models.actions.RealmActionUpdatePlaybackHistory
import app.core.data.storage.models.actions.RealmActionUpdatePlaylist
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        RealmActionFollowArtist::class,
        RealmActionUpdatePlaybackHistory::class,
        RealmActionRemoveVideoFromPlaylist::class,
        RealmActionUpdatePlaylist::class,
        RealmActionBatchUpdateFollowedArtists::class,
        RealmActionCreatePlaylist::class,
        RealmActionDeletePlaylist::class,
        RealmActionAddVideoToPlaylist::class,
        RealmActionUnfavoriteVideo::class,
        RealmActionFavoriteVideo::class,
        RealmActionUnfollowArtist::class
    ]
)
class SyncModule {
    class SyncMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            val schema = realm.schema
            // Runs only for a version 0 file. A file already at version 1 or higher skips the
            // table creation.
            if (oldVersion < 1) {
                schema.create("RealmActionBatchUpdateFollowedArtists").apply {
                    // With a String primary key, each action row has a distinct id.
                    addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    addField("createdAt", Long::class.javaPrimitiveType)
                    // Both uuid sets are stored as single String fields, not as lists. How the
                    // uuids are packed into them is decided outside this schema.
                    addField("followArtistUuids", String::class.java)
                    addField("unfollowArtistUuids", String::class.java)
                }
            }
        }
    }

    companion object
}
