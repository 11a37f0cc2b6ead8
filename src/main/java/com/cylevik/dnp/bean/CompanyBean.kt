/*
 * Mutable record of an enterprise's identity and contact details; enterpriseType defaults to "1"
 * and the other strings default to empty.
 */
package com.cylevik.dnp.bean

data class CompanyBean(
    var id: String? = "",
    var enterpriseName: String? = "",
    var taxCode: String? = "",
    var contactName: String? = "",
    var contactTel: String? = "",
    var enterpriseType: String? = "1",
)
