/*
 * Bundles up to three picker nodes into one Parcelable. Each slot is written as 0 for null, or as
 * 1 followed by that node's own parcel data. createFromParcel reads the slots back in the same
 * order, type1 to type3, so the two methods must change together.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class ProductFullTypeModel(
    val type1: PickerItemOutput? = null,
    val type2: PickerItemOutput? = null,
    val type3: PickerItemOutput? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(type1==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            type1.writeToParcel(dest,flags)
        }
        if(type2==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            type2.writeToParcel(dest,flags)
        }
        if(type3==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            type3.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductFullTypeModel> {
        override fun createFromParcel(parcel: Parcel): ProductFullTypeModel {

            // A 0 marker leaves the slot null and reads no node data; for example, markers 1, 0, 1
            // restore type1 and type3 and leave type2 null.
            val t1=if(parcel.readInt()==0)null else PickerItemOutput.CREATOR.createFromParcel(parcel)
            val t2=if(parcel.readInt()==0)null else PickerItemOutput.CREATOR.createFromParcel(parcel)
            val t3=if(parcel.readInt()==0)null else PickerItemOutput.CREATOR.createFromParcel(parcel)

            return ProductFullTypeModel(t1,t2,t3)

        }

        override fun newArray(size: Int): Array<ProductFullTypeModel?> {
            return arrayOfNulls(size)
        }
    }


}
