/*
 * Caches the title, code and icon views of one buyer row for RecyclerAdapter.
 */
package com.cylevik.dnp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylevik.dnp.bean.SimpleBuyerModel
import com.velvelix.dnp.R

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleTextView: TextView = itemView.findViewById(R.id.tvCompanyName)
    val codeTextView: TextView = itemView.findViewById(R.id.tvCompanyCode)
    val imageView: ImageView = itemView.findViewById(R.id.cb_icon)
    /**
     * The title gets a "(合并)" prefix only when isSplit is exactly false. A buyer "A" with isSplit
     * false reads "(合并)A", while true or null shows just "A".
     */
    fun bind(data: SimpleBuyerModel) {
        // 绑定数据到视图
        titleTextView.text ="${if (data.isSplit==false) "(合并)" else ""}"+data.buyerName
    }
}
