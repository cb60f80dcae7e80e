/*
 * Abstract RoomDatabase subclass exposing four DAO accessors, one each for downloaded-video,
 * liked-video, search-history and playback-history entries.
 */
package com.quasabex.tingles.data.persistent.room

import androidx.room.RoomDatabase
import com.quasabex.tingles.data.persistent.room.dao.LikedVideoDao
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDao
import com.quasabex.tingles.data.persistent.room.dao.VideoHistoryDao
import com.quasabex.tingles.data.persistent.room.dao.VideoPlaybackDao

abstract class TinglesDatabase : RoomDatabase() {
    abstract fun videoHistoryDao(): VideoHistoryDao
    abstract fun likedVideoDao(): LikedVideoDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun videoPlaybackDao(): VideoPlaybackDao
}
