package com.cylevik.dnp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.velvelix.dnp.R

/**
 * Grid of strings, one text cell each; block receives the tapped string.
 */
class GridAdapter(
    private val list: List<String>,
    private val block: ((String) -> Unit)
) : BaseAdapter() {
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grid_adapter, parent, false)
        // The cell layout is a single TextView.
        (view as TextView).text = list[position]
        view.setOnClickListener { block(list[position]) }
        return view
    }
}
