/*
 * Holds a shop's region, contact and identity details and makes them Parcelable. Strings go
 * straight into the Parcel, while each of the four nullable Long ids is written as an int flag
 * followed, only when the flag is 1, by the long itself. createFromParcel reads the same sequence
 * in the same order, so the two methods must change together.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopModel(
    var cityId: Long? = null,
    var cityName: String? = null,
    var countyId: Long? = null,
    var countyName: String? = null,
    val id: Long? = null,
    val idCode: String? = null,
    var phone: String? = null,
    var provinceId: Long? = null,
    var provinceName: String? = null,

    var shopName: String? = null,
    var street: String? = null,
    var verCode: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopModel> {
        /**
         * For example, cityId = 42 writes 1 then 42, but null writes only 0; reading a long after
         * a 0 would shift every later field by one slot.
         */
        override fun createFromParcel(parcel: Parcel): ShopModel {
            // Nullable longs are preceded by a presence flag (0 = null)
            return ShopModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The var ids use !! because Kotlin cannot smart-cast mutable properties after the null check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cityId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(cityId!!);
        }
        parcel.writeString(cityName)
        if (countyId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(countyId!!);
        }
        parcel.writeString(countyName)
        // id is a val, so this check smart-casts it and no !! is needed.
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(id);
        }
        parcel.writeString(idCode)
        parcel.writeString(phone)
        if (provinceId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(provinceId!!);
        }
        parcel.writeString(provinceName)
        parcel.writeString(shopName)
        parcel.writeString(street)
        parcel.writeString(verCode)
    }


}
