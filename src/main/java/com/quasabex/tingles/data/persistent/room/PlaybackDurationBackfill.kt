/*
 * Sets one fixed duration of 120 on every playback history row, since the UPDATE has no WHERE
 * clause.
 */
package com.quasabex.tingles.data.persistent.room

import androidx.sqlite.db.SupportSQLiteDatabase

class PlaybackDurationBackfill {
    fun backfillDuration(db: SupportSQLiteDatabase, startVersion: Int, endVersion: Int) {
        db.execSQL("UPDATE video_playback_history SET duration = 120")
    }
}
