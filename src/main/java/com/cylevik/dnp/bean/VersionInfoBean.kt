/*
 * Mutable data class grouping a version's nullable number, alias, url, desc and publicTime.
 */
package com.cylevik.dnp.bean

data class VersionInfoBean(
    var number: Int?,
    var alias: String?,
    var url: String?,
    var desc: String?,
    var publicTime:String?)
