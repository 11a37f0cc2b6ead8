/*
 * OrderItemModel holds one order line: booking quantity, prices, buyer and customer, product
 * category and sorting fields, all nullable and defaulting to null. It can be passed between
 * Android components through a Parcel. writeToParcel writes the fields in constructor order,
 * putting an int presence flag (0 for null, 1 for present) before each nullable number or boolean,
 * and writing strings directly. Creator.createFromParcel reads the same sequence back as
 * positional constructor arguments. A new field must go at the same position in writeToParcel, in
 * createFromParcel and in the constructor, or every later read is shifted.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property, including
 * the var ones. Setting saleTypeName, which saleTypeName() does on its first call, therefore
 * changes how the object compares and hashes.
 */
data class OrderItemModel(
    val bookingNum: Double? = null,
    val buyerId: Long? = null,
    val buyerName: String? = null,
    var buyerShortName: String? = null,
    val receiptDate: String? = null,
    val brand: String? = null,
    val centBasketNum: Double? = null,
    val goodsContent: String? = null,
    val goodsName: String? = null,
    val goodsPriceUnit: String? = null,
    val goodsUnit: String? = null,
    val lastPrice: Double? = null,
    val orderCode: String? = null,
    val orderId: Long? = null,
    val orderItemId: Long? = null,
    val orderItemIds: List<Long>? = null,
    val origin: String? = null,
    val packingCapacity: Double? = null,
    val packingMinUnit: String? = null,
    val price: Double? = null,
    val productId: Long? = null,
    val remark: String? = null,
    val sorted: Boolean? = null,
    val specs: String? = null,
    val stepLength: Double? = null,
    val subTotal: Double? = null,
    val subTotal1: Double? = null,
    val isTemp: Boolean? = null,
    val sortingState: Long? = null,
    var sellerProductId: String? = null,
    val formalOrderItemId: Long? = null,
    val saleType: Int? = null,
    var saleTypeName: String? = null,
    val customerId: Long? = null,
    val customerName: String? = null,
    val customerType: Long? = null,
    val isSplit: Boolean? = null,
    /** 一级类别 */
    val productTypeId1: Long? = null,
    /** 二级类别 */
    val productTypeId2: Long? = null,
    /** 三级类别 */
    val productTypeId3: Long? = null,
    /** 一级类别 */
    val productTypeTitle1: String? = null,
    /** 二级类别 */
    val productTypeTitle2: String? = null,
    /** 三级类别 */
    val productTypeTitle3: String? = null,
    /** 原件数 */
    val originalBookingNum: Double? = null,
    /** 原单位 */
    val originalGoodsUnit: String? = null,
) : Parcelable {
    // Returns the stored saleTypeName when it is non-empty. Otherwise it maps the saleType code to
    // a label, stores that label in the field and returns it. Codes 1, 2 and 3 each get their own
    // label; null and any other code fall back to the same label as 1. For example, saleType 3
    // with no stored name stores "整装整价"'s sibling label for 3 and returns it with a space added on
    // each side.
    fun saleTypeName(): String {
        if (!saleTypeName.isNullOrEmpty()) {
            // The !! is needed because Kotlin cannot smart-cast a mutable property, even right
            // after the null-or-empty check.
            return saleTypeName!!
        }
        // This assigns the constructor var, so the label stays on the object and writeToParcel
        // also writes it.
        saleTypeName = when (saleType) {
            1 -> "散售"
            2 -> "整装整价"
            3 -> "整装散价"
            else -> "散售"
        }
        return " $saleTypeName "
    }

    // Returns 0 because the flattened form carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is not used. Each nullable number or boolean costs an int flag plus its
    // value when present, or the flag alone when null. For example, bookingNum = 3.5 writes 1 then
    // 3.5, while a null bookingNum writes only 0. The reader must therefore check the flag before
    // reading a value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bookingNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(bookingNum)
        }
        if (buyerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(buyerId)
        }
        // writeString accepts null itself and readString returns it as null, so strings need no
        // separate presence flag.
        dest.writeString(buyerName)
        dest.writeString(buyerShortName)
        dest.writeString(receiptDate)
        dest.writeString(brand)
        if (centBasketNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(centBasketNum)
        }
        dest.writeString(goodsContent)
        dest.writeString(goodsName)
        dest.writeString(goodsPriceUnit)
        dest.writeString(goodsUnit)
        if (lastPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lastPrice)
        }
        dest.writeString(orderCode)
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        if (orderItemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderItemId)
        }
        // Writes the list as a presence flag, then its size, then each id in iteration order. For
        // example, [7, 9] writes 1, 2, 7, 9. An empty list writes 1, 0 and comes back as an empty
        // list, not null.
        if (orderItemIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderItemIds.size)
            for (i in orderItemIds) {
                dest.writeLong(i)
            }
        }
        dest.writeString(origin)
        if (packingCapacity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(packingCapacity)
        }
        dest.writeString(packingMinUnit)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        dest.writeString(remark)
        if (sorted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as int 1 or 0 after the presence flag, which keeps three
            // distinct states: null, true and false. The reader turns any non-zero int into true.
            dest.writeInt((if (sorted == true) 1 else 0))
        }
        dest.writeString(specs)
        if (stepLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stepLength)
        }
        if (subTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(subTotal)
        }
        if (subTotal1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(subTotal1)
        }
        if (isTemp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (isTemp == true) 1 else 0))
        }
        if (sortingState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sortingState)
        }
        dest.writeString(sellerProductId)
        if (formalOrderItemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(formalOrderItemId)
        }
        // saleType is an Int, so it uses writeInt rather than writeLong. The Creator reads it with
        // readInt to match.
        if (saleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(saleType)
        }
        dest.writeString(saleTypeName)
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(customerId)
        }
        dest.writeString(customerName)
        if (customerType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(customerType)
        }
        if (isSplit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (isSplit == true) 1 else 0))
        }

        // The three category ids are written in level order, then the three titles. This matches
        // the constructor parameter order that createFromParcel depends on.
        if (productTypeId1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productTypeId1)
        }
        if (productTypeId2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productTypeId2)
        }
        if (productTypeId3 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productTypeId3)
        }
        dest.writeString(productTypeTitle1)
        dest.writeString(productTypeTitle2)
        dest.writeString(productTypeTitle3)

        if (originalBookingNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalBookingNum)
        }
        dest.writeString(originalGoodsUnit)
    }

    // Kotlin evaluates the constructor arguments left to right. Each readInt, readDouble, readLong
    // or readString therefore consumes the parcel in the same sequence writeToParcel produced. The
    // arguments are positional, so reordering the constructor parameters breaks reading even if
    // the writer is unchanged.
    class Creator : Parcelable.Creator<OrderItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderItemModel {
            return OrderItemModel(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) ArrayList<Long>().apply {
                    // The range bound is evaluated once. readInt takes the list size before the
                    // loop runs, and then exactly that many longs are read.
                    for (i in 0..<parcel.readInt()) {
                        add(parcel.readLong())
                    }
                } else null,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemModel> = Creator()
    }
}
