/*
 * Exposes a static factory that returns the given VideoResponseMapper typed as a TriMapper turning
 * a VideoResponse and two strings, the second nullable, into VideoData; no new mapper object is
 * created, and JvmStatic lets Java call VideoMapper.createMapper directly.
 */
package com.quasabex.tingles.base

import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.mapper.TriMapper
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.VideoResponse

abstract class VideoMapper {
    companion object {
        @JvmStatic
        fun createMapper(mapper: VideoResponseMapper): TriMapper<VideoResponse, String, String?, VideoData> =
            mapper
    }
}
