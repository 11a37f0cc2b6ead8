/*
 * SaleType carries a product's cost, sale price, units, packing and step data, and makes it
 * Parcelable so it can travel between Android components. writeToParcel writes the fields in
 * constructor order. Each nullable number is preceded by an int flag, 0 for null and 1 for
 * present, while strings rely on writeString's own null handling. Creator.createFromParcel reads
 * the values back in exactly that sequence, so adding or reordering a field means editing both
 * methods together.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class SaleType(
    val costPrice: Double? = null,
    val goodsCode: String? = null,
    var goodsPriceUnit: String? = null,
    var goodsUnit: String? = null,
    var packingCapacity: Double? = null,
    val productId: Long? = null,
    var salePrice: Double? = null,
    var saleType: Long? = null,
    var packingMinUnit: String? = null,
    var stepLength: Double? = null) :Parcelable{

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (costPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // 这里处理非null情况,同时告诉read方法这里是有值的。
            parcel.writeDouble(costPrice)
        }
        parcel.writeString(goodsCode)
        parcel.writeString(goodsPriceUnit)
        parcel.writeString(goodsUnit)
        if (packingCapacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // 这里处理非null情况,同时告诉read方法这里是有值的。
            parcel.writeDouble(packingCapacity?:0.00)
        }
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // 这里处理非null情况,同时告诉read方法这里是有值的。
            parcel.writeLong(productId?:0)
        }
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // 这里处理非null情况,同时告诉read方法这里是有值的。
            parcel.writeDouble(salePrice?:0.00)
        }
        if (saleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // 这里处理非null情况,同时告诉read方法这里是有值的。
            parcel.writeLong(saleType?:0)
        }
        parcel.writeString(packingMinUnit)
        if (stepLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // 这里处理非null情况,同时告诉read方法这里是有值的。
            parcel.writeDouble(stepLength?:0.00)
        }
    }

    class Creator : Parcelable.Creator<SaleType> {
        override fun createFromParcel(parcel: Parcel): SaleType {
            // Kotlin evaluates these arguments left to right, so each flag read is directly
            // followed by its value read. For example, with costPrice null and goodsCode "A", the
            // parcel holds 0 then "A". The reader sees 0, skips readDouble, and readString returns
            // "A".
            return SaleType(
                 if (parcel.readInt() == 0) null else parcel.readDouble() ,
                 parcel.readString() ,
                 parcel.readString(),
                 parcel.readString(),
                   if (parcel.readInt() == 0) null else parcel.readDouble() ,
                   if (parcel.readInt() == 0) null else parcel.readLong() ,
                   if (parcel.readInt() == 0) null else parcel.readDouble(),
                   if (parcel.readInt() == 0) null else parcel.readLong() ,
                 parcel.readString() ,
                 if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SaleType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleType> = Creator()
    }
}
