/*
 * Removes the given view from the activity's sale type container and drops the bound SaleType from
 * mSaleTypeList, so the caller must pair each view with its own SaleType.
 */
package com.cylevik.dnp.ui.activity

import android.widget.LinearLayout
import com.velvelix.dnp.R
import com.cylevik.dnp.bean.SaleType
import com.cylevik.dnp.view.SaleTypeView

class SaleTypeRemover(private val activity: AddAndModifyGoodsActivity, private val mSaleType: SaleType) :
    (SaleTypeView) -> Unit {
    override fun invoke(it: SaleTypeView) {
        activity.findViewById<LinearLayout>(R.id.ll_sale_type_view)
            .removeView(
                it
            )
        activity.mSaleTypeList.remove(mSaleType)
    }
}
