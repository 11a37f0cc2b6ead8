/*
 * Parcelable user record: writeToParcel writes the four strings in declaration order and the
 * nested Creator reads them back in that same order, so both must change together.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfoBean(
    var userId: String?,
    var userName: String?,
    var phone: String?,
    var userType: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(phone)
        out.writeString(userType)
    }

    class Creator : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel) = UserInfoBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<UserInfoBean>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserInfoBean> = Creator()
    }
}
