package com.cylevik.dnp.bean

/**
 * A seller enterprise's tax-login details: the filing person's id card number and phone, the
 * account and the region code.
 */
data class SellerInfoBean(
    val bsrysfzjhm: String? = null,
    val bsrysjhm: String? = null,
    val dlzh: String? = null,
    val dqbm: String? = null
)
