/*
 * Holds the title, code and icon views of one product row, so RecyclerGoodsAdapter can restyle
 * them without repeated lookups. bind sets only the title, taken from goodsName.
 */
package com.cylevik.dnp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylevik.dnp.bean.ProductSummaryModel
import com.velvelix.dnp.R

class MyGoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleTextView: TextView = itemView.findViewById(R.id.tvCompanyName)
    val codeTextView: TextView = itemView.findViewById(R.id.tvCompanyCode)
    val imageView: ImageView = itemView.findViewById(R.id.cb_icon)

    fun bind(data: ProductSummaryModel) {
        // 绑定数据到视图
      titleTextView.text = data.goodsName
    }

}
