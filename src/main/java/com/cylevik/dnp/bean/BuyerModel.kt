/*
 * Holds a buyer's account data (credit limit, current debt and flags) and lets Android pass it
 * between components as a Parcel. writeToParcel writes the eleven fields in declaration order, and
 * the Parcel constructor reads them back in that same order, so the two must change together.
 * Nullable numbers and booleans carry an int presence flag before their value. Strings go through
 * writeString, which encodes null itself. CREATOR is what the platform calls to rebuild instances.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class BuyerModel(
    val creditLimited: Double? = null,  //最高允许欠款
    val id: Long? = null,
    val idCode: String? = null,
    val isBillSecurity: Boolean? = null,
    val isOffline: Boolean? = null,
    val name: String? = null,
    val owedAmount: Double? = null,     //当前欠款
    val phone: String? = null,
    val remark: String? = null,
    val status: Long? = null,
    val isTempBuyer: Boolean? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * The order here must match the secondary constructor exactly. For example, a null
     * creditLimited writes just 0, while 5000.0 writes 1 and then 5000.0, and the reader skips
     * readDouble when it sees 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (creditLimited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(creditLimited)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings need no presence flag because writeString and readString carry null through on
        // their own.
        parcel.writeString(idCode)
        if (isBillSecurity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans become 1 or 0 after the presence flag, so three states fit: absent (0),
            // false (1, 0) and true (1, 1).
            parcel.writeInt(if (isBillSecurity) 1 else 0)
        }
        if (isOffline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOffline) 1 else 0)
        }
        parcel.writeString(name)
        if (owedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(owedAmount)
        }
        parcel.writeString(phone)
        parcel.writeString(remark)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(status)
        }
        if (isTempBuyer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTempBuyer) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyerModel> {
        override fun createFromParcel(parcel: Parcel): BuyerModel {
            return BuyerModel(parcel)
        }

        /**
         * Slots start as null; createFromParcel supplies each element.
         */
        override fun newArray(size: Int): Array<BuyerModel?> {
            return arrayOfNulls(size)
        }
    }
}
