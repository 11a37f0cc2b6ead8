/*
 * Carries a quotation product between screens as a Parcelable. writeToParcel writes the twenty
 * properties in constructor order, and the CREATOR companion reads them back in the same order to
 * rebuild the object. Values are matched by position, not by name, so both sides must list the
 * fields identically.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A product on a buyer's quotation, with its prices, units and the quantities being ordered.
 */
data class QuotProductModel(
    var goodsName: String? = null,
    var productName: String? = null,
    var price: Double? = null,
    var standardPrice: Double? = null,
    var resalePrice: Double? = null,
    var orderStatus: Long? = null,
    var centBasketNum: Double? = null,
    var bookingNum: Double? = null,
    var stepLength: Double? = null,
    var goodsUnit: String? = null,
    var goodsPriceUnit: String? = null,
    var buyerId: Long? = null,
    var productId: Long? = null,
    var quotItemId: Long? = null,
    var saleType: Int? = null,
    var isOutoffQuot: Boolean? = null,
    var productTypeTitle1: String? = null,
    var productTypeTitle2: String? = null,
    var orderItemId: Long? = null,
    var remark: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value goes through writeValue, which records its type, so nulls and boxed numbers
        // survive the round trip. A new property must be added here and in createFromParcel at the
        // same position.
        listOf(
            goodsName, productName, price, standardPrice, resalePrice, orderStatus, centBasketNum,
            bookingNum, stepLength, goodsUnit, goodsPriceUnit, buyerId, productId, quotItemId,
            saleType, isOutoffQuot, productTypeTitle1, productTypeTitle2, orderItemId, remark
        ).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuotProductModel> {
        override fun createFromParcel(parcel: Parcel): QuotProductModel {
            // Each call reads the next value in sequence. The casts rely on the exact order of
            // writeToParcel: for example, the sixth value is orderStatus and is cast to Long.
            fun next(): Any? = parcel.readValue(QuotProductModel::class.java.classLoader)
            return QuotProductModel(
                next() as String?, next() as String?, next() as Double?, next() as Double?,
                next() as Double?, next() as Long?, next() as Double?, next() as Double?,
                next() as Double?, next() as String?, next() as String?, next() as Long?,
                next() as Long?, next() as Long?, next() as Int?, next() as Boolean?,
                next() as String?, next() as String?, next() as Long?,
                next() as String?
            )
        }

        override fun newArray(size: Int): Array<QuotProductModel?> = arrayOfNulls(size)
    }
}
