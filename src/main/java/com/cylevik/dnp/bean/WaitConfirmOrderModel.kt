/*
 * Immutable record of one order: amount, paid and owed sums, buyer, goods names, order status, and
 * separate buyer and seller confirmation states.
 */
package com.cylevik.dnp.bean

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments;
 * statuses stay raw Long codes.
 */
data class WaitConfirmOrderModel (
    /**
     * 订单总金额
     */
    val amount: Double? = null,

    /**
     * 买家确认状态
     */
    val buyerConfirmStatus: Long? = null,

    /**
     * 购买单位id
     */
    val buyerId: Long? = null,

    /**
     * 购买单位名字
     */
    val buyerName: String? = null,

    /**
     * 创建时间
     */
    val createdTime: String? = null,

    /**
     * 货品名称
     */
    val goodsNames: List<String>? = null,

    /**
     * 订单编号
     */
    val orderCode: String? = null,
    val orderRemark: String? = null,

    /**
     * 订单状态
     */
    val orderStatus: Long? = null,

    /**
     * 欠款额度
     */
    val owedAmount: Double? = null,

    /**
     * 已付金额
     */
    val paidAmount: Double? = null,
    val receiptDate: String? = null,

    /**
     * 卖家确认状态
     */
    val sellerConfirmStatus: Long? = null
)
