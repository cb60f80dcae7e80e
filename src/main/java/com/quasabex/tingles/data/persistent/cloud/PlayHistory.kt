/*
 * Firebase Realtime Database model for one play record; all-default fields yield the no-argument
 * constructor needed for reading.
 */
package com.quasabex.tingles.data.persistent.cloud

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class PlayHistory(
        var videoUuid: String? = null,
        var artistUuid: String? = null,
        var playlistUuid: String? = null,
        var playTime: Int? = null
)
