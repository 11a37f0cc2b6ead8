package com.cylevik.dnp.bean

/**
 * 订单摘要
 *
 * @property productId 商品id
 * @property goodsName 商品名称
 * @property price 商品单价
 * @property goodsUnit 售卖单位
 * @property packingMinUnit 包装单位
 * @property centBasketNum cent基数
 * @property goodsPriceUnit 商品售卖单位
 * @property amount 订货金额
 * @property bookingNum  订货数
 * @property orderCount  订单数
 * @property originalBookingNum  原始订货数
 * @property originalGoodsUnit  原始售卖单位
 */
data class OrderProductSummaryModel(
    val amount: Double? = null,
    val bookingNum: Double? = null,
    val price: Double? = null,
    val centBasketNum: Double? = null,
    val goodsName: String? = null,
    val goodsPriceUnit: String? = null,
    val goodsUnit: String? = null,
    val orderCount: Long? = null,
    val packingCapacity: Double? = null,
    val packingMinUnit: String? = null,
    val productId: Long? = null,
    val sortedCount: Long? = null,
    val stepLength: Double? = null,//步长
    val saleType: Int? = null,
    val originalBookingNum: Double? = null,
    val originalGoodsUnit: String? = null,
)
