/*
 * Shows a received suggestion list by replacing the models of the binding adapter on
 * R.id.recyclerView and redrawing it. It then hides ll_mid_class and makes ll_mid_list visible.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.bean.SuggestionTypeModel
import com.velvelix.dnp.R

class SuggestionListHandler(private val activity: AddAndModifyGoodsActivity) : (List<SuggestionTypeModel>) -> Unit {
    override fun invoke(it: List<SuggestionTypeModel>) {
        activity.findViewById<RecyclerView>(R.id.recyclerView)
            .bindingAdapter.models = it
        // Every row is rebound, since the whole model list has just been swapped out.
        activity.findViewById<RecyclerView>(R.id.recyclerView)
            .bindingAdapter.notifyDataSetChanged()
        activity.findViewById<LinearLayout>(R.id.ll_mid_class).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.ll_mid_list).visibility = View.VISIBLE
    }
}
