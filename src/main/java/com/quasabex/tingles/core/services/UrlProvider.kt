package com.quasabex.tingles.core.services

import com.quasabex.tingles.core.services.models.VideoInfo
import com.quasabex.tingles.core.utils.ErrorLogger
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import com.google.android.exoplayer2.util.MimeTypes
import g.D
import io.reactivex.Observable
import tingles.core.data.api.TinglesApi
import tingles.core.data.api.VideoApi
import java.io.File

class UrlProvider(
    private val videoApi: VideoApi,
    private val tinglesApi: TinglesApi
) {
    private enum class QueryParam(val id: String) {
        ADAPTIVE_FORMATS("adaptive_fmts"),
        STREAM_MAP("url_encoded_fmt_stream_map"),
        SIGNATURE("s"),
        URL("url"),
        TYPE("type"),
        QUALITY_LABEL("quality_label"),
        LENGTH_SECONDS("length_seconds"),
        ITAG("itag"),
        SIZE("size"),
        FPS("fps"),
        BITRATE("bitrate"),
        INIT("init"),
        INDEX("index"),
        PLAYER_RESPONSE("player_response"),
    }

    /**
     * Tries the Tingles stream first, then the YouTube video info, then the Tingles stream again
     * with the flag set. Errors are logged before the final fallback.
     */
    fun getVideoInfo(
        videoUuid: String,
        videoUpdatedTs: Long,
        cachedFile: File? = null
    ): Observable<VideoInfo> {
        val streamMapRequest = getVideoStream(videoUuid, videoUpdatedTs, onlyAudio = false, cachedFile = cachedFile)
            .onErrorResumeNext(loadVideoInfo(videoUuid, videoUpdatedTs, cachedFile))
            .onErrorResumeNext(getVideoStream(videoUuid, videoUpdatedTs, onlyAudio = true, cachedFile = cachedFile))
        return streamMapRequest
            .doOnError { ErrorLogger.log(it) }
            .onErrorReturn { error ->
                if (cachedFile != null) {
                    // With a cached file, a failure of every source still yields a VideoInfo with
                    // no stream URLs and no manifest, holding only the file.
                    VideoInfo(videoUuid, emptyMap(), null, null, cachedFile)
                } else {
                    // Without a cached file, the last error reaches the subscriber.
                    throw error
                }
            }
    }

    fun getVideoStream(
        videoUuid: String,
        videoUpdatedTs: Long,
        onlyAudio: Boolean,
        cachedFile: File? = null
    ): Observable<VideoInfo> {
        return tinglesApi.getVideoStream(videoUuid, onlyAudio, videoUpdatedTs)
            .doOnNext { checkNotNull(it.dash) { "Missing dash url for $videoUuid" } }
            .map { VideoInfo(videoUuid, it.streams, it.dash, null, cachedFile) }
    }

    private fun loadVideoInfo(
        videoUuid: String,
        videoUpdatedTs: Long,
        cachedFile: File?
    ): Observable<VideoInfo> {
        return videoApi.getVideo(videoUuid)
            .map(this::parseUri)
            .concatMap {
                resolveVideoStream(it, videoUuid, videoUpdatedTs, cachedFile)
            }
            .doOnNext { it.checkIsPlayable() }
    }

    private fun resolveVideoStream(
        url: D,
        videoUuid: String,
        videoUpdatedTs: Long,
        cachedFile: File?,
        fallback: Boolean = true
    ): Observable<VideoInfo> {
        // Scrambled signatures cannot be used, so fail and let the caller fall back.
        if (hasScrambledSignature(url)) {
            throw NoScrambleSequenceException(videoUuid)
        }

        // fallback is false on the second pass, so an empty stream map from getVideoFromApi cannot
        // recurse again.
        return if (hasEmptyStreamMap(url) && fallback) {
            loadVideoInfoFromApi(videoUuid, videoUpdatedTs, cachedFile)
        } else {
            getManifestVideoInfo(videoUuid, videoUpdatedTs, url, cachedFile)
        }
    }

    private fun loadVideoInfoFromApi(videoUuid: String, ts: Long, cachedFile: File?): Observable<VideoInfo> {
        return videoApi.getVideoFromApi(videoUuid)
            .map(this::parseUri)
            .concatMap { resolveVideoStream(it, videoUuid, ts, cachedFile, false) }
    }

    private fun parseUri(query: String): D {
        // The raw query string is given a base URL so it parses as a whole URL; a null result
        // becomes IllegalArgumentException.
        return D.d("https://www.youtube.com/?$query")
            ?: throw IllegalArgumentException("Malformed YouTube URL")
    }

    private fun getManifestVideoInfo(
        videoUuid: String,
        videoUpdatedTs: Long,
        url: D,
        cachedFile: File?
    ): Observable<VideoInfo> {
        // fromCallable defers parsing until subscription and turns parse exceptions into onError.
        return Observable.fromCallable {
            val playableManifest = buildManifest(videoUuid, getParam(url, QueryParam.ADAPTIVE_FORMATS),
                getParam(url, QueryParam.LENGTH_SECONDS)?.toLongOrNull()?.times(1000) ?: C.TIME_UNSET)
            VideoInfo(videoUuid, buildStreamMap(url), null, playableManifest, cachedFile)
        }
    }

    private fun buildStreamMap(url: D): Map<VideoInfo.VideoQuality, String> {
        val formats = ArrayList<String>()
        getParam(url, QueryParam.STREAM_MAP)?.let { formats.addAll(it.split(",")) }
        getParam(url, QueryParam.ADAPTIVE_FORMATS)?.let { formats.addAll(it.split(",")) }
        // Both lists are merged. toMap keeps the last pair per quality, so an adaptive format
        // overrides a stream-map entry of the same quality. A non-numeric itag throws.
        return formats
            .map { parseUri(it) }
            .filterNot { getParam(it, QueryParam.SIGNATURE) != null }
            .mapNotNull { formatUrl ->
                getParam(formatUrl, QueryParam.ITAG)
                    ?.let { VideoInfo.VideoQuality.finder.find(it.toInt()) }
                    ?.let { quality -> getParam(formatUrl, QueryParam.URL)?.let { Pair(quality, it) } }
            }
            .toMap()
    }

    private fun hasScrambledSignature(url: D): Boolean {
        return getParam(url, QueryParam.ADAPTIVE_FORMATS)?.contains("&s=") == true
    }

    private fun hasEmptyStreamMap(url: D): Boolean {
        // Only a present but empty value counts; an absent parameter gives null and does not
        // match.
        return getParam(url, QueryParam.STREAM_MAP) == ""
    }

    private fun getParam(url: D, param: QueryParam): String? {
        return url.e(param.id)
    }

    private fun buildManifest(videoUuid: String, formatString: String?, durationMs: Long): DashManifest? {
        if (formatString == null) {
            return null
        }

        // Any failure while building gives no manifest rather than failing the whole VideoInfo.
        return try {
            DashManifest(C.TIME_UNSET,
                durationMs, C.TIME_UNSET, false, C.TIME_UNSET, C.TIME_UNSET,
                C.TIME_UNSET, C.TIME_UNSET, null, null, null, buildPeriods(videoUuid, formatString))
        } catch (e: Exception) {
            null
        }
    }

    private fun buildPeriods(
        videoUuid: String,
        formatString: String
    ): List<Period> {
        val typedUrls = formatString.split(",")
            .map { parseUri(it) }
            .mapNotNull { url -> parseMimeCodecs(getParam(url, QueryParam.TYPE))?.let { Pair(url, it) } }

        val representationsByMime = HashMap<String, ArrayList<Representation>>()
        for ((url, mimeCodecs) in typedUrls) {
            val representations = representationsByMime[mimeCodecs.first] ?: ArrayList()
            buildRepresentation(getParam(url, QueryParam.ITAG), mimeCodecs,
                getParam(url, QueryParam.SIZE), getParam(url, QueryParam.FPS), getParam(url, QueryParam.BITRATE),
                getParam(url, QueryParam.URL), getParam(url, QueryParam.INIT), getParam(url, QueryParam.INDEX))
                ?.let { representations.add(it) }
            // The list is stored back even when nothing was added; buildAdaptationSet drops empty
            // lists.
            representationsByMime[mimeCodecs.first] = representations
        }

        val adaptationSets = ArrayList<AdaptationSet>()
        // HashMap iteration order is unspecified, so the order of the adaptation sets is not
        // fixed.
        for (entry in representationsByMime.entries) {
            buildAdaptationSet(entry.key, entry.value)?.let { adaptationSets.add(it) }
        }

        // All formats go into one period with an unset start time.
        val period = Period(null, C.TIME_UNSET, adaptationSets)
        return arrayListOf(period)
    }

    private fun buildAdaptationSet(
        mimeType: String,
        representations: List<Representation>
    ): AdaptationSet? {
        val type = when {
            MimeTypes.isVideo(mimeType) -> C.TRACK_TYPE_VIDEO
            MimeTypes.isAudio(mimeType) -> C.TRACK_TYPE_AUDIO
            else -> return null
        }

        // An empty adaptation set is left out of the period.
        return if (representations.isEmpty()) null else AdaptationSet(-1, type, representations, null, null)
    }

    private fun buildRepresentation(
        itag: String?,
        mimeCodecs: Pair<String, String>,
        size: String?,
        fps: String?,
        bitrate: String?,
        url: String?,
        initString: String?,
        indexString: String?
    ): Representation? {
        // These fields are required for every format. A non-numeric bitrate or fps throws, and
        // buildManifest turns that into a null manifest.
        if (itag == null || indexString == null || initString == null || bitrate == null || url == null) {
            return null
        }

        val format = when {
            MimeTypes.isVideo(mimeCodecs.first) -> {
                if (fps == null) {
                    return null
                }
                // Video also needs a resolution; a missing or bad size skips this format.
                val (width, height) = parseResolution(size) ?: return null
                buildVideoFormat(itag, mimeCodecs, width, height, fps.toFloat(), bitrate.toInt())
            }
            MimeTypes.isAudio(mimeCodecs.first) -> {
                buildAudioFormat(itag, mimeCodecs, bitrate.toInt())
            }
            else -> {
                return null
            }
        }

        // The content length is left unset.
        return Representation.newInstance(C.LENGTH_UNSET.toLong(), format, url,
            buildSegmentRepresentation(initString, indexString))
    }

    private fun buildVideoFormat(
        itag: String,
        mime: Pair<String, String>,
        width: Int,
        height: Int,
        frameRate: Float,
        bitrate: Int
    ): Format = Format.createVideoContainerFormat(itag, null, mime.first,
        MimeTypes.getVideoMediaMimeType(mime.second), mime.second, bitrate, width, height,
        frameRate, null, C.SELECTION_FLAG_DEFAULT, 0)

    private fun buildAudioFormat(
        itag: String,
        mime: Pair<String, String>,
        bitrate: Int
    ): Format = Format.createAudioContainerFormat(itag, null, mime.first,
        MimeTypes.getAudioMediaMimeType(mime.second), mime.second,
        bitrate, Format.NO_VALUE, Format.NO_VALUE, null, C.SELECTION_FLAG_DEFAULT, 0, null)

    private fun buildSegmentRepresentation(init: String, index: String): SegmentBase {
        val initRange = parseRange(init)
        val indexRange = parseRange(index)
        // Timescale 1 and presentation offset 0; only the index range's start and length are
        // passed.
        return SegmentBase.SingleSegmentBase(initRange, 1, 0, indexRange.start, indexRange.length)
    }

    private fun parseMimeCodecs(type: String?): Pair<String, String>? {
        // For `video/mp4; codecs="x"` this gives ("video/mp4", "x"). Types that are not mp4 (any
        // case), or that lack exactly one codecs part, give null and the format is dropped.
        return type?.split("; codecs=")
                ?.takeIf { it.size == 2 && it[0].contains("mp4", true) }
                ?.let { Pair(it[0], it[1].replace("\"", "")) }
    }

    private fun parseResolution(size: String?): Pair<Int, Int>? {
        return try {
            // "1280x720" gives (1280, 720). Non-numeric parts are logged and give null; any other
            // shape gives null without logging.
            size
                ?.split("x")
                ?.takeIf { it.size == 2 }
                ?.let { Pair(it[0].toInt(), it[1].toInt()) }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }

    // Example: "305-930"
    private fun parseRange(range: String): RangedUri {
        val parts = range.split("-")
        val start = parts[0].toLong()
        // "305-930" is an inclusive byte range: start 305, length 930 - 305 + 1 = 626. A lone
        // "305" gives an unset length, and a non-numeric part throws NumberFormatException.
        val length = if (parts.size == 2) parts[1].toLong() - start + 1 else C.LENGTH_UNSET.toLong()
        return RangedUri(null, start, length)
    }

    class NoScrambleSequenceException(videoUuid: String) :
        IllegalStateException("Missing scramble sequence for $videoUuid")

    companion object {
        val durationRegex = ".*?\"approxDurationMs\":\"(\\d+)\"".toRegex()
    }
}
