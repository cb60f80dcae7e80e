/*
 * Pairs an id with a video so a download request can travel through an Android Parcel; the
 * secondary constructor uses the video's uuid as the id.
 */
package com.quasabex.tingles.data.download

import android.os.Parcel
import android.os.Parcelable
import com.quasabex.tingles.data.model.VideoData

data class DownloadRequest(val id: String, val video: VideoData) : Parcelable {
    constructor(video: VideoData) : this(video.uuid, video)

    override fun toString(): String = id

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The video's fields are written straight after the id, and createFromParcel must read
        // them back in this order.
        video.writeToParcel(dest, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadRequest> = object : Parcelable.Creator<DownloadRequest> {

            override fun createFromParcel(source: Parcel): DownloadRequest {
                // The !! throws if the id read back is null.
                return DownloadRequest(source.readString()!!, VideoData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<DownloadRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
