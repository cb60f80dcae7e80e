package com.quasabex.tingles.base.storage

import com.quasabex.tingles.base.messaging.AppConfig
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

/** Centralized system for firebase-related paths. */
object FirebaseRefs {

    /** Reference to a user's liked videos in RTDB. */
    fun likedVideosRef(user: FirebaseUser): DatabaseReference = rootRef().child("likedVideos/${user.uid}")

    /** Reference to the playHistory node of a mixpanel id, in the play history database. */
    fun playHistoryRef(mixpanelId: String): DatabaseReference =
            rootRef(url = "https://history-db.example")
                    .child("playHistory/$mixpanelId")

    /** Bottom levels of RTDB root, on a certain environment. */
    fun rootRef(url: String = "https://main-db.example"): DatabaseReference {
        // The default is the main database; playHistoryRef passes the history database URL
        // instead.
        var result = Firebase.database(url).reference

        // Debug and beta builds use a separate "beta" subtree.
        if (AppConfig.isDebug || AppConfig.isBeta) {
            // This applies to every ref built here, including play history, so debug and beta data
            // never shares nodes with release data.
            result = result.child("beta")
        }

        return result
    }

    /** Enable Firebase offline disk persistence. */
    fun enablePersistence() {
        // Firebase requires this before any other use of each database instance, so call it before
        // any ref is built.
        Firebase.database(url = "https://main-db.example").setPersistenceEnabled(true)
        Firebase.database(url = "https://history-db.example").setPersistenceEnabled(true)
    }

    /** Reference to a user's child node in the root ref. */
    fun usersRef(user: FirebaseUser): DatabaseReference = rootRef().child("users/${user.uid}")
}

/** The name the repositories and the tracker import. */
typealias TinglesFirebaseDatabase = FirebaseRefs
