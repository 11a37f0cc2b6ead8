/*
 * Carries a seller's enterprise profile as fourteen nullable strings and lets Android pass it
 * between components through a Parcel. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back by position into the constructor, so both sequences
 * must stay in step.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class SellerUserBean(
    var id: String? = "",
    var enterpriseName: String? = "",
    var userId: String? = "",
    var enterpriseType: String? = "",
    var taxCode: String? = "",
    var address: String? = "",
    var tel: String? = "",
    var bankName: String? = "",
    var bankNo: String? = "",
    var summary: String? = "",
    var logo: String? = "",
    var contactName: String? = "",
    var contactTel: String? = "",
    var dlzh: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SellerUserBean> {
        override fun createFromParcel(parcel: Parcel): SellerUserBean {
            // Each readString fills the next constructor parameter, so this list must mirror
            // writeToParcel exactly; a field written as null comes back null, not as the
            // empty-string default.
            return SellerUserBean(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerUserBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added to the constructor needs a write here at the matching position and a
     * matching read above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(enterpriseName)
        parcel.writeString(userId)
        parcel.writeString(enterpriseType)
        parcel.writeString(taxCode)
        parcel.writeString(address)
        parcel.writeString(tel)
        parcel.writeString(bankName)
        parcel.writeString(bankNo)
        parcel.writeString(summary)
        parcel.writeString(logo)
        parcel.writeString(contactName)
        parcel.writeString(contactTel)
        parcel.writeString(dlzh)
    }
}
