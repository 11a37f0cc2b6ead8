// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members
// the app calls, written from its calls.
package com.github.gzuliyujiang.wheelpicker.entity

/** A region of the address picker: its code and name. */
open class AddressEntity {
    var code: String? = null
    var name: String? = null

    override fun toString() = "${javaClass.simpleName}(code=$code, name=$name)"
}

class ProvinceEntity : AddressEntity() {
    internal var cities: List<CityEntity> = emptyList()
}

class CityEntity : AddressEntity() {
    internal var counties: List<CountyEntity> = emptyList()
}

class CountyEntity : AddressEntity()
