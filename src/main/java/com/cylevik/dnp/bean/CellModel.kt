/*
 * Pairs a main text with a sub text and makes them Parcelable. writeToParcel and the Parcel
 * constructor handle main first and then sub, so both must keep that order.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class CellModel(
    val main: String? = null,
    val sub: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null main or sub survives the round trip through writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(main)
        parcel.writeString(sub)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CellModel> {
        override fun createFromParcel(parcel: Parcel): CellModel {
            return CellModel(parcel)
        }

        override fun newArray(size: Int): Array<CellModel?> {
            return arrayOfNulls(size)
        }
    }
}
