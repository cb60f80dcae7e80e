/*
 * Checks liked-video sync: a like written under the signed-in user's Firebase liked-videos
 * reference must reach the local liked-video DAO. The test first marks the active network as
 * validated so the sync request's network constraint can be met. It then launches MainActivity,
 * signs in anonymously, writes the remote like, saves the user to start syncing, and polls the
 * local ids.
 */
package com.quasabex.tingles.base.tasks

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.auth.FirebaseAuth
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.base.storage.FirebaseRefs
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SyncLikedVideosWorkerTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun likesMadeOnAnotherDeviceAreSyncedIntoTheLocalDatabase() {
        // A validated network, which the sync request's network constraint waits for.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val activity = app.launchMain().get()
        FirebaseAuth.getInstance().signInAnonymously()
        // Read straight after the sign-in call; !! fails the test if no user is present yet.
        val user = FirebaseAuth.getInstance().currentUser!!
        // The like is keyed by video id with a millisecond time value.
        FirebaseRefs.likedVideosRef(user).child("vi-01").setValue(1_600_000_000_000L)

        // Signing up starts the remote listener, which finds the remote like and enqueues the worker.
        activity.userRepository.saveUser(user, null)

        // Opens the database through DatabaseModule with the application, to read back what the
        // sync wrote.
        val likes = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).likedVideoDao()
        // Equality with a one-item list requires exactly that id and no others.
        waitUntil("liked video synced") { likes.observeIds().blockingFirst() == listOf("vi-01") }
    }
}
