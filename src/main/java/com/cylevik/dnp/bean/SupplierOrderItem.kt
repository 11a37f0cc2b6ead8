/*
 * Holds one supplier order line item, with optional quantities, prices, change records and a
 * sale-type code, and passes it between Android components as a Parcelable. Each nullable number
 * is written as an int presence flag followed by its value. Nested ItemChange objects are written
 * inline through their own writeToParcel, and strings go through writeString. createFromParcel
 * reads the same sequence back in the same field order. The sale-type label is worked out on
 * demand from saleType and stored in the mutable saleTypeName field, which is also parceled.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter defaults to null, so a partly filled item is valid. Because
 * saleTypeName is a var in the primary constructor, storing a label in it changes the results of
 * equals, hashCode and copy.
 */
data class SupplierOrderItem(
        val bookingNum: Double? = null,
        val bookingNumChange: ItemChange? = null,
        val brokenNum: Double?=null,
        val centBasketNum: Double?=null,
        val centBasketNumChange: ItemChange?=null,
        val centBasketTotalAmount: Double?=null,
        val changeType: Int?=null,
        val goodsName: String?=null,
        val goodsPriceUnit: String?=null,
        val goodsUnit: String?=null,
        val id: Long?=null,
        val priceChange: ItemChange?=null,
        val productId: Long?=null,
        val productRemark: String?=null,
        val sellPrice: Double?=null,
        val stepLength: Double?=null,
        val totalSellPrice: Double?=null,
        val saleType: Int? = null,
        var saleTypeName: String? = null

) : Parcelable {
    /**
     * Returns the label for saleType, filling saleTypeName on first use so that later calls return
     * the stored value directly. For example, saleType 2 with no stored name stores the label for
     * code 2.
     */
    fun saleTypeName(): String {
        if (!saleTypeName.isNullOrEmpty()) {
            return saleTypeName!!
        }
        // Codes 1, 2 and 3 each select their own label; null or any other code falls back to the
        // same label as code 1.
        if (saleType != null && saleType == 1) {
            saleTypeName = "散售"
        } else if (saleType != null && saleType == 2) {
            saleTypeName = "整装整价"
        } else if (saleType != null && saleType == 3) {
            saleTypeName = "整装散价"
        } else {
            saleTypeName = "散售"
        }
        return " $saleTypeName "
    }
    /**
     * The total is taken straight from centBasketTotalAmount, with nothing computed from price and
     * quantity, and is null when that field is null.
     */
    fun totalMoney(): Double? {
        return centBasketTotalAmount
    }
    /**
     * Reports no special content flags, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable primitive becomes a presence flag and then the value: null writes only int 0,
        // while 2.5 writes int 1 followed by 2.5, so the reader must check the flag before reading
        // a value.
        if (bookingNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(bookingNum)
        }
        // Nested change objects are flattened into the same parcel right after their flag, and
        // ItemChange.CREATOR must read them back at the matching position.
        if (bookingNumChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingNumChange.writeToParcel(parcel, flags)
        }
        if (brokenNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(brokenNum)
        }
        if (centBasketNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(centBasketNum)
        }
        if (centBasketNumChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            centBasketNumChange.writeToParcel(parcel, flags)
        }
        if (centBasketTotalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(centBasketTotalAmount)
        }
        if (changeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(changeType)
        }
        // writeString accepts null itself, so strings need no separate flag.
        parcel.writeString(goodsName)
        parcel.writeString(goodsPriceUnit)
        parcel.writeString(goodsUnit)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (priceChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceChange.writeToParcel(parcel, flags)
        }
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
        parcel.writeString(productRemark)
        if (sellPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellPrice)
        }
        if (stepLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(stepLength)
        }
        if (totalSellPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalSellPrice)
        }
        if (saleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saleType)
        }
        // The stored label is parceled too, so a restored item keeps whatever saleTypeName()
        // stored.
        parcel.writeString(saleTypeName)
    }

    /**
     * Named CREATOR because the Android Parcelable mechanism looks up a static field of that name
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SupplierOrderItem> {
        override fun createFromParcel(parcel: Parcel): SupplierOrderItem {
            // Arguments are positional and read in the exact order writeToParcel wrote them.
            // Adding, removing or reordering a field on either side shifts every later read and
            // corrupts the rest of the item.
            return SupplierOrderItem(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else com.cylevik.dnp.bean.ItemChange.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else com.cylevik.dnp.bean.ItemChange.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else com.cylevik.dnp.bean.ItemChange.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, used when a parcel holds an array of
         * these items.
         */
        override fun newArray(size: Int): Array<SupplierOrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
