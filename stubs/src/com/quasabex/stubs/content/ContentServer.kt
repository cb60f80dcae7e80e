// Stand-in for the app's content API (data/remote/TinglesApi.kt): an OkHttp MockWebServer on 127.0.0.1 that serves
// the made-up artists, videos, playlists and promo codes of content/content.json, and one placeholder PNG for every image.
package com.quasabex.stubs.content

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URI
import java.util.Properties

@Suppress("UNCHECKED_CAST")
class ContentServer : Dispatcher() {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val data = json.fromJson(resource("content/content.json").readUtf8()) as Map<String, List<Map<String, Any?>>>
    private val artists = data.getValue("artists").associateBy { it["uuid"] as String }
    private val videos = data.getValue("videos").associateBy { it["uuid"] as String }
    private val playlists = data.getValue("playlists").associateBy { it["uuid"] as String }
    private val promos = data.getValue("promos").associateBy { (it["code"] as String).lowercase() }
    private val png = resource("content/placeholder.png").readByteArray()
    private val server = MockWebServer().also { it.dispatcher = this }

    /** The server's root URL, e.g. http://127.0.0.1:8089/, once started. */
    var url = ""
        private set

    /** Listens on 127.0.0.1 at [port]: by default the port of `apiBaseUrl` in remote-config.properties. */
    fun start(port: Int = configuredPort()): ContentServer {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        url = "http://127.0.0.1:${server.port}/"
        return this
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val requestUrl = request.requestUrl ?: return MockResponse().setResponseCode(400)
        // debug and beta builds put "beta/" after the base URL
        val segments = requestUrl.pathSegments.filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "beta") it.drop(1) else it }
        return when (segments.firstOrNull()) {
            "images" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
            "media" -> MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(ByteArray(4096)))
            else -> route(request.method, segments.joinToString("/"), requestUrl, request.body.readUtf8())
        }
    }

    private fun route(method: String?, path: String, url: HttpUrl, body: String): MockResponse {
        val page = url.queryParameter("pageToken")?.toIntOrNull() ?: 0
        val pageSize = url.queryParameter("pageSize")?.toIntOrNull()
        when (path) {
            "2/video/list" -> if (method == "POST") {
                val uuids = (json.fromJson(body) as Map<String, List<String>>)["uuids"].orEmpty()
                return ok(paged(listOf(module("video", "vlist", uuids.mapNotNull(videos::get).map(::videoJson))), 0, 1))
            }
            "4/home" -> return ok(paged(home(url.queryParameter("topArtists")), page, 4))
            "3/playlist/featured" -> return ok(pagedItems(playlists.values.filter { it["series"] != true }, page, pageSize ?: 6) {
                module("playlist", "grid", it.map(::playlistJson), "Genres") })
            "3/playlist/series" -> return ok(pagedItems(playlists.values.filter { it["series"] == true }, page, pageSize ?: 6) {
                module("playlist", "grid", it.map(::playlistJson), "Series") })
            "4/artist/featured" -> return ok(pagedItems(artists.values.toList(), page, pageSize ?: 6) {
                module("artist", "vlist_featured", it.map(::artistJson), "Artists") })
            "4/artist/list" -> {
                val uuids = url.queryParameter("uuids")?.split(",").orEmpty()
                return ok(paged(listOf(module("artist", "vlist", uuids.mapNotNull(artists::get).map(::artistJson), "Your top artists")), 0, 1))
            }
            "6/search" -> return ok(paged(search(url.queryParameter("term").orEmpty().trim().lowercase()), page, 2))
        }
        path.arg("3/playlist/*/details")?.let { uuid ->
            val playlist = playlists[uuid] ?: return status(404)
            val modules = listOf(shuffleBanner) + videosOf(playlist).chunked(5).map { module("video", "vlist", it.map(::videoJson)) }
            return ok(paged(modules, page, 2))
        }
        path.arg("3/playlist/*/shuffle")?.let { uuid ->
            val playlist = playlists[uuid] ?: return status(404)
            return ok(shuffled(videosOf(playlist), pageSize))
        }
        path.arg("3/playlist/*")?.let { uuid -> return playlists[uuid]?.let { ok(playlistJson(it)) } ?: status(404) }
        path.arg("4/artist/*/profile/shuffle")?.let { uuid ->
            val artist = artists[uuid] ?: return status(404)
            return ok(shuffled(videosBy(artist), pageSize))
        }
        // "More from …" rows see all of an artist's videos here, not the profile page with its shuffle banner
        path.arg("4/artist/*/videos")?.let { uuid ->
            val artist = artists[uuid] ?: return status(404)
            return ok(paged(listOf(module("video", "grid", videosBy(artist).map(::videoJson), "All videos")), 0, 1))
        }
        path.arg("4/artist/*/profile")?.let { uuid -> return artists[uuid]?.let { ok(paged(profile(it), page, 4)) } ?: status(404) }
        path.arg("4/artist/*")?.let { uuid -> return artists[uuid]?.let { ok(artistJson(it)) } ?: status(404) }
        // 410: the video is gone (what the liked-videos sync expects)
        path.arg("2/video/*")?.let { uuid -> return videos[uuid]?.let { ok(videoJson(it)) } ?: status(410) }
        path.arg("3/video-stream/*")?.let { uuid ->
            if (uuid !in videos) return status(404)
            val media = "${this.url}media/$uuid"
            // the player stand-in takes the media's length from the address
            val length = "?duration=${(videos.getValue(uuid)["duration"] as Double).toLong()}"
            return ok(mapOf("dash" to "$media/stream.mpd$length", "720p" to "$media/720p.mp4$length", "360p" to "$media/360p.mp4$length", "240p" to "$media/240p.mp4$length"))
        }
        // the promo screen maps 403 to an expired code and 404 to an unknown one
        path.arg("2/promo/*")?.let { code ->
            val promo = promos[code.lowercase()] ?: return status(404)
            return if (promo["expired"] == true) status(403) else ok(promo.filterKeys { it != "code" && it != "expired" })
        }
        return status(404)
    }

    private fun home(topArtists: String?): List<Any> = buildList {
        add(module("recent_videos", "hlist", emptyList(), "Recently played"))
        topArtists?.split(",")?.mapNotNull(artists::get)?.takeIf { it.isNotEmpty() }
            ?.let { add(module("artist", "hlist", it.map(::artistJson), "Your top artists", "tingles://me/top/artist")) }
        add(module("video", "vlist_featured", videos.values.filter { it["isTinglesOriginal"] == true }.map(::videoJson), "Tingles originals"))
        add(module("playlist", "hlist", playlists.values.filter { it["series"] != true }.map(::playlistJson), "Genres", "3/playlist/featured"))
        add(module("artist", "hlist", artists.values.map(::artistJson), "Artists", "4/artist/featured"))
        add(module("playlist", "grid", playlists.values.filter { it["series"] == true }.map(::playlistJson), "Series", "3/playlist/series"))
        add(module("banner", "vlist", listOf(mapOf("type" to "premium"))))
        artists.values.forEach { add(module("video", "hlist", videosBy(it).map(::videoJson), "More from ${it["name"]}", "4/artist/${it["uuid"]}/videos")) }
        add(module("banner", "vlist", listOf(mapOf("type" to "feedback"), mapOf("type" to "share-app"))))
    }

    private fun profile(artist: Map<String, Any?>): List<Any> {
        val own = videosBy(artist).map { it["uuid"] }
        return listOf(
            module("text", "vlist", listOf(mapOf("text" to artist["description"]))),
            shuffleBanner,
            module("most_played_videos", "hlist", emptyList(), "Your most played"),
            module("recent_videos", "hlist", emptyList(), "Recently played"),
            module("playlist", "hlist", playlists.values.filter { p -> (p["videos"] as List<*>).any { it in own } }.map(::playlistJson), "Featured in"),
            module("video", "grid", videosBy(artist).map(::videoJson), "All videos"))
    }

    /** Artists, playlists and videos whose name, title, description or artist's name holds [term]. */
    private fun search(term: String): List<Any> {
        fun Map<String, Any?>.has(vararg keys: String) = keys.any { (this[it] as String?).orEmpty().lowercase().contains(term) }
        val found = videos.values.filter { it.has("title") || artists.getValue(it["artist"] as String).has("name") }
        return listOfNotNull(
            artists.values.filter { it.has("name", "description") }.takeIf { it.isNotEmpty() }?.let { module("artist", "hlist", it.map(::artistJson), "Artists") },
            playlists.values.filter { it.has("title", "description") }.takeIf { it.isNotEmpty() }?.let { module("playlist", "hlist", it.map(::playlistJson), "Playlists") }
        ) + found.chunked(4).map { module("video", "vlist", it.map(::videoJson), "Videos") }
    }

    // the profile and playlist screens handle a shuffle banner's tap (home sets no callbacks)
    private val shuffleBanner get() = module("banner", "vlist", listOf(mapOf("type" to "shuffle")))

    private fun videosOf(playlist: Map<String, Any?>) = (playlist["videos"] as List<String>).mapNotNull(videos::get)
    private fun videosBy(artist: Map<String, Any?>) = videos.values.filter { it["artist"] == artist["uuid"] }
    private fun shuffled(list: List<Map<String, Any?>>, pageSize: Int?) =
        paged(listOf(module("video", "vlist", list.shuffled().take(pageSize ?: list.size).map(::videoJson))), 0, 1)

    private fun paged(modules: List<Any>, page: Int, perPage: Int) = mapOf(
        "nextPageToken" to (page + 1).takeIf { it * perPage < modules.size },
        "items" to modules.drop(page * perPage).take(perPage))

    private fun pagedItems(items: List<Map<String, Any?>>, page: Int, perPage: Int, module: (List<Map<String, Any?>>) -> Any) = mapOf(
        "nextPageToken" to (page + 1).takeIf { it * perPage < items.size },
        "items" to listOf(module(items.drop(page * perPage).take(perPage))))

    private fun module(itemType: String, type: String, items: List<Any>, title: String? = null, more: String? = null) = mapOf(
        "itemType" to itemType, "type" to type, "items" to items, "title" to title, "trackingTitle" to (title ?: itemType),
        "more" to more, "moreTitle" to more?.let { "See all" }, "footerTitle" to more?.let { "See all" }, "moreTrackingTitle" to more?.let { title })

    private fun image(kind: String, uuid: Any?) = "${url}images/$kind/$uuid.png"

    private fun artistJson(a: Map<String, Any?>) = a + mapOf(
        "profileImage" to image("artist", a["uuid"]), "previewVideoDash" to "${url}media/${a["uuid"]}/preview.mpd")

    private fun playlistJson(p: Map<String, Any?>) = p.filterKeys { it != "series" && it != "videos" } + mapOf(
        "coverImage" to image("playlist", p["uuid"]))

    private fun videoJson(v: Map<String, Any?>): Map<String, Any?> {
        val center = mapOf("centerX" to 0.5, "centerY" to 0.5, "scale" to 1.0)
        return v + mapOf("duration" to (v["duration"] as Double).toLong(), "thumbnailImage" to image("video", v["uuid"]),
            "artist" to artistJson(artists.getValue(v["artist"] as String)),
            "playbackConfig" to mapOf("isSquareRatio" to false, "landscape" to center, "portrait" to center))
    }

    private fun ok(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))
    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        private fun resource(name: String) = Buffer().readFrom(ContentServer::class.java.classLoader!!.getResourceAsStream(name))

        /** The port of `apiBaseUrl` in remote-config.properties, the settings file that points the app here. */
        fun configuredPort(): Int = Properties().run {
            ContentServer::class.java.classLoader!!.getResourceAsStream("remote-config.properties").use { load(it) }
            URI(getProperty("apiBaseUrl")).port
        }

        private fun String.arg(pattern: String) = Regex(pattern.replace("*", "([^/]+)")).matchEntire(this)?.groupValues?.get(1)

        /** Starts the server alone: it serves until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ContentServer().start()
            println("Content server listening on ${server.url}")
        }
    }
}
