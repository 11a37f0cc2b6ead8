/*
 * Fills one unit-choice row from a CreateOrEditProductModel: unit, price per unit, packing specs
 * and specs, and it marks the selected row. selIndex is an IntRef shared with the caller, and -1
 * means nothing is chosen yet.
 */
package com.cylevik.dnp.utils

import android.view.View
import android.widget.TextView

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.velvelix.dnp.R

import kotlin.jvm.internal.Ref

internal class SelectUnitItemBinder(private val selIndex: Ref.IntRef) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<CreateOrEditProductModel>()
        holder.findView<TextView>(R.id.tvSupplier).text = "${model.goodsPriceUnit}"
        // For example, salePrice 12.5 and goodsPriceUnit kg give 12.5元/kg.
        holder.findView<TextView>(R.id.tvPrice).text =
            "${model.salePrice}元/${model.goodsPriceUnit}"
        // Null or empty specs show blank text instead of the word null.
        holder.findView<TextView>(R.id.tvTel).text =
            if (model.packingSpecs != null && model.packingSpecs!!.isNotEmpty()) "${model.packingSpecs}" else ""
        holder.findView<TextView>(R.id.tvSpecs).text =
            if (model.specs != null && model.specs!!.isNotEmpty()) "${model.specs}" else ""
        // The first bound item becomes the default selection
        if (selIndex.element == -1) {
            selIndex.element = holder.modelPosition
        }
        // Selection is set on every bind, so a recycled holder drops a stale highlight and only
        // the row at selIndex is shown selected.
        holder.findView<View>(R.id.tvToChange).isSelected = holder.modelPosition == selIndex.element
    }
}
