/*
 * Runs TinglesDatabase DAO queries against a database from DatabaseModule and closes it after each
 * test. Every step goes through io, which blocks the test thread until the step finishes on the io
 * scheduler. The tests cover search-history trimming and reordering, like toggling, and
 * playback-history accumulation. All of them build rows from the one shared VideoEntry.
 */
package com.quasabex.tingles.data

import android.app.Application
import com.quasabex.tingles.data.persistent.room.TinglesDatabase
import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry
import com.quasabex.tingles.data.persistent.room.entities.CenterConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.LikedVideoEntry
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.SearchHistoryEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDaoTest {

    private val db: TinglesDatabase = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())

    private val center = CenterConfigEntry(0.5f, 0.5f, 1f)
    private val video = VideoEntry("v1", "Rain", "https://img/v1.png", 600, false,
        ArtistEntry("a1", "Ann", "https://img/a1.png", "https://v/a1.mpd", null, null),
        PlaybackConfigEntry(false, center, center))

    /** Room refuses the main thread, as the app's callers do; run each step on the io scheduler. */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun close() = db.close()

    @Test
    fun searchHistoryKeepsNewestFiveAndARepeatedTermMovesToTheTop() {
        val dao = db.searchHistoryDao()
        // Six terms with times 1 to 6, so term1 is the oldest.
        io { (1..6).forEach { dao.insertEntry(SearchHistoryEntry("term$it", it.toLong())) } }

        // Inserting the existing term2 again moves it to the top instead of adding a duplicate.
        io { dao.insertSearch("term2") }

        // Only five remain: term2 first, then term6 down to term3, and the oldest, term1, is gone.
        assertEquals(listOf("term2", "term6", "term5", "term4", "term3"),
            io { dao.getAll().blockingFirst() }.map { it.term })
        // The delete reports one affected row.
        assertEquals(1, io { dao.deleteByTerm("term6").blockingGet() })
        // Five minus the deleted term6 leaves 4.
        assertEquals(4, io { dao.getAll().blockingFirst() }.size)
    }

    @Test
    fun toggleLikeFlipsTheStoredLike() {
        val dao = db.likedVideoDao()

        // The first toggle stores the like with time 1000 and returns true.
        assertEquals(true, io { dao.toggleLike(LikedVideoEntry(video, 1000)) })
        assertEquals(listOf(LikedVideoEntry(video, 1000)), io { dao.observeAll().blockingFirst() })
        // A second toggle for the same video removes the like, even with a different time, 2000,
        // and returns false.
        assertEquals(false, io { dao.toggleLike(LikedVideoEntry(video, 2000)) })
        assertEquals(0, io { dao.countById("v1") })
    }

    @Test
    fun playedSecondsAddUpOnTheHistoryRow() {
        val dao = db.videoPlaybackDao()
        io { dao.insert(VideoPlaybackHistoryEntry(video, "pl1", 5000)).blockingAwait(); true }

        // 5000 matches the history row's value given at insert, and one row is updated.
        assertEquals(1, io { dao.updatePlayback("v1", 5000, 30).blockingGet() })
        assertEquals(1, io { dao.updatePlayback("v1", 5000, 45).blockingGet() })
        // 30 + 45 = 75, so each update adds to the duration, which starts at zero.
        assertEquals(75, io { dao.getByVideoId("v1").blockingGet() }.single().duration)
        // With a single row this returns 75, so it totals played seconds rather than counting
        // rows.
        assertEquals(75, io { dao.countSince(0).blockingGet() })
    }
}
