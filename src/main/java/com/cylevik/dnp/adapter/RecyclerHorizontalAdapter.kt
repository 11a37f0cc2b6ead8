/*
 * Shows TypeTreeNodeModel values as a horizontal row of text chips, one of them highlighted.
 * onBindViewHolder stores each row's position in its view tag and attaches a HoriClickListener.
 * The listener reads that tag, reports the tap through OnClickCallback and moves selectedPosition,
 * which the next bind uses to pick the highlighted or plain style. Selection starts at index 0.
 */
package com.cylevik.dnp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.velvelix.dnp.R

class RecyclerHorizontalAdapter(
    context: Context,
    datas: List<TypeTreeNodeModel>,
    onClickCallback: OnClickCallback
) : RecyclerView.Adapter<ViewHolder>() {
    private val FOOT_VIEW = 1
    var datas = datas
    var context = context
    private var mOnClickCallback: OnClickCallback = onClickCallback
    private val list = ArrayList<ViewHolder>()
    private val mContext = context
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == FOOT_VIEW) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recycler_horizon_footview, null)
            inflate.setOnClickListener {
                println("点击了新增分类")
            }
            return ViewHolder(inflate)
        }
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycler_horizon, null)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        println("position=${position}")
        if (getItemViewType(position) != FOOT_VIEW) {
            // The tag carries the position to HoriClickListener; it is rewritten on every bind, so
            // a recycled view reports its current row.
            holder.itemView?.tag = position
            holder.itemView.findViewById<TextView>(R.id.tv_three).text = datas.get(position).value
            // Both branches set the background and text colour, because a recycled view would
            // otherwise keep the style of the row it showed before.
            if (selectedPosition == position) {
                holder.itemView.findViewById<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                holder.itemView.findViewById<TextView>(R.id.tv_three).setTextColor(Color.WHITE)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_three)
                    .setBackgroundResource(R.drawable.bg_white_radius_6)
                holder.itemView.findViewById<TextView>(R.id.tv_three)
                    .setTextColor(mContext.resources.getColor(R.color.theme))
            }
            holder.itemView.setOnClickListener(HoriClickListener())
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class HoriClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val parseInt = v?.tag as Int
            // The callback fires on every tap, including a tap on the row that is already
            // selected.
            mOnClickCallback.onClick(v, v.tag as Int, datas[parseInt])
            println("onClick=${parseInt}")
            // Example: with row 0 selected, tapping row 3 reports datas[3], sets selectedPosition
            // to 3 and rebinds every row, so row 0 turns white with theme text and row 3 gets the
            // highlighted background.
            if (parseInt != selectedPosition) {
                selectedPosition = parseInt
                notifyDataSetChanged()
            }
        }

    }
}
