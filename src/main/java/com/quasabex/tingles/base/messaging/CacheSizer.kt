package com.quasabex.tingles.base.messaging

import java.io.File

/**
 * Size of the HTTP disk cache kept in a directory: 2% of the space of its disk, between 5 and 50 MB.
 */
object CacheSizer {
    private const val MIN_SIZE = 5L * 1024 * 1024
    private const val MAX_SIZE = 50L * 1024 * 1024

    fun sizeFor(dir: File): Long = (dir.totalSpace / 50).coerceIn(MIN_SIZE, MAX_SIZE)
}
