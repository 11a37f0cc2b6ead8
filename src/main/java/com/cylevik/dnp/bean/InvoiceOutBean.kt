/*
 * Carries a nullable list of invoice items through Android parcels: writeToParcel writes a
 * presence flag, then the item count, then each item in order, and Creator reads that same
 * sequence back, handing each item to InvoiceOutItemBean.CREATOR, so both sides must keep this
 * layout in step.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 类说明： 发票信息
 */
data class InvoiceOutBean(
    var items: MutableList<InvoiceOutItemBean>?
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceOutBean> = Creator()
    }

    class Creator : Parcelable.Creator<InvoiceOutBean> {
        override fun createFromParcel(source: Parcel): InvoiceOutBean {
            val invoiceOutItemBeans: MutableList<InvoiceOutItemBean>?
            if (source.readInt() == 0) {
                invoiceOutItemBeans = null
            } else {
                val size = source.readInt()
                invoiceOutItemBeans = ArrayList<InvoiceOutItemBean>(size)
                for (i in 0 until size) {
                    var itemBean = InvoiceOutItemBean.CREATOR.createFromParcel(source)
                    invoiceOutItemBeans.add(itemBean)
                }
            }
            return InvoiceOutBean(invoiceOutItemBeans)
        }

        override fun newArray(size: Int): Array<InvoiceOutBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val items = this.items
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so createFromParcel knows how many to read; an
            // empty list writes flag 1 then count 0.
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
