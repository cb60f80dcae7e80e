/*
 * Serializes a video's strings, duration, boolean flags, nested ArtistData and PlaybackConfig into
 * a Parcel and restores them via CREATOR. Nested objects are written by their own writeToParcel
 * and read back by their creators at the same position, so the whole stream depends on one shared
 * field order.
 */
package com.quasabex.tingles.data.model

import android.os.Parcel
import android.os.Parcelable

data class VideoData(
        val uuid: String,
        val playlistUuid: String?,
        val title: String,
        val thumbnailImage: String,
        val duration: Long,
        val isLocked: Boolean,
        val isTinglesOriginal: Boolean,
        val artist: ArtistData,
        val badgeTitle: String?,
        val isSeen: Boolean?,
        val trackingTitle: String?,
        val playbackConfig: PlaybackConfig
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(playlistUuid)
        parcel.writeString(title)
        parcel.writeString(thumbnailImage)
        parcel.writeLong(duration)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(if (isTinglesOriginal) 1 else 0)
        artist.writeToParcel(parcel, 0)
        parcel.writeString(badgeTitle)
        // A presence flag precedes the nullable isSeen value
        if (isSeen != null) {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so
            // null takes one int and a value takes two.
            parcel.writeInt(1)
            parcel.writeInt(if (isSeen) 1 else 0)
        } else
            parcel.writeInt(0)
        parcel.writeString(trackingTitle)
        playbackConfig.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    class VideoDataCreator : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData {
            // The readString()!! calls for uuid, title and thumbnailImage throw on null, while
            // playlistUuid, badgeTitle and trackingTitle stay nullable. isSeen reads its presence
            // int first and only then the value int, mirroring writeToParcel.
            return VideoData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    ArtistData.CREATOR.createFromParcel(parcel) as ArtistData,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    PlaybackConfig.CREATOR.createFromParcel(parcel) as PlaybackConfig
            )
        }

        override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = VideoDataCreator()
    }
}
