/*
 * Holds an account profile with its optional shop, and makes it Parcelable so it can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and CREATOR rebuilds instances from the parcel.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class loginModel (
    val account: String? = null,
    val adminType: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val phone: String? = null,
    var shop: ShopModel? = null,
    val status: Long? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ShopModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long gets an int flag, 1 if present and 0 if absent, before its value, while
     * strings go through writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeInt(if (adminType == null) 0 else 1)
        adminType?.let { parcel.writeLong(it) }
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeLong(it) }
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(if (shop == null) 0 else 1)
        // The shop's fields are written inline after its flag, so reading must call
        // ShopModel.CREATOR at the same position.
        shop?.writeToParcel(parcel, flags)
        parcel.writeInt(if (status == null) 0 else 1)
        status?.let { parcel.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<loginModel> {
        override fun createFromParcel(parcel: Parcel): loginModel {
            return loginModel(parcel)
        }

        override fun newArray(size: Int): Array<loginModel?> {
            return arrayOfNulls(size)
        }
    }
}
