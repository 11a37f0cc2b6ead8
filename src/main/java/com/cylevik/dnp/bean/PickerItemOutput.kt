/*
 * A tree of picker entries that can be passed in a Parcel; each node holds four nullable strings
 * and an optional list of child nodes. Writing and reading recurse through the children, so both
 * methods must keep the same order: four strings, a presence int, then a count and each child.
 */
package com.cylevik.dnp.bean

import android.os.Parcel
import android.os.Parcelable

data class PickerItemOutput(
    val code: String? = null,
    val id: String? = null,
    val parentId: String? = null,
    val value: String? = null,
    var child: MutableList<PickerItemOutput>? = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(value)

        // presence flag, then size and items
        if(child==null){
            parcel.writeInt(0)
        }else{
            // A null list writes only 0 and reads back as null, while an empty list writes 1 and 0
            // and reads back empty.
            parcel.writeInt(1)
            parcel.writeInt(child!!.size)
            for (i in child!!){
                i.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickerItemOutput> {
        override fun createFromParcel(parcel: Parcel): PickerItemOutput {
            val code:String? = parcel.readString()
            val id:String? = parcel.readString()
            val parentId:String? = parcel.readString()
            val value:String? = parcel.readString()

            // For example, a node with two leaf children reads 1, then 2, then recurses twice, and
            // each leaf reads its own 1 and 0.
            val child :MutableList<PickerItemOutput>? = if(parcel.readInt()==0)null else{
                val size= parcel.readInt()
                val list= mutableListOf<PickerItemOutput>()
                for (i in 0 until size){
                    list.add(createFromParcel(parcel))
                }
                list
            }

            return PickerItemOutput(code,id,parentId,value,child)
        }

        override fun newArray(size: Int): Array<PickerItemOutput?> {
            return arrayOfNulls(size)
        }
    }


}
