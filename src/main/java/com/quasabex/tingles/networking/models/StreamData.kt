/*
 * Gson model of a video's streams: a DASH URL plus MP4 URLs at three resolutions.
 */
package com.quasabex.tingles.networking.models

import com.google.gson.annotations.SerializedName

data class StreamData(val dash: String?,
                      @SerializedName("720p")
                      private val hd720p: String?,
                      @SerializedName("360p")
                      private val sd360p: String?,
                      @SerializedName("240p")
                      private val sd240p: String?
) {
    class NoTinglesStreamException(videoUuid: String) : java.lang.IllegalStateException("Missing Tingles stream for $videoUuid")

    /**
     * Highest resolution present wins: with 720p null and 360p set, the 360p URL is returned. Null
     * if all three are null.
     */
    fun getPreferredMp4Url() = hd720p ?: sd360p ?: sd240p

    fun checkIsStreamDataValid(videoUuid: String) {
        // Valid data needs a nonempty dash URL and at least one nonempty MP4 URL.
        val hasNoMp4Streams = (hd720p.isNullOrEmpty() && sd360p.isNullOrEmpty() && sd240p.isNullOrEmpty())
        if (dash.isNullOrEmpty() || hasNoMp4Streams) {
            throw NoTinglesStreamException(videoUuid)
        }
    }
}
