/*
 * Artist record that can be passed through a Parcel. The secondary constructor reads the seven
 * strings in the same order that writeToParcel writes them, and CREATOR gives Android the entry
 * point for rebuilding it.
 */
package com.quasabex.tingles.data.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistData(
    val uuid: String,
    val name: String,
    val profileImage: String,
    val previewVideo: String,
    val description: String?,
    val contentLanguage: String?,
    val trackingTitle: String?
) : Parcelable {

    /**
     * The order must match writeToParcel field for field, or the values land in the wrong
     * properties. The first four fields are non-null, so a null read there throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Writes in declaration order. The nullable fields are written as null strings and read back
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(profileImage)
        parcel.writeString(previewVideo)
        parcel.writeString(description)
        parcel.writeString(contentLanguage)
        parcel.writeString(trackingTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when it
     * rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ArtistData> {
        override fun createFromParcel(parcel: Parcel): ArtistData {
            return ArtistData(parcel)
        }

        override fun newArray(size: Int): Array<ArtistData?> {
            return arrayOfNulls(size)
        }
    }
}
