/*
 * QR payload whose mutable action defaults to "addsupplier" and whose data is also mutable.
 */
package com.cylevik.dnp.bean

data class QRBean(
    var action: String?="addsupplier",
    var data: String?=""
)
