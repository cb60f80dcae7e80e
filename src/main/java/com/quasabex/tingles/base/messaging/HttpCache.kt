package com.quasabex.tingles.base.messaging

import android.os.StatFs
import java.io.File

object Auth {
    /** Responses are always cached on disk. */
    fun skipHttpCache() = false
}

object CacheSizer {
    private const val MIN_SIZE = 5L * 1024 * 1024
    private const val MAX_SIZE = 50L * 1024 * 1024

    /** 2% of the folder's disk, from 5 MB to 50 MB. */
    fun sizeFor(dir: File): Long {
        val total = try {
            StatFs(dir.absolutePath).totalBytes
        } catch (e: IllegalArgumentException) {
            0L
        }
        return (total / 50).coerceIn(MIN_SIZE, MAX_SIZE)
    }
}
