/*
 * Runs the API built by NetworkModule against a local ContentServer and checks the parsed
 * responses. It reads the home page's next page token and the artist names of its first
 * ArtistModule. It then checks that a search for "whisper" with page argument 1 returns videos
 * whose title or artist name contains that word. The server starts when the test object is built
 * and is stopped after each test.
 */
package com.quasabex.tingles.base.network2

import android.app.Application
import com.quasabex.stubs.content.ContentServer
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.services.ApiBaseUrlProvider
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.NetworkStateReceiver
import com.quasabex.tingles.data.remote.modules.ArtistModule
import com.quasabex.tingles.data.remote.modules.VideoModule
import dagger.Lazy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TinglesApiClientTest {

    /**
     * start() returns the server itself, so the same object is kept for stopping.
     */
    private val server = ContentServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun readsHomeAndSecondSearchPageFromTheContentServer() {
        val context = RuntimeEnvironment.getApplication()
        val bus = AppBus()
        // the base URL comes from the remote-config settings file, as in the app
        val baseUrl = ApiBaseUrlProvider(AbTestManager(bus, context, LifecycleManager(context, NetworkStateReceiver(bus), bus)))
        val api = NetworkModule.createApi(
            Lazy { NetworkModule.createPlainOkHttpClient(context) }, NetworkModule.createMoshi(), baseUrl)

        // blockingGet waits on the test thread for the single response, so no scheduler setup is
        // needed.
        val home = api.getHome("ar-03", null).blockingGet()
        assertEquals(1, home.nextPageToken)
        val topArtists = home.items.filterIsInstance<ArtistModule>().first()
        assertEquals(listOf("Lena Lullaby"), topArtists.items.map { it.name })

        val second = api.search("whisper", 1).blockingGet()
        val videos = second.items.filterIsInstance<VideoModule>().flatMap { it.items }
        assertTrue(videos.isNotEmpty())
        // Title and artist name are joined and lowercased, so a case-insensitive match in either
        // passes.
        assertTrue(videos.all { "whisper" in (it.title + it.artist.name).lowercase() })
    }
}
