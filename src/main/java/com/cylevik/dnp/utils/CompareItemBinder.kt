/*
 * Fills one comparison row from its SupplierOrderItem. It shows the name, price, total, booked and
 * basket quantities, a change badge, and struck-through former values beside the current ones.
 * CompareSetup passes an instance to onBind, so it runs on every bind, including rebinds of
 * recycled holders. Each view it touches is set on every pass, so nothing from an earlier row
 * carries over.
 */
package com.cylevik.dnp.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.SupplierOrderItem
import com.velvelix.dnp.R

/**
 * Binds one SupplierOrderItem row. recyclerView only supplies resources for the status badge
 * background.
 */
internal class CompareItemBinder(private val recyclerView: RecyclerView) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<SupplierOrderItem>()
        holder.findView<TextView>(R.id.name).text = model.goodsName
        holder.findView<TextView>(R.id.value).text = "${model.sellPrice}"
        holder.findView<TextView>(R.id.allValue).text = "${model.centBasketTotalAmount}"

        // Booked text is the count and goods unit, then, in brackets, the count times stepLength
        // with the price unit. For example, bookingNum 2, goodsUnit box, stepLength 5 and
        // goodsPriceUnit kg give 2box(10kg). stepLength must be set whenever bookingNum is, or the
        // !! throws.
        holder.findView<TextView>(R.id.numStr).text =
            model.bookingNum.toString() + model.goodsUnit + "(" + model.bookingNum
                ?.let {
                    it * model.stepLength!!
                } + model.goodsPriceUnit + ")"
        // Basket text is centBasketNum plus the price unit, and a null unit is dropped rather than
        // printed; for example, 10 and kg give 10kg.
        holder.findView<TextView>(R.id.realnumStr).text =
            model.centBasketNum
                .toString() + (if (model.goodsPriceUnit != null) model.goodsPriceUnit else "")

        // Only changeType 1 and 3 set the status badge; any other value, or null, hides the
        // status view.
        if (model.changeType != null && model.changeType!! == 1) {
            // VISIBLE is set again on each bind because a recycled holder may still carry GONE
            // from an earlier row.
            holder.findView<TextView>(R.id.status).visibility = View.VISIBLE
            holder.findView<TextView>(R.id.status).text = "增"
            holder.findView<TextView>(R.id.status).background =
                recyclerView.resources.getDrawable(R.color.theme)
        } else if (model.changeType != null && model.changeType!! == 3) {
            holder.findView<TextView>(R.id.status).visibility = View.VISIBLE
            holder.findView<TextView>(R.id.status).text = "删"
            holder.findView<TextView>(R.id.status).background =
                recyclerView.resources.getDrawable(R.color.theme_red)
        } else {
            holder.findView<TextView>(R.id.status).visibility = View.GONE
        }

        // Each old-value view is shown only when its change record exists. Otherwise it is
        // invisible, as the layout starts it, so the row keeps its columns.
        if (model.bookingNumChange != null) {
            holder.findView<TextView>(R.id.numStrOld).visibility = View.VISIBLE
            // The former booked text uses the same format as numStr, built from the change
            // record's before value.
            val s =
                model.bookingNumChange?.before.toString() + model.goodsUnit + "(" + model.bookingNumChange?.before
                    ?.let {
                        it * model.stepLength!!
                    } + model.goodsPriceUnit + ")"
            // The strikethrough runs from 0 to the string's length, so the entire former value
            // reads as crossed out.
            val span = SpannableString(s)
            span.setSpan(
                StrikethroughSpan(),
                0,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.findView<TextView>(R.id.numStrOld).text = span
        } else {
            holder.findView<TextView>(R.id.numStrOld).visibility = View.INVISIBLE
        }
        if (model.centBasketNumChange != null) {
            holder.findView<TextView>(R.id.realnumStrOld).visibility = View.VISIBLE
            // The former basket text mirrors realnumStr, with the before value in place of
            // centBasketNum.
            val s =
                model.centBasketNumChange?.before.toString() + (if (model.goodsPriceUnit != null) model.goodsPriceUnit else "")
            val span = SpannableString(s)
            span.setSpan(
                StrikethroughSpan(),
                0,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.findView<TextView>(R.id.realnumStrOld).text = span
        } else {
            holder.findView<TextView>(R.id.realnumStrOld).visibility = View.INVISIBLE
        }
        if (model.priceChange != null) {
            holder.findView<TextView>(R.id.valueOld).visibility = View.VISIBLE
            val s = model.priceChange?.before
            // Only the bare former price is shown, with no unit, matching the current value
            // column.
            val span = SpannableString("$s")
            span.setSpan(
                StrikethroughSpan(),
                0,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.findView<TextView>(R.id.valueOld).text = span
        } else {
            holder.findView<TextView>(R.id.valueOld).visibility = View.INVISIBLE
        }
    }

}
