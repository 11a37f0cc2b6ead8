/*
 * Shows ProductSummaryModel rows with one highlighted row, using the same inflate, tag and click
 * flow as the buyer list. Here selectedPosition starts at 0, so the first product is highlighted
 * before any tap. A tap reports the row's tagged position to the OnClickCallback. It then makes
 * that row the selection and redraws every row.
 */
package com.cylevik.dnp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.ProductSummaryModel
import com.velvelix.dnp.R

class RecyclerGoodsAdapter(
    var context: Context, var datas: List<ProductSummaryModel>,
    private val mOnClickCallback: OnClickCallback
) : RecyclerView.Adapter<MyGoodsViewHolder>() {

    var mContext: Context= context
    private var selectedPosition = 0



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGoodsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycler, parent, false)
        view.setOnClickListener(ClickListener())
        return MyGoodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyGoodsViewHolder, position: Int) {
        holder.bind(datas[position])
        // Each bind rewrites the tag with the current position, which ClickListener casts back to
        // Int. Without this, a recycled view would report the position it was first bound at.
        holder.itemView?.setTag(position)
        // Both branches set the background, both text colors, the code badge and the icon, so a
        // reused row fully switches between selected and normal styling.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.app_common_resources_img_cash_selectbatchitem)
            holder.titleTextView.setTextColor(mContext.resources.getColor(R.color.theme))
            holder.codeTextView.setTextColor(Color.WHITE)
            holder.codeTextView.setBackgroundResource(R.drawable.bg_red_radius_12)
            holder.imageView.setBackgroundResource(R.drawable.app_business_cash_components_cashhome_batchlist_icon_batch_all_product_selected)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.titleTextView.setTextColor(Color.WHITE)
            holder.codeTextView.setTextColor(mContext.resources.getColor(R.color.theme))
            holder.codeTextView.setBackgroundResource(R.drawable.bg_white_radius_12)
            holder.imageView.setBackgroundResource(R.drawable.app_business_cash_components_cashhome_batchlist_icon_batch_all_product_normal)
        }
    }




    override fun getItemCount(): Int = datas.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ClickListener : OnClickListener {
        override fun onClick(v: View) {
            mOnClickCallback.onClick(v, v.tag as Int)
            selectedPosition = v.tag as Int
            // 更新所有数据项的状态
            notifyDataSetChanged()
        }
    }


}
