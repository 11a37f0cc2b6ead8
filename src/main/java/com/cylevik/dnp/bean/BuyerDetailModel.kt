/*
 * Holds a buyer's detail record (balance, credit limit, owed days, order and payment summaries) as
 * nullable properties and carries it between Android components through a Parcel. writeToParcel
 * stores the fields in declaration order and puts an int flag before each nullable number, boolean
 * and CellModel: 0 for null, 1 when a value follows. Strings go straight through writeString. The
 * Parcel constructor reads the same sequence back with the same flags, so adding or reordering a
 * field means changing both sides identically. The CREATOR companion is how the framework rebuilds
 * instances.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every one of the eighteen properties defaults to null, so an instance can be built from any
 * subset of values. The data class equality, hashCode and copy cover all of them.
 */
data class BuyerDetailModel(
    /**
     * 余额
     */
    val balance: Double? = null,
    /**
     * 授信额度
     */
    val creditLimited: Double? = null,
    /**
     * 采购商主键ID
     */
    val id: Long? = null,
    /**
     * 统一社会信用代码/身份证号
     */
    val idCode: String? = null,
    /**
     * 是否订单担保订单
     */
    val isBillSecurity: Boolean? = null,
    /**
     * 是否离线交易
     */
    val isOffline: Boolean? = null,
    /**
     * 最近一次的付款信息
     */
    val lastPayRecord: CellModel? = null,
    /**
     * 最长的欠款天数
     */
    val longestOwedDays: Long? = null,
    /**
     * 商家/个人名字
     */
    val name: String? = null,
    /**
     * 最长未交易天数
     */
    val noOrderDays: Long? = null,
    /**
     * 订单信息
     */
    val orderAmount: CellModel? = null,
    /**
     * 欠款信息
     */
    val owedAmount: CellModel? = null,
    /**
     * 欠款天数
     */
    val owedDays: Long? = null,
    /**
     * 联系方式
     */
    val phone: String? = null,
    /**
     * 采购商定价
     */
    val priceMethod: Long? = null,
    /**
     * 备注
     */
    val remark: String? = null,
    /**
     * 状态
     */
    val status: Long? = null,
    /**
     * 未签收金额
     */
    val unsignedAmount: Double? = null
) : Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel wrote them. If one read is out of step,
     * every later field decodes from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { 
            // A zero flag means the writer stored no payload, so nothing more is read for this
            // field and the next read moves on to the following field.
            if (it == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // The boolean is stored as an int after its presence flag, and any nonzero value
                // decodes as true.
                parcel.readInt() != 0
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // The nested CellModel is decoded in place through its own CREATOR and consumes
                // exactly what its writeToParcel wrote.
                CellModel.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                CellModel.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                CellModel.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readDouble()
            }
        }
    )

    /**
     * The order here must mirror the Parcel constructor field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check smart-casts balance to Double, so writeDouble receives a non-null
            // value.
            parcel.writeDouble(balance)
        }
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
        parcel.writeString(idCode)
        if (isBillSecurity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present boolean takes two ints. For example, isBillSecurity = true writes 1 then
            // 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (isBillSecurity) 1 else 0)
        }
        if (isOffline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOffline) 1 else 0)
        }
        if (lastPayRecord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags are passed to the nested writer so the CellModel is written under the
            // caller's settings.
            lastPayRecord.writeToParcel(parcel, flags)
        }
        if (longestOwedDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(longestOwedDays)
        }
        parcel.writeString(name)
        if (noOrderDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(noOrderDays)
        }
        if (orderAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderAmount.writeToParcel(parcel, flags)
        }
        if (owedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owedAmount.writeToParcel(parcel, flags)
        }
        if (owedDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(owedDays)
        }
        parcel.writeString(phone)
        if (priceMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(priceMethod)
        }
        parcel.writeString(remark)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(status)
        }
        if (unsignedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(unsignedAmount)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR, and the companion object named CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<BuyerDetailModel> {
        override fun createFromParcel(parcel: Parcel): BuyerDetailModel {
            return BuyerDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<BuyerDetailModel?> {
            // Returns an array of the requested size with every slot null, for callers that fill
            // it later.
            return arrayOfNulls(size)
        }
    }
}
