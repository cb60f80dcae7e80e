/*
 * Dagger module that provides one Room database per component and hands out its DAOs. The DAO
 * providers are unscoped, but each one reads from the single database instance.
 */
package com.quasabex.tingles.data

import android.content.Context
import android.os.Debug
import androidx.room.Room
import com.quasabex.tingles.data.persistent.room.TinglesDatabase
import com.quasabex.tingles.data.persistent.room.MigrationRegistry
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): TinglesDatabase =
        Room.databaseBuilder(context, TinglesDatabase::class.java, "tingles3.db").also {
            with(it) {
                // Registered migrations run first, and Room uses them whenever a path exists
                // between the stored and current versions.
                addMigrations(*MigrationRegistry.getMigrations())
                // When no migration path matches, Room drops and rebuilds the tables, so the
                // stored data is lost instead of the app crashing.
                fallbackToDestructiveMigration()
                // Checked only once, when the singleton is built. A debugger attached later does
                // not allow main-thread queries.
                if (Debug.isDebuggerConnected()) {
                    allowMainThreadQueries()
                }
            }
        }.build()

    @Provides
    fun provideVideoHistoryDao(db: TinglesDatabase) = db.videoHistoryDao()

    @Provides
    fun provideLikedVideoDao(db: TinglesDatabase) = db.likedVideoDao()

    @Provides
    fun provideSearchHistoryDao(db: TinglesDatabase) = db.searchHistoryDao()

    @Provides
    fun provideVideoPlaybackDao(db: TinglesDatabase) = db.videoPlaybackDao()
}
