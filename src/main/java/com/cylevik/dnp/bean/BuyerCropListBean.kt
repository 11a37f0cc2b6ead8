/*
 * Holds a corporation's id, name and logo, all as nullable strings.
 */
package com.cylevik.dnp.bean

data class BuyerCropListBean(
    var Id: String?,
    var CorpName: String?,
    var Logo: String?
)
