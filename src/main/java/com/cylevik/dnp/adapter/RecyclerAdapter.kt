/*
 * Shows SimpleBuyerModel rows in a RecyclerView with a single highlighted row. Each row view gets
 * one ClickListener when it is created. onBindViewHolder stores the row's current position in the
 * view tag, and the listener reads that tag to notify the OnClickCallback and move the highlight.
 * Changing the selection, by a tap or by setSelectedPosition, redraws all rows, so the old row
 * loses its highlight and the new one gains it.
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
import com.cylevik.dnp.bean.SimpleBuyerModel
import com.velvelix.dnp.R

class RecyclerAdapter(
    var context: Context, var datas: List<SimpleBuyerModel>,
    private val mOnClickCallback: OnClickCallback
) : RecyclerView.Adapter<MyViewHolder>() {
    private val mContext: Context= context
    /**
     * Starts at -1, so no row is highlighted until a tap or a call to setSelectedPosition.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycler, parent, false)
        view.setOnClickListener(ClickListener())
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(datas[position])
        // The tag is refreshed on each bind because a recycled view may now show a different
        // position than when it was created.
        holder.itemView?.setTag(position)
        // Every view property is set in both branches, so recycled rows do not carry over another
        // row's selected style.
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
            // The callback runs before selectedPosition changes, so when it is called the previous
            // row is still the selected one.
            mOnClickCallback.onClick(v, v.tag as Int)
            selectedPosition = v.tag as Int
            // 更新所有数据项的状态
            notifyDataSetChanged()
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
