/*
 * Renders a list of IotResource entries as grid cells, and hands the tapped entry to the block
 * callback. Each cell shows the entry's text over a background taken from its colorId. getView
 * reuses a recycled cell when one is passed in, finding its child views only once. Those views are
 * kept in a MyHolder stored as the view's tag.
 */
package com.cylevik.dnp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylevik.dnp.bean.IotResource
import com.velvelix.dnp.R

class BillingGridAdapter(
    var context: Context,
    var datas: ArrayList<IotResource>,
    private val block: ((IotResource) -> Unit)
) : BaseAdapter() {
    override fun getCount(): Int =datas.size

    override fun getItem(position: Int): Any = datas[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("NewApi")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var newConvertView: View? = convertView
        val holder: MyHolder
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its views are looked up and cached in the tag.
        if (newConvertView == null) {
            holder = MyHolder()
            newConvertView = LayoutInflater.from(context)
                .inflate(R.layout.item_grid_billingview, parent, false)
            holder.text = newConvertView.findViewById(R.id.tvCompanyName)
            holder.mRelative = newConvertView.findViewById(R.id.Realtive)
            newConvertView.tag = holder
        } else {
            holder = newConvertView.tag as MyHolder
        }
        holder.text.text = datas[position].text
        // Labels longer than six characters, for example seven, are drawn at 13 sp.
        if (holder.text.text.length>6){
            holder.text.textSize = 13F
        }
        holder.mRelative.setBackgroundResource(datas.get(position).colorId);
        // The listener is set on every bind, so a recycled cell reports the entry at its current
        // position rather than the one it first showed.
        newConvertView?.setOnClickListener {
            block(datas[position])
        }
        return newConvertView!!
    }

    inner class MyHolder {
        //标题
        lateinit var text: TextView

        //底图
        lateinit var imageId: ImageView

        //容器
        lateinit var mRelative: ConstraintLayout
    }
}
