/*
 * Holds a channel's id, name, subscriber count and similar-artist names, and turns them into a
 * Parcel and back again.
 */
package com.quasabex.tingles.core.repositories.models

import android.os.Parcel
import android.os.Parcelable

data class YouTubeChannel(val uuid: String, val name: String, val subscriberCount: Long, val similarArtists: ArrayList<String>) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null list read back
     * becomes an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readArrayList(String.javaClass.classLoader) as? ArrayList<String> ?: ArrayList()) {
    }

    /**
     * The write order (uuid, name, count, list) must match the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeLong(subscriberCount)
        parcel.writeList(similarArtists as List<Any?>)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<YouTubeChannel> {
        override fun createFromParcel(parcel: Parcel): YouTubeChannel {
            return YouTubeChannel(parcel)
        }

        override fun newArray(size: Int): Array<YouTubeChannel?> {
            return arrayOfNulls(size)
        }
    }
}
