/*
 * Carries one goods record's fields as a Parcelable value so it can travel in an Intent or Bundle,
 * with goodsName as the only constructor argument that has no default and every other field null
 * unless given.
 */
package com.cylevik.dnp.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and the CREATOR from the primary constructor, so every
 * property below is written and restored. The val properties can be set only at construction or
 * through copy(), while the var ones can change later. SaleType must be a type that Parcelize can
 * write for saleTypes to compile.
 */
@Parcelize
data class CreateOrEditProductModel(
    var goodsName: String,
    var barCode: String? = null,
    var brand: String? = null,
    var costPrice: Double? = null,
    var goodsCode: String? = null,
    var goodsContent: String? = null,
    var goodsPriceUnit: String? = null,
    var goodsUnit: String? = null,
    var id: Long? = null,
    val isDefault: Boolean? = null,
    var origin: String? = null,
    var packageUnit: String? = null,
    var packingCapacity: Double? = null,
    var packingMinUnit: String? = null,
    var productTypeTitle1: String? = null,
    var productTypeTitle2: String? = null,
    var productTypeTitle3: String? = null,
    var salePrice: Double? = null,
    var specs: String? = null,
    var packingSpecs: String? = null,
    var stepLength: Double? = null,
    val originType: Long? = null,
    val reasonForRejection: String? = null,
    var saleType: Long? = null,
    val status: Long? = null,
    val groupedCode: String? = null,
    val hiddenInQuot: Boolean? = null,
    val pic: String? = null,
    var productId1: Long? = null,
    var productId2: Long? = null,
    var productId3: Long? = null,
    val quotId: Long? = null,
    var saleTypes: List<SaleType>? = null,
    val sameGoodsTag: String? = null,
    val specifications: String? = null
) : Parcelable
