/*
 * Binds one QuotProductModel row: it fills the name, standard price, unit labels and editable
 * price, then styles the toggle button from isOutoffQuot. The price field's Done action writes the
 * parsed value back to the row model. For products already in the quotation, it also writes the
 * value to the matching entries of the activity's quotDetailModel. The listener captures the model
 * bound in this call, so each rebind replaces it with the current row's model.
 */
package com.cylevik.dnp.ui.activity

import android.graphics.Color
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.utils.DecimalDigitsInputFilter
import com.velvelix.dnp.R

internal class ProductItemBinder(
    private val rv: RecyclerView,
    private val activity: QuotationActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(v: BindingAdapter.BindingViewHolder) {
        val model = v.getModel<QuotProductModel>()

        v.findView<TextView>(R.id.tvCompanyName).text = model.goodsName
        v.findView<TextView>(R.id.tvFM).text = model.standardPrice.toString()
        // Both unit labels show the same text, "元/" followed by goodsUnit.
        v.findView<TextView>(R.id.tvUnit).text = "元/" + model.goodsUnit
        v.findView<TextView>(R.id.tvUnit2).text = "元/" + model.goodsUnit
        val etValue = v.findView<EditText>(R.id.etValue)
        // If setting the text throws, the trace is printed and the field keeps its previous text.
        try {
            etValue.setText(model.price.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A product outside the quotation shows "加入" on the theme colour; a product inside it
        // shows "移出" on orange.
        if (model.isOutoffQuot == true) {
            v.findView<TextView>(R.id.tvright).setBackgroundColor(rv.resources.getColor(R.color.theme))
            v.findView<TextView>(R.id.tvright).text = "加入"
        } else {
            v.findView<TextView>(R.id.tvright).setBackgroundColor(Color.parseColor("#ED7E33"))
            v.findView<TextView>(R.id.tvright).text = "移出"
        }
        v.findView<EditText>(R.id.etValue).filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        // The price is saved only on the Done action. Text that is not a number leaves the model
        // unchanged.
        v.findView<EditText>(R.id.etValue).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = v.findView<EditText>(R.id.etValue).text.toString()
                if (text.toDoubleOrNull() != null) {
                    // Outside the quotation only the row model changes. Inside it, every quotItems
                    // entry with the same productId gets the price too, so the list the activity
                    // keeps stays in step.
                    if (model.isOutoffQuot == true) {
                        model.price = text.toDouble()
                    } else {
                        model.price = text.toDouble()
                        activity.quotDetailModel?.quotItems?.forEach {
                            if (it.productId == model.productId)
                                it.price = text.toDouble()
                        }
                    }
                }
                // Returning true consumes Done; any other action returns false and keeps its
                // default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        v.findView<EditText>(R.id.etValue).tag=v.layoutPosition
    }

}
