/*
 * Carries one outgoing invoice record between Android components as a Parcelable: buyer and seller
 * details, amount, status, file link, timestamps and a list of AddRateBean entries. writeToParcel
 * flattens the 24 string fields in a fixed order and then the item list. CREATOR.createFromParcel
 * reads them back in exactly that order to rebuild the object. A field added, removed or moved
 * must be changed in both methods together, or every value after it is read into the wrong
 * property.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every string property defaults to an empty string but may hold null; items has no default, so
 * each caller must pass a list or null.
 */
data class InvoiceOutItemBean(
    var id: String? = "",
    var invoiceTitleId: String? = "",
    var buyerName: String? = "",     //买方名称
    var buyerShortName: String? = "",          //买方简称
    var buyerTaxCode: String? = "",     //买方税号
    var buyerAddress: String? = "",       //买方地址
    var buyerTel: String? = "",           //买方电话
    var buyerBankName: String? = "",
    var buyerBankNo: String? = "",
    var sellerName: String? = "",
    var sellerTaxCode: String? = "",
    var sellerAddress: String? = "",
    var sellerTel: String? = "",
    var sellerBankName: String? = "",
    var sellerBankNo: String? = "",
    var invoiceType: String? = "",
    var amount: String? = "",
    var status: String? = "",
    var buyerUserId: String? = "",
    var sellerUserId: String? = "",
    var sellerEnterpriceId: String? = "",
    var fileUrl: String? = "",
    var createdTime: String? = "",
    var updatedTime: String? = "",
    var items: List<AddRateBean>?
) : Parcelable {

    /**
     * Parcel.writeString accepts null, so a null field is written as null and reads back as null
     * rather than as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(invoiceTitleId)
        parcel.writeString(buyerName)
        parcel.writeString(buyerShortName)
        parcel.writeString(buyerTaxCode)
        parcel.writeString(buyerAddress)
        parcel.writeString(buyerTel)
        parcel.writeString(buyerBankName)
        parcel.writeString(buyerBankNo)
        parcel.writeString(sellerName)
        parcel.writeString(sellerTaxCode)
        parcel.writeString(sellerAddress)
        parcel.writeString(sellerTel)
        parcel.writeString(sellerBankName)
        parcel.writeString(sellerBankNo)
        parcel.writeString(invoiceType)
        parcel.writeString(amount)
        parcel.writeString(status)
        parcel.writeString(buyerUserId)
        parcel.writeString(sellerUserId)
        parcel.writeString(sellerEnterpriceId)
        parcel.writeString(fileUrl)
        parcel.writeString(createdTime)
        parcel.writeString(updatedTime)
        // Null marker, then size and each item
        val items = this.items
        // The leading int keeps a null list apart from an empty one: null writes just 0, an empty
        // list writes 1 then size 0, and a two-item list writes 1, 2, then both items.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (bean in items) {
                // Each item writes itself into the same parcel, so the reader must consume the
                // items through AddRateBean.CREATOR in the same sequence.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceOutItemBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceOutItemBean {
            val id = parcel.readString()
            val invoiceTitleId = parcel.readString()
            val buyerName = parcel.readString()
            val buyerShortName = parcel.readString()
            val buyerTaxCode = parcel.readString()
            val buyerAddress = parcel.readString()
            val buyerTel = parcel.readString()
            val buyerBankName = parcel.readString()
            val buyerBankNo = parcel.readString()
            val sellerName = parcel.readString()
            val sellerTaxCode = parcel.readString()
            val sellerAddress = parcel.readString()
            val sellerTel = parcel.readString()
            val sellerBankName = parcel.readString()
            val sellerBankNo = parcel.readString()
            val invoiceType = parcel.readString()
            val amount = parcel.readString()
            val status = parcel.readString()
            val buyerUserId = parcel.readString()
            val sellerUserId = parcel.readString()
            val sellerEnterpriceId = parcel.readString()
            val fileUrl = parcel.readString()
            val createdTime = parcel.readString()
            val updatedTime = parcel.readString()
            val items: ArrayList<AddRateBean>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                // An empty list therefore round-trips as an empty ArrayList, not as null.
                items = ArrayList(size)
                var i = 0
                while (i != size) {
                    items.add(AddRateBean.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // Arguments go in constructor order, so this positional list must be kept in step with
            // the property list.
            return InvoiceOutItemBean(
                id, invoiceTitleId, buyerName, buyerShortName, buyerTaxCode, buyerAddress, buyerTel,
                buyerBankName, buyerBankNo, sellerName, sellerTaxCode, sellerAddress, sellerTel,
                sellerBankName, sellerBankNo, invoiceType, amount, status, buyerUserId, sellerUserId,
                sellerEnterpriceId, fileUrl, createdTime, updatedTime, items
            )
        }

        /**
         * The platform uses this to size typed arrays of this bean, and every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<InvoiceOutItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
