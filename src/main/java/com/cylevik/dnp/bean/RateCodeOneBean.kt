/*
 * Groups a named set of RateCodeBean recommendations and parcels them as the name, then a 0/1
 * marker for the list, then its size, then each element with its own null marker.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class RateCodeOneBean(
    var name: String?,
    var recommendations: List<RateCodeBean?>?
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RateCodeOneBean> = object : Parcelable.Creator<RateCodeOneBean> {
            override fun createFromParcel(source: Parcel): RateCodeOneBean = RateCodeOneBean(
                source.readString(),
                if (source.readInt() == 0) null else {
                    // each element is preceded by a null marker
                    val size = source.readInt()
                    ArrayList<RateCodeBean?>(size).apply {
                        for (i in 0 until size) {
                            // Each element reads its own 0/1 marker first. A list [a, null] is
                            // written as 1, 2, 1, a's five strings, 0, and reads back with the
                            // null kept in place.
                            add(if (source.readInt() == 0) null else RateCodeBean.CREATOR.createFromParcel(source))
                        }
                    }
                }

            )
            override fun newArray(size: Int): Array<RateCodeOneBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        val items = recommendations
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                // A null entry gets only the marker and no record, which matches the reader's
                // marker check.
                if (item == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0
}
