/*
 * Holds the playable sources for one video: a local file, an MP4 URL, a DASH URL and a parsed DASH
 * manifest, any of which may be null. ensurePlayable rejects an instance that has none of them,
 * and toString names the first source found.
 */
package com.quasabex.tingles.player.models

import android.net.Uri
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import java.io.File

class VideoInfo(
    private val videoUuid: String,
    private val streamSource: StreamSource,
    private val mp4Url: String?,
    private val dashUrl: String?,
    val dashManifest: DashManifest?,
    val localFile: File?
) {
    /**
     * Parsed again on each read; null when no URL was given.
     */
    val dashUri: Uri? get() = dashUrl?.let { Uri.parse(it) }
    val mp4Uri: Uri? get() = mp4Url?.let { Uri.parse(it) }

    enum class StreamSource {
        TINGLES, LOCAL
    }

    internal class NotPlayableException(override val message: String) : IllegalStateException(message) {
    }

    internal class NotDownloadableException : IllegalStateException() {
        override val message: String? = null
    }

    fun ensurePlayable() {
        if (localFile != null || mp4Url != null || dashManifest != null || dashUrl != null) {
            return
        } else {
            // The exception message is the video UUID alone.
            throw NotPlayableException(videoUuid)
        }
    }

    /**
     * Builds a local-only instance with every stream field null, so only the file can make it
     * playable.
     */
    constructor(
        videoUuid: String,
        streamSource: StreamSource,
        file: File?
    ) : this(videoUuid, streamSource, null, null, null, file)

    override fun toString(): String {
        // The order sets priority: with both a file and a DASH URL set, localFile is named; with
        // no source, mediaSource prints as null.
        val mediaSource = when {
            localFile != null -> "localFile"
            dashUri != null -> "dashStream"
            dashManifest != null -> "dashManifest"
            mp4Uri != null -> "mp4Stream"
            else -> null
        }
        return "streamSource = $streamSource mediaSource = $mediaSource"
    }


}
