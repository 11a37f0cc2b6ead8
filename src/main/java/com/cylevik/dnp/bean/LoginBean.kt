/*
 * Holds login tokens, an expiry string and optional user info, and makes them Parcelable. The
 * three strings go first in a fixed order, then the user info behind a 0/1 presence flag.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginBean(
    var accessToken: String?,
    var refreshToken: String?,
    var expires: String?,
    var userInfo: UserInfoBean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The nested creator reads from the current parcel position, so UserInfoBean's own
            // read and write order must match each other.
            UserInfoBean.CREATOR.createFromParcel(parcel)
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(expires)
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(parcel)
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
