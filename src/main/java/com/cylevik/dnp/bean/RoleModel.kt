/*
 * Holds a role's optional id and name. These are parcelled as a 0/1 presence marker, then the id
 * when present, then the name.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class RoleModel(
    val id: Long? = null,
    val name: String? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoleModel> {
            override fun createFromParcel(parcel: Parcel): RoleModel {
                return RoleModel(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RoleModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The marker is needed because writeLong cannot store null. A null id writes a single 0,
        // and the reader then returns null without reading a long.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
