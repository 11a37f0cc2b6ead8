// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members
// the app calls, written from its calls.
package com.github.gzuliyujiang.wheelpicker.contract

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/** Receives the region confirmed in the address picker; a level the picker does not show is null. */
interface OnAddressPickedListener {
    fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?)
}
