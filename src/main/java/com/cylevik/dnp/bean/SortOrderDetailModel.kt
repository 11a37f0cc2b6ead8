/*
 * Holds one order's details as nullable fields and lets Android's Parcelable machinery flatten and
 * rebuild it. writeToParcel writes every field in constructor order, and Creator.createFromParcel
 * reads them back in that same order by position. Nullable numbers, the Boolean and the two lists
 * each get a leading int flag, 0 for null and 1 for present, before the value. Strings go straight
 * through writeString and readString. createdTime() and receiptDate() give display strings with
 * the seconds dropped.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel fills these parameters by position, so adding, removing or reordering one needs
 * the same change in writeToParcel and in the reader, or later fields will read the wrong bytes.
 */
data class SortOrderDetailModel(val buyerId: Long? = null,//商户ID
                                 val buyerName: String? = null,
                                 val buyerTel: String? = null,
                                 val cityId: Long? = null,
                                 val cityName: String? = null,
                                 val countyId: Long? = null,
                                 val countyName: String? = null,
                                 val createdTime: String? = null, val items: List<OrderItemModel>? = null,//商品明细
                                 val diffList: List<SupplierOrderItem>? = null,
                                 val orderCode: String? = null, val orderId: Long? = null,// 订单id
                                 val provinceId: Long? = null, val isOffline: Boolean? = null,
                                 val provinceName: String? = null, val receiptDate: String? = null, /* 收货时间 */
                                 val remark: String? = null,//备注
                                 val street: String? = null, /* 收货地址 */val owedAmount: Double? = null,//欠款总额
                                 val centBasketAmount: Double? = null,
                                 val orderAmount: Double? = null,
                                 val paiedAmount: Double? = null,//已支付金额
                                 val payStatus: Long? = null,//支付状态
                                 val sellerConfirmStatus: Long? = null,
                                 val buyerConfirmStatus: Long? = null) : Parcelable {

    // Drops the seconds part of a "HH:mm:ss" style time
    fun createdTime(): String {
        // Null or empty input gives "", so callers always get a non-null String.
        if (this.createdTime.isNullOrEmpty()) {
            return ""
        }
        val list = this.createdTime.split(":")
        // Splitting "10:25:30" gives three parts and returns "10:25". "10:25" has two parts and is
        // returned unchanged. A text with a date before the time still has exactly two colons, so
        // it keeps the date part and drops only the seconds.
        if (list.size == 3) {
            return "${list[0]}:${list[1]}"
        }
        return this.createdTime;
    }

    // Same trimming as createdTime(), applied to receiptDate, with the same "" result for null or
    // empty input.
    fun receiptDate(): String {
        if (this.receiptDate.isNullOrEmpty()) {
            return ""
        }
        val list = this.receiptDate.split(":")
        if (list.size == 3) {
            return "${list[0]}:${list[1]}"
        }
        return this.receiptDate

    }

    // The write order here is the exact read order in Creator.createFromParcel. A field that is
    // written but not read, or read out of turn, shifts every field after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag is needed because writeLong has no null form. The reader reads this
        // int first and only reads the long when it is non-zero.
        if (buyerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(buyerId)
        }
        parcel.writeString(buyerName)
        parcel.writeString(buyerTel)
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cityId)
        }
        parcel.writeString(cityName)
        if (countyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countyId)
        }
        parcel.writeString(countyName)
        parcel.writeString(createdTime)
        // A non-null list is written as flag 1, then its size, then each element. An empty list
        // gives flag 1 and size 0, which reads back as an empty list and not as null.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            // Each element writes its own fields with the same flags. The reader depends on
            // OrderItemModel.CREATOR consuming exactly what this call writes.
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (diffList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(diffList.size)
            diffList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(orderCode)
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
        if (provinceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(provinceId)
        }
        // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. The reader
        // maps any non-zero second int to true.
        if (isOffline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val i: Int
            if (isOffline){
                i = 1
            }else{

                i = 0
            }
            parcel.writeInt(i)
        }
        parcel.writeString(provinceName)
        parcel.writeString(receiptDate)
        parcel.writeString(remark)
        parcel.writeString(street)
        // The four amounts use the same flag-then-double pattern, so a missing amount stays null
        // instead of becoming 0.0.
        if (owedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(owedAmount)
        }
        if (centBasketAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(centBasketAmount)
        }
        if (orderAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderAmount)
        }
        if (paiedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(paiedAmount)
        }
        if (payStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(payStatus)
        }
        if (sellerConfirmStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sellerConfirmStatus)
        }
        if (buyerConfirmStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(buyerConfirmStatus)
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds the object by reading in writeToParcel's order. takeIf { it != 0 } turns a 0 flag
    // into null and skips the value read.
    class Creator : Parcelable.Creator<SortOrderDetailModel> {
        override fun createFromParcel(parcel: Parcel): SortOrderDetailModel {
            return SortOrderDetailModel(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The size is only present after a non-zero flag, so it is read inside the
                    // let. The ArrayList is given that size up front.
                    val size = parcel.readInt()
                    val list = ArrayList<OrderItemModel>(size)
                    repeat(size) {
                        // Each element is rebuilt by OrderItemModel's own CREATOR, which must read
                        // exactly the bytes its writeToParcel wrote.
                        list.add(OrderItemModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val list = ArrayList<SupplierOrderItem>(size)
                    repeat(size) {
                        // This list is rebuilt through SupplierOrderItem.CREATOR, with the same
                        // size-then-elements layout as items.
                        list.add(SupplierOrderItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() })
        }

        /**
         * Makes a typed array of the given length with every slot null, for callers that unparcel
         * arrays of this class.
         */
        override fun newArray(size: Int): Array<SortOrderDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOrderDetailModel> = Creator()
    }

}
