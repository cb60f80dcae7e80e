/*
 * Supplies the migration array for building the database and a single shared backfill instance
 * that AddDurationMigration fetches while migrating.
 */
package com.quasabex.tingles.data.persistent.room

import androidx.room.migration.Migration

object MigrationRegistry {
    private val backfillMigration = PlaybackDurationBackfill()

    fun getMigrations(): Array<Migration> = arrayOf(AddDurationMigration)

    fun getBackfillMigration(): PlaybackDurationBackfill = backfillMigration
}
