/*
 * Handles a tap on a suggestion row. It copies the three type titles into the activity's
 * selected-step labels, rebuilds the name fields around the third title, and shows the mid class
 * section while hiding its list. It then walks the activity's nested m_json tree, storing in
 * select0, select1 and select2 the indices whose ids match the suggestion's three type ids. m_json
 * and every child list it visits must be non-null, or the size calls throw.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.velvelix.dnp.R
import com.cylevik.dnp.bean.SuggestionTypeModel

class SuggestionTypeSelector(private val activity: AddAndModifyGoodsActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder, i: Int) {
        val typeModel = it.getModel<SuggestionTypeModel>()

        activity.findViewById<TextView>(R.id.tv_select_step0).text = typeModel.type1Title
        activity.findViewById<TextView>(R.id.tv_select_step1).text = typeModel.type2Title
        activity.findViewById<TextView>(R.id.tv_select_step2).text = typeModel.type3Title

        // Splits at the first occurrence of the third title: "AppleFruitBox" with title "Fruit"
        // gives first "Apple", last "Box" and mid "Fruit".
        if (activity.findViewById<EditText>(R.id.etMidName).text.toString()
                .contains(typeModel.type3Title.toString())
        ) {
            activity.findViewById<EditText>(R.id.etFitstName).setText(
                activity.findViewById<EditText>(R.id.etMidName).text.toString()
                    .substringBefore(typeModel.type3Title.toString())
            )
            activity.findViewById<EditText>(R.id.etLastName).setText(
                activity.findViewById<EditText>(R.id.etMidName).text.toString()
                    .substringAfter(typeModel.type3Title.toString())
            )
            activity.findViewById<EditText>(R.id.etMidName)
                .setText(typeModel.type3Title.toString())
        } else {
            // Without a match, only the mid field changes and the first and last fields keep their
            // text.
            activity.findViewById<EditText>(R.id.etMidName)
                .setText(typeModel.type3Title.toString())
        }

        activity.findViewById<LinearLayout>(R.id.ll_mid_class).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_mid_list).visibility = View.GONE

        // Find the picker indices whose ids match the selected suggestion's three type ids
        for (i1 in 0 until activity.m_json?.a?.size!!) {
            // A match here sets select0 even if deeper levels fail, so select1 and select2 can
            // keep values from an earlier tap.
            if (activity.m_json?.a?.get(i1)?.id?.toInt() == typeModel.type1?.toInt()) {
                activity.select0 = i1
                for (i2 in 0 until activity.m_json?.a?.get(i1)?.child?.size!!) {
                    if (activity.m_json?.a?.get(i1)?.child?.get(i2)?.id?.toInt() == typeModel.type2?.toInt()) {
                        activity.select1 = i2
                        for (i3 in 0 until activity.m_json?.a?.get(i1)?.child?.get(i2)?.child?.size!!) {
                            if (activity.m_json?.a?.get(i1)?.child?.get(i2)?.child?.get(i3)?.id?.toInt() == typeModel.type3?.toInt()) {
                                activity.select2 = i3
                                // Returning ends all three loops at the first full match.
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
