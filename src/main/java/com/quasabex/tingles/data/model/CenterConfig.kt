/*
 * Parcelable holder for a centre point and a scale, all floats. writeToParcel and the parcel
 * constructor handle the fields as three floats in the fixed order centerX, centerY, scale. Any
 * new field must be added at the same position in both.
 */
package com.quasabex.tingles.data.model

import android.os.Parcel
import android.os.Parcelable

data class CenterConfig(
        val centerX: Float,
        val centerY: Float,
        val scale: Float
) : Parcelable {
    /**
     * Reads back in write order. A swapped pair would silently exchange the x and y values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(centerX)
        parcel.writeFloat(centerY)
        parcel.writeFloat(scale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CenterConfig> {
        override fun createFromParcel(parcel: Parcel): CenterConfig {
            return CenterConfig(parcel)
        }

        override fun newArray(size: Int): Array<CenterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
