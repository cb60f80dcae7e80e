/*
 * Moves a playlist's uuid, title and five optional strings through a Parcel as seven strings in
 * one fixed order, rebuilt via CREATOR.
 */
package com.quasabex.tingles.data.model

import android.os.Parcel
import android.os.Parcelable

data class PlaylistData(
        val uuid: String,
        val title: String,
        val description: String?,
        val coverImage: String?,
        val coverTitleImage: String?,
        val trackingTitle: String?,
        val badgeTitle: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the constructor arguments in createFromParcel, since a Parcel stores no
        // field names.
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(coverImage)
        parcel.writeString(coverTitleImage)
        parcel.writeString(trackingTitle)
        parcel.writeString(badgeTitle)
    }

    override fun describeContents(): Int = 0

    class PlaylistDataCreator : Parcelable.Creator<PlaylistData> {
        override fun createFromParcel(parcel: Parcel): PlaylistData {
            // The first two reads are forced non-null with !!, so a parcel with a null uuid or
            // title throws; the other five may come back null.
            return PlaylistData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaylistData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PlaylistDataCreator()
    }
}
