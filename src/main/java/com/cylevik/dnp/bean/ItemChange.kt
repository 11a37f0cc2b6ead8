/*
 * Holds an optional before and after number and lets it travel in an Android Parcel. writeToParcel
 * and the Parcel constructor must use the same order, after then before, with an int presence flag
 * ahead of each value.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class ItemChange(
    val after: Double? = null,
    val before: Double? = null
) : Parcelable {
    /**
     * Reads in the order written; a 0 flag gives null and reads no double, so after=null,
     * before=2.5 is read as 0, then 1 and 2.5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) null else {
            parcel.readDouble()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (after == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(after)
        }
        if (before == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(before)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemChange> {
        override fun createFromParcel(parcel: Parcel): ItemChange {
            return ItemChange(parcel)
        }

        override fun newArray(size: Int): Array<ItemChange?> {
            return arrayOfNulls(size)
        }
    }
}
