/*
 * Declares a Realm module holding RealmVideoDownload and RealmVideo, and a migration that moves an
 * older schema forward. Version 1 renames the identifier, creator and thumbnail fields. Version 2
 * replaces the isFavorited flag with a favoritedAt timestamp. Each step is gated on oldVersion, so
 * a version 0 file runs both steps in order.
 */
package com.quasabex.tingles.storage.modules

import app.core.data.storage.models.RealmVideo
import app.core.data.storage.models.RealmVideoDownload
import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.annotations.RealmModule

@RealmModule(classes = [RealmVideoDownload::class, RealmVideo::class])
class DownloadModule {
    class DownloadMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            val schema = realm.schema
            if (oldVersion < 1) {
                schema.get("RealmVideoDownload").renameField("id", "uuid")

                val video = schema.get("RealmVideo")
                video.removeField("videoId")
                video.renameField("id", "uuid")
                video.renameField("creatorId", "artistUuid")
                video.renameField("thumbnail", "thumbnailUrl")
            }

            if (oldVersion < 2) {
                val video = schema.get("RealmVideo")
                video.addField("favoritedAt", Long::class.javaPrimitiveType)
                // Read once before the transform, so every favorited video gets the same
                // timestamp. Unfavorited videos keep the field's default.
                val migratedAt = System.currentTimeMillis()
                video.transform { obj ->
                    if (obj.getBoolean("isFavorited")) {
                        obj.setLong("favoritedAt", migratedAt)
                    }
                }
                // The removal must follow the transform, because the transform still reads
                // isFavorited.
                video.removeField("isFavorited")
            }
        }
    }

    companion object
}
