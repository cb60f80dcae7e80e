/*
 * Immutable artist record; of its six string fields, only description and contentLanguage may be
 * null.
 */
package com.quasabex.tingles.data.persistent.room.entities

data class ArtistEntry(
        val uuid: String,

        val name: String,

        val profileImage: String,

        val previewVideo: String,

        val description: String?,

        val contentLanguage: String?
)
