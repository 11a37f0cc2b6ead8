package com.cylevik.dnp.utils

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.AddRateBean

class SelectOneRemoveClick(
    val data: MutableList<AddRateBean>?,
    val block: (AddRateBean, String) -> Unit,
    val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder,Int) -> Unit {
    /**
     * Removes the bean from data and from a search's filtered list the rows may show, reports it
     * with tag "2", and then redraws all rows.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
            val bean = holder.getModel<AddRateBean>()
            data?.remove(bean)
            if (adapter.models !== data) (adapter.models as? MutableList<*>)?.remove(bean)
            block.invoke(bean, "2")
            adapter.notifyDataSetChanged()
    }
}
