/*
 * Tree node with mutable children and a parentId link; check starts false, other fields null.
 */
package com.cylevik.dnp.bean

data class TypeTreeNodeModel(
    val value: String? = null,
    var children: MutableList<TypeTreeNodeModel>? = null,
    val count: Long? = null,
    val id: Long? = null,
    val parentId: Long? = null,
    var check: Boolean? = false
)
