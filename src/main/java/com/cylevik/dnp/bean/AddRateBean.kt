/*
 * Holds one tax-rated line item and hand-writes it into an Android Parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order, with each nullable Double preceded by an
 * int presence flag.
 */
package com.cylevik.dnp.bean

import android.os.Parcelable

data class AddRateBean(
    var id: String? = "",
    var name: String? = "",
    var taxRate: Double? = 0.0,
    var price: String? = "",
    var quantity: Double? = 0.0,
    var totalMoney: String? = "",
    var code: String? = "0",
    var taxItemId: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddRateBean> = Creator()
    }

    class Creator : Parcelable.Creator<AddRateBean> {
        override fun createFromParcel(parcel: android.os.Parcel) = AddRateBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AddRateBean>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Writes 1 and then the value, or only 0 for null, so a null rate takes just one int slot.
        parcel.writeInt(if (taxRate == null) 0 else 1)
        taxRate?.let { parcel.writeDouble(it) }
        parcel.writeString(price)
        parcel.writeInt(if (quantity == null) 0 else 1)
        quantity?.let { parcel.writeDouble(it) }
        parcel.writeString(totalMoney)
        parcel.writeString(code)
        parcel.writeString(taxItemId)
    }
}
