package com.cylevik.dnp.bean

/**
 * Only projectCode and verNumber lack defaults, so they must be passed at construction; every
 * other field falls back to null.
 */
data class VersionOutputModel(
    /**
     * 创建时间
     */
    val createdTime: String? = null,

    /**
     * 版本说明 非必填
     */
    val description: String? = null,

    val id: Long? = null,

    /**
     * 项目编码 必填
     */
    val projectCode: String,

    /**
     * 更新方式 非必填
     */
    val upgradeMode: Long? = null,

    /**
     * 下载地址 非必填
     */
    val url: String? = null,

    /**
     * 版本别名 非必填
     */
    val verAlias: String? = null,

    /**
     * 版本号 必填
     */
    val verNumber: Long,
)
