// Stand-in for firebase-database-ktx (not served by the registry): Kotlin access to the in-memory
// FirebaseDatabase stand-in.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()

fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)
