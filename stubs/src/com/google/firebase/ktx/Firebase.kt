// Stand-in for firebase-common-ktx's Firebase object (not served by the registry): the receiver of the
// Kotlin extensions of the other Firebase stand-ins, e.g. Firebase.database(url).
package com.google.firebase.ktx

object Firebase
