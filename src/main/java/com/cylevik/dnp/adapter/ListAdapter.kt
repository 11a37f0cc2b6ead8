/*
 * Shows a list in which each row holds a nested GridView built from one inner list of strings. Any
 * string tapped in a nested grid is forwarded to the block callback. Each getView call makes a new
 * GridAdapter for that row's inner list, including when the row is recycled. This keeps the nested
 * grid matched to its position.
 */
package com.cylevik.dnp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.GridView

import com.velvelix.dnp.R

class ListAdapter(
    private val context: Context,
    private val gridViewData: List<List<String>>,
    private val block: ((String) -> Unit)
) :
    BaseAdapter(), Filterable {
    override fun getCount(): Int {
        return gridViewData.size
    }

    override fun getItem(position: Int): Any {
        return gridViewData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_list, parent, false)
        // 找到GridView并设置数据适配器
        val gridView = view.findViewById<GridView>(R.id.gridView)
        // GridAdapter's callback receives the tapped string, and this wrapper passes that string
        // unchanged to this adapter's block.
        val gridAdapter = GridAdapter(gridViewData[position]){
            block.invoke(it)
        }
        gridView.adapter = gridAdapter


        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // 这里可以实现过滤逻辑
                val filterResults = FilterResults()
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A result with at least one entry refreshes the rows, while an empty or null
                // result marks the data set invalid.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
