package com.quasabex.tingles.base.storage

import android.annotation.SuppressLint
import android.content.Context
import com.quasabex.tingles.base.messaging.FileHelpers
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import io.reactivex.Single
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Deletes on-disk data left by builds 662 and older; needsLegacyCacheClear decides whether that is
 * still pending.
 */
class CacheCleaner @Inject constructor(private val context: Context) {

    @SuppressLint("AutoDispose")
    fun clearAsync(): Single<Unit> = Single.create<Unit> {
        // Runs synchronously on whichever thread subscribes. deleteCaches catches its own
        // exceptions, so this Single always succeeds.
        deleteCaches()
        it.onSuccess(Unit)
    }


    /**
     * Deletes all legacy app caches.
     */
    @SuppressLint("AutoDispose")
    private fun deleteCaches() {
        // Each step has its own try, so one failure does not skip the rest.
        try {
            // Let's first delete the cache folder
            val cacheFolder = File(context.filesDir, "cache")
            FileHelpers.delete(cacheFolder)
        } catch (e: Exception) {
            Logger.log("Couldn't delete cache folder.")
        }

        // Realm files are stored in the files dir.
        // Let's delete them.
        try {
            // listFiles returns null if the directory can't be read; throwing sends that to the
            // catch so the videos step still runs.
            val filesForDeletion = context.filesDir.listFiles() ?: throw IOException("Couldn't list files in \"files\" folder.")
            filesForDeletion
                    .filter {
                        it.name.endsWith(".realm")
                                || it.name.endsWith(".realm.management")
                                || it.name.endsWith(".lock")
                                || it.name.endsWith(".note")
                    }
                    .forEach { FileHelpers.delete(it) }

        } catch (e: Exception) {
            Logger.log("Couldn't delete realm files.")
        }

        try {
            // Also delete the downloaded videos folder.
            val vidsFolder = File(context.filesDir, "downloaded_vids")
            FileHelpers.delete(vidsFolder)

        } catch (e: Exception) {
            Logger.log("Couldn't delete downloaded videos.")
        }

        // Marking that we've just deleted all legacy stuff.
        TrackingPreferences.migratedDataFromTingles2_0 = true
    }

    /** If app was installed on build number 662 or earlier, and we haven't deleted cache yet. */
    fun needsLegacyCacheClear(): Boolean {
        // True only for old installs that have not yet been cleared. The flag is set even if every
        // deletion failed, so this never triggers twice.
        return TrackingPreferences.installBuild <= 662 && !TrackingPreferences.migratedDataFromTingles2_0
    }
}
