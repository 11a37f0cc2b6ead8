/*
 * Carries a quotation's buyer, contact details, validity date, quoted flag and line items, and
 * flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: buyerId,
 * buyerName, quotId, quotItems, the five strings from quotName to effectiveDate, then isQuoted.
 * Each nullable number, the list and the boolean is preceded by an int marker, 0 for null and 1
 * for present, while strings rely on Parcel's own null handling. Line items are delegated to
 * QuotProductModel's own writer and CREATOR.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class QuotDetailModel(
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val quotId: Long? = null,
    var  quotItems: List<QuotProductModel>? = ArrayList(),
    val quotName: String? = null,
    val quotRemark: String? = null,
    val contactName:String?=null,
    val contactPhone:String?=null,
    val effectiveDate:String?=null,
    val isQuoted:Boolean?=null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuotDetailModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                QuotDetailModel(
                    buyerId = if (readInt() == 0) null else readLong(),
                    buyerName = readString(),
                    quotId = if (readInt() == 0) null else readLong(),
                    quotItems = if (readInt() == 0) null else {
                        // items are stored without per-element null markers
                        val size = readInt()
                        // The list is presized to the stored count. A list of 3 items reads a
                        // count of 3 and then exactly 3 product records, so this count must match
                        // what writeToParcel wrote.
                        val items = ArrayList<QuotProductModel>(size)
                        for (i in 0 until size) {
                            items.add(QuotProductModel.CREATOR.createFromParcel(parcel))
                        }
                        items
                    },
                    quotName = readString(),
                    quotRemark=readString(),
                    contactName=readString(),
                    contactPhone=readString(),
                    effectiveDate=readString(),
                    isQuoted = if (readInt() == 0) null else readInt() != 0

                )
            }

            override fun newArray(size: Int): Array<QuotDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //写入
        parcel.run {
            if (buyerId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(buyerId)
            }
            writeString(buyerName)
            if (quotId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(quotId)
            }
            // Copied into a local because quotItems is a var, and the smart cast to non-null only
            // holds on a stable local.
            val items = quotItems
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
            writeString(quotName)
            writeString(quotRemark)
            writeString(contactName)
            writeString(contactPhone)
            writeString(effectiveDate)
            // isQuoted takes two ints when present, so true writes 1,1 and false writes 1,0, while
            // null writes a single 0.
            if (isQuoted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isQuoted) 1 else 0)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
