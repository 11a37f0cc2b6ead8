/*
 * Binds a category tree row in the billing screen: it shows the node's value and styles the row as
 * checked or unchecked.
 */
package com.cylevik.dnp.ui.activity

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.velvelix.dnp.R

/**
 * 树形分类 onBind
 */
internal class TypeTreeOnBind(private val recyclerView: RecyclerView) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<TypeTreeNodeModel>()
        holder.findView<TextView>(R.id.tvCompanyName).text = model.value.toString()
        // check is nullable, and only true counts as selected; false or null gives a transparent
        // background and white text.
        if (model.check==true){
            holder.findView<TextView>(R.id.tvCompanyName).setBackgroundResource(R.drawable.app_common_resources_img_cash_selectbatchitem)
            // Colors are resolved through the RecyclerView's resources, so the handler needs no
            // Context of its own.
            holder.findView<TextView>(R.id.tvCompanyName).setTextColor(recyclerView.resources.getColor(R.color.theme))
        }else{
            holder.findView<TextView>(R.id.tvCompanyName).setBackgroundColor(Color.TRANSPARENT)
            holder.findView<TextView>(R.id.tvCompanyName).setTextColor(recyclerView.resources.getColor(R.color.white))
        }
    }
}
