package com.cylevik.dnp.bean

/**
 * @param goodsName 商品名称
 * @param packingCapacity 包装能力值
 * @param packingMinUnit 包装单位
 * @param goodsPriceUnit 商品售卖单位
 * @param quantity 商品采购数量
 * @param amount 金额
 */
data class OrderPurchaseSummaryModel(
    val goodsName: String? = null,
    val goodsPriceUnit: String? = null,
    val goodsUnit: String? = null,
    val packingCapacity: Double? = null,
    val packingMinUnit: String? = null,
    val stepLength: Double? = null,
    var quantity: Double? = 0.0,
    val amount: Double? = 0.0,
    val saleType: Long? = null,
)
