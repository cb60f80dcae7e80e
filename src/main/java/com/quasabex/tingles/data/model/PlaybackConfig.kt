/*
 * Packs a square-ratio flag and landscape and portrait CenterConfig values into a Parcel and
 * rebuilds them via CREATOR, whose reads must follow writeToParcel's write order.
 */
package com.quasabex.tingles.data.model

import android.os.Parcel
import android.os.Parcelable

data class PlaybackConfig(
        val isSquareRatio: Boolean,
        val landscape: CenterConfig,
        val portrait: CenterConfig
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The flag goes out as 1 or 0; the reader takes any nonzero int as true.
                parcel.writeInt(if (isSquareRatio) 1 else 0)
                landscape.writeToParcel(parcel, 0)
                // Landscape precedes portrait; the creator's first CenterConfig read fills
                // landscape, so both orders must change together.
                portrait.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int = 0

        class PlaybackConfigCreator : Parcelable.Creator<PlaybackConfig> {
                override fun createFromParcel(parcel: Parcel): PlaybackConfig {
                        return PlaybackConfig(
                                parcel.readInt() != 0,
                                CenterConfig.CREATOR.createFromParcel(parcel) as CenterConfig,
                                CenterConfig.CREATOR.createFromParcel(parcel) as CenterConfig
                        )
                }

                override fun newArray(size: Int): Array<PlaybackConfig?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR = PlaybackConfigCreator()
        }
}
