/*
 * Holds three levels of suggestion type, each as an id and a title, with the third level also
 * carrying a code.
 */
package com.cylevik.dnp.bean

data class SuggestionTypeModel(
    val type1: Long? = null,
    val type1Title: String? = null,
    val type2: Long? = null,
    val type2Title: String? = null,
    val type3: Long? = null,
    val type3Code: String? = null,
    val type3Title: String? = null
)
