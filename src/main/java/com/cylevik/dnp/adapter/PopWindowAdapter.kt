/*
 * Lists strings for a popup, drawing the selected one in the theme color and all others in black.
 * The selection is kept as an index. setSelectedPosition finds that index by value and redraws the
 * list. getView reuses recycled rows through a ViewHolder kept in the view tag.
 */
package com.cylevik.dnp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.velvelix.dnp.R

class PopWindowAdapter(
    private val context: Context,
    private val dataList: List<String>
) : BaseAdapter() {


    private val inflater: LayoutInflater

    /**
     * A value of -1 means nothing is selected, so every row starts black.
     */
    private var selectedPosition = -1

    init {
        this.inflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
        var holder: ViewHolder
        var convertView = convertView

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_pop, null)
            holder = ViewHolder()
            holder.tv_name = convertView.findViewById(android.R.id.text1)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.tv_name?.text = dataList[position]

        // Both branches set a color, so a recycled row never keeps the previous row's highlight.
        if (selectedPosition==position){
            holder.tv_name?.setTextColor(context.resources.getColor(R.color.theme))
        }else{
            holder.tv_name?.setTextColor(Color.BLACK)
        }





        return convertView
    }

    fun setSelectedPosition(position: String) {
        // Only the first matching value is selected, so with ["a","b","a"] and "a" the index
        // becomes 0. If no value matches, the old selection and display stay as they were.
        for ((index, value) in dataList.withIndex()) {
            if (value == position) {
                selectedPosition = index
                notifyDataSetChanged() // 通知适配器数据已更改，需要重新绘制列表
                break
            }
        }
    }

    private inner class ViewHolder {
        var tv_name: TextView? = null
    }
}
