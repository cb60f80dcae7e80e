/*
 * Adds the column with a 0 default so existing rows satisfy NOT NULL, then hands the same
 * connection to the shared backfill.
 */
package com.quasabex.tingles.data.persistent.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration 1 -> 3: add `duration` to `video_playback_history`.
 */
object AddDurationMigration : Migration(1, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `video_playback_history` ADD `duration` INTEGER NOT NULL DEFAULT 0"
        )
        // Has to follow the ALTER, because the backfill's UPDATE writes the duration column that
        // statement creates.
        MigrationRegistry.getBackfillMigration().backfillDuration(database, 1, 3)
    }
}
