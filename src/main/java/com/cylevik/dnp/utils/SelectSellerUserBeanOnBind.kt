/*
 * Binds a SellerUserBean row by showing its enterpriseName as the name. The delete icon is
 * revealed only on the row whose model position equals the preselected index.
 */
package com.cylevik.dnp.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.SellerUserBean
import com.velvelix.dnp.R

internal class SelectSellerUserBeanOnBind(
    private val index: Int,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<SellerUserBean>()
        holder.findView<TextView>(R.id.tvName).text = model.enterpriseName

        // With index 0, only the first model row shows the icon. A negative or too-large index
        // matches no row, so every icon stays hidden. Only the icon's visibility differs between
        // the branches.
        if (index == holder.modelPosition) {
            holder.findView<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            holder.findView<ConstraintLayout>(R.id.item)
                .setBackgroundResource(R.drawable.bg_gay_radius_14)
        } else {
            // GONE also frees the icon's space in the layout.
            holder.findView<ImageView>(R.id.ivDelete).visibility = View.GONE
            holder.findView<ConstraintLayout>(R.id.item)
                .setBackgroundResource(R.drawable.bg_gay_radius_14)
        }
    }
}
