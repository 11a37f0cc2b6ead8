/*
 * Sets up a single-choice list of CreateOrEditProductModel rows, keeping the chosen position in an
 * IntRef that the row binder also reads.
 */
package com.cylevik.dnp.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.velvelix.dnp.R
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class SelecUnitLinearSetup(val selIndex: Ref.IntRef) :
    (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.setup {
            addType<CreateOrEditProductModel>(R.layout.dialog_stock_up_supplier_item)
            onBind {
                SelectUnitItemBinder(selIndex)(this)
            }
            onFastClick(R.id.itemView) {
                val lastIndex = selIndex
                val oldIndex: Int = selIndex.element
                lastIndex.element = modelPosition
                // oldIndex is read before the write because lastIndex aliases selIndex. For
                // example, moving from 2 to 5 redraws rows 2 and 5, while moving from -1 redraws
                // only row 5.
                if (oldIndex >= 0) {
                    notifyItemChanged(oldIndex)
                }
                notifyItemChanged(lastIndex.element)
            }
        }
    }

}
