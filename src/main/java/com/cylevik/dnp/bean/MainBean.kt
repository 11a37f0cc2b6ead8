/*
 * Name, image resource id and status text, each set with a default.
 */
package com.cylevik.dnp.bean

import com.velvelix.dnp.R

data class MainBean(
    var name:String? = "示例商行",
    var src:Int? = R.mipmap.ic_launcher,
    var status:String? = "待确认",
)
