/*
 * Fetches stream data for a video from the remote API and turns it into VideoInfo. When the remote
 * path fails, it can fall back to a local file. streamVideoInfo runs the request, checks
 * availability and then maps the result. loadVideoInfo wraps that chain, logs any error and
 * returns a local-source result when a file was given.
 */
package com.quasabex.tingles.player.service

import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.data.remote.StreamData
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.player.models.VideoInfo
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import javax.inject.Inject

class VideoInfoLoader @Inject constructor(private val tinglesApi: TinglesApi) {

    /**
     * Runs as a side effect on success. If checkStreamAvailable throws, the Single fails before
     * mapping, and the error reaches the fallback in loadVideoInfo.
     */
    private class StreamDataConsumer(private val videoUuid: String) : Consumer<StreamData> {
        override fun accept(data: StreamData) {
            data.checkStreamAvailable(videoUuid)
        }
    }

    /**
     * Builds a stream-sourced VideoInfo from bestAvailable and the DASH data, passing the local
     * file along unchanged.
     */
    private class StreamToVideoInfoMapper(
            private val videoUuid: String,
            private val file: File?
    ) : Function<StreamData, VideoInfo> {
        override fun apply(streamData: StreamData): VideoInfo =
                VideoInfo(
                        videoUuid,
                        VideoInfo.StreamSource.TINGLES,
                        streamData.bestAvailable,
                        streamData.dash,
                        null,
                        file
                )
    }

    private class LocalFallbackSource(
        private val file: File?,
        private val videoUuid: String
    ) : Function<Throwable, SingleSource<out VideoInfo>> {
        /**
         * With no file, the original error is emitted again. Otherwise a local-source VideoInfo
         * replaces it.
         */
        override fun apply(t: Throwable): SingleSource<out VideoInfo> =
            if (file == null)
                Single.error(t)
            else
                Single.just(VideoInfo(videoUuid, VideoInfo.StreamSource.LOCAL, file))
    }

    fun streamVideoInfo(videoUuid: String, file: File?): Single<VideoInfo> =
        tinglesApi.getVideoStream(videoUuid)
            .doOnSuccess(StreamDataConsumer(videoUuid))
            .map(StreamToVideoInfoMapper(videoUuid, file))

    fun loadVideoInfo(videoUuid: String, file: File?) =
            streamVideoInfo(videoUuid, file)
                    .doOnError(Logger.log2::e)
                    .onErrorResumeNext(LocalFallbackSource(file, videoUuid))
}
