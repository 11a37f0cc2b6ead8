/*
 * Pairs a brand name with an id that defaults to an empty string.
 */
package com.cylevik.dnp.bean

data class BrandBean(var name: String?, var id: String? = "")
