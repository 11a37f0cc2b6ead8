/*
 * Groups three nullable lists of picker nodes, one list for each kind of data.
 */
package com.cylevik.dnp.bean

data class ProductJsonOutput(
    //行业数据
    val a: MutableList<PickerItemOutput>? = null,
    //品类数据
    val b: MutableList<PickerItemOutput>? = null,
    //标签（SKU型号）数据
    val c: MutableList<PickerItemOutput>? = null
)
