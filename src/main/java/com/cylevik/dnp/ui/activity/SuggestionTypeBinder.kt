/*
 * Binds a suggestion row by reading the holder's SuggestionTypeModel and writing its first, second
 * and third type titles into the row's three step text views, in that order.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.velvelix.dnp.R
import com.cylevik.dnp.bean.SuggestionTypeModel

object SuggestionTypeBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val typeModel = it.getModel<SuggestionTypeModel>()
        it.findView<TextView>(R.id.tv_step0).text = typeModel.type1Title
        it.findView<TextView>(R.id.tv_step1).text = typeModel.type2Title
        it.findView<TextView>(R.id.tv_step2).text = typeModel.type3Title
    }
}
