/*
 * Holds a tax rate code entry with its rate, parent name and description, and writes all five
 * strings to a Parcel in declaration order.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class RateCodeBean(
    var prob: String?,
    var taxRate: String?,
    var parentName: String?,
    var code: String?,
    var desc: String?
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RateCodeBean> = object : Parcelable.Creator<RateCodeBean> {
            // Reads the five strings back by position, in the order writeToParcel wrote them.
            // Because every field is a string, swapping any pair would put values into the wrong
            // fields without any error.
            override fun createFromParcel(source: Parcel): RateCodeBean = RateCodeBean(
                source.readString()

                ,
                source.readString()

                ,
                source.readString()

                ,
                source.readString()

                ,
                source.readString()

            )
            override fun newArray(size: Int): Array<RateCodeBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prob)
        dest.writeString(taxRate)
        dest.writeString(parentName)
        dest.writeString(code)
        dest.writeString(desc)
    }

    override fun describeContents(): Int = 0
}
