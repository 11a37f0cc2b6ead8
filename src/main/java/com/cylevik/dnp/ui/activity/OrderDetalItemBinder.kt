/*
 * Binds one order-detail row from either an OrderItemModel or a SupplierOrderItem, then labels the
 * goods name with a colored sale-type tag. A plain order item shows its values directly and hides
 * the three secondary views. A supplier item reads quantity, basket count and price as ItemChange
 * before/after pairs. The after values fill the main views, and struck-through before values
 * appear in the secondary views only where something changed. An OrderDetalBlockColorSetter tints
 * the main views, with a fixed color for plain items and a color chosen by changeType for supplier
 * items.
 */
package com.cylevik.dnp.ui.activity

import android.graphics.Paint
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.ItemChange
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.SupplierOrderItem
import com.velvelix.dnp.R
import com.dranerio.common.ext.color
import com.dranerio.common.utils.ZKNumberUtils
import com.dranerio.common.utils.isVisible
import com.dranerio.common.utils.setVisible

object OrderDetalItemBinder:(BindingAdapter.BindingViewHolder)->Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Any?>()
        val textBookingNum: TextView = holder.findView(R.id.text_bookingNum)
        val textPrice: TextView = holder.findView(R.id.text_price)
        val textTotalMoney: TextView = holder.findView(R.id.text_totalMoney)
        // One setter is shared by both branches, so the goods name and the three value views are
        // recolored as a group.
        val colorSetter = OrderDetalBlockColorSetter(holder,textBookingNum,textPrice,textTotalMoney)

        val saleType:Int?
        val saleTypeName:String
        val goodsName:String?
        if (model is OrderItemModel){
            saleTypeName = model.saleTypeName()
            saleType = model.saleType
            goodsName = model.goodsName
            colorSetter(holder.color(R.color.base_color_2b))
            val centbasketNum = model.centBasketNum?:0.0
            textBookingNum.text = "${ZKNumberUtils.parseNum(model.bookingNum?:0.0)}${model.goodsUnit}(${ZKNumberUtils.parseNum(centbasketNum)}${model.goodsPriceUnit})"
            textPrice.text = "${ZKNumberUtils.parseNum(model.price?:0.0)}"
            textTotalMoney.text = "${ZKNumberUtils.parseNum(model.subTotal?:0.0)}"

            holder.findView<TextView>(R.id.text_orderNum).setVisible(false)
            holder.findView<TextView>(R.id.text_order_price).setVisible(false)
            holder.findView<TextView>(R.id.text_order_totalMoney).setVisible(false)
        }else{
            // Every model that is not an OrderItemModel is treated as a SupplierOrderItem; the
            // cast throws ClassCastException for any other type.
            model as SupplierOrderItem
            saleTypeName = model.saleTypeName()
            saleType = model.saleType
            goodsName = model.goodsName

            // When there is no change record, quantity and price take the current value as the
            // after value with a null before, so nothing is struck out. The basket count takes the
            // current value as both before and after, which counts as unchanged.
            val bookingNumChange = model.bookingNumChange
                ?: ItemChange(model.bookingNum,null)
            val centBasketNumChange = model.centBasketNumChange
                ?: ItemChange(model.centBasketNum,model.centBasketNum)
            val priceChange = model.priceChange
                ?: ItemChange(model.sellPrice,null)

            // Despite its name this is the basket count before the change, not money; it is 0.0
            // when absent and is used both as a multiplier and in the original-count text.
            val subTotal = centBasketNumChange.before?:0.0
            // The after total is chosen case by case. With an old price it is old price times old
            // count, e.g. 5.0 × 3.0 = 15.0. With no old price and an unchanged count, the model's
            // own total is kept. Otherwise it is new price times old count.
            val afterItemSubTotal = if(priceChange.before != null){
                priceChange.before!! * subTotal
            }else if(centBasketNumChange.before == centBasketNumChange.after){
                model.totalMoney()
            }else{
                (priceChange.after?:0.0) * subTotal
            }
            // The before side is always the model's current total, so it is compared against the
            // recomputed after total further down.
            val itemSubTotalChange = ItemChange(model.totalMoney(),afterItemSubTotal)

            val centbasketNum = centBasketNumChange.after?:0.0
            textBookingNum.text = "${ZKNumberUtils.parseNum(bookingNumChange.after?:0.0)}${model.goodsUnit}(" +
                    "${ZKNumberUtils.parseNum(centbasketNum)}${model.goodsPriceUnit})"
            textPrice.text = "${ZKNumberUtils.parseNum(priceChange.after?:0.0)}"
            textTotalMoney.text = "${ZKNumberUtils.parseNum(itemSubTotalChange.after?:0.0)}"
            // A changeType outside 0 to 3 calls no setter, so the views keep whatever text colors
            // they already had.
            when(model.changeType){
                1 ->colorSetter(holder.color(R.color.color_E8452D))
                0,2 ->colorSetter(holder.color(R.color.base_color_2b))
                3 ->colorSetter(holder.color(R.color.base_color_999999))
            }

            //原订货数量
            holder.findView<TextView>(R.id.text_orderNum).apply {
                // Shown when the quantity has an old value that differs from bookingNum, or when
                // the current basket count differs from the old basket count.
                setVisible((bookingNumChange.before != null && bookingNumChange.before != model.bookingNum)||(
                        model.centBasketNum != subTotal
                        ))
                if (isVisible()){
                    val beforeNum = "${ZKNumberUtils.parseNum(bookingNumChange.before?:bookingNumChange.after?:0.0)}" +
                            "${model.goodsUnit}"
                    val bkStr = "(${ZKNumberUtils.parseNum(subTotal)}${model.goodsPriceUnit})"
                    // The SPANNABLE buffer type is what lets the text be cast to Spannable just
                    // below.
                    setText("$beforeNum$bkStr", TextView.BufferType.SPANNABLE)
                    val span = this.text as Spannable
                    // Spans are split at beforeNum.length. For "10kg(3box)", the quantity part
                    // 0..4 is struck only if it changed, and the bracketed basket part is struck
                    // only if the count changed.
                    if (bookingNumChange.before != null){
                        span.setSpan(StrikethroughSpan(), 0, beforeNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.setSpan(
                            ForegroundColorSpan(holder.color(R.color.base_color_999999)),
                            0,
                            beforeNum.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (centBasketNumChange.before != null && centBasketNumChange.before != centBasketNumChange.after){
                        span.setSpan(StrikethroughSpan(), beforeNum.length, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.setSpan(
                            ForegroundColorSpan(holder.color(R.color.base_color_999999)),
                            beforeNum.length,
                            span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            //价格
            holder.findView<TextView>(R.id.text_order_price).apply {
                // The old price line appears only when a before price exists.
                this.setVisible(priceChange.before != null)
                if (this.isVisible()){
                    this.setText("${ZKNumberUtils.parseNum(priceChange.before?:0.0)}", TextView.BufferType.SPANNABLE)
                    val price = this.text as Spannable
                    price.setSpan(StrikethroughSpan(), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            //小计
            holder.findView<TextView>(R.id.text_order_totalMoney).apply {
                // Comparing the formatted strings means totals that format identically count as
                // unchanged, and the line stays hidden.
                val totalBefore = "${ZKNumberUtils.parseNum(itemSubTotalChange.before!!)}"
                val totalAfter = "${ZKNumberUtils.parseNum(itemSubTotalChange.after!!)}"
                this.setVisible(totalBefore != totalAfter)
                if (this.isVisible()){
                    // Strike-through comes from the paint rather than a span, so it covers the
                    // whole text of this view.
                    this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    this.text = totalBefore
                }
            }
        }
        val goodsNameTextView = holder.findView<TextView>(R.id.text_goodsName)
        // The label has the form "position.goodsName saleTypeName", using the adapter position of
        // the model.
        goodsNameTextView.setText("${holder.modelPosition}.$goodsName $saleTypeName", TextView.BufferType.SPANNABLE)
        val goodsNameStr = goodsNameTextView.text as Spannable
        val markBackgroundColor:Int
        val markForegroundColor:Int
        // Sale types 1, 2 and 3 each pick a color pair, and any other value, null included, falls
        // back to the pair used for 1. The value named markBackgroundColor colors the text, and
        // markForegroundColor fills the background.
        when(saleType){
            1 ->{
                markBackgroundColor = holder.context.getColor(R.color.color_4F77CD)
                markForegroundColor = holder.context.getColor(R.color.color_DCE5FB)
            }
            2 ->{
                markBackgroundColor = holder.context.getColor(R.color.color_4B9465)
                markForegroundColor = holder.context.getColor(R.color.color_E0F2E0)
            }
            3 ->{
                markBackgroundColor = holder.context.getColor(R.color.color_537FBB)
                markForegroundColor = holder.context.getColor(R.color.color_DFF4FD)
            }else ->{
                markBackgroundColor = holder.context.getColor(R.color.color_4F77CD)
                markForegroundColor = holder.context.getColor(R.color.color_DCE5FB)
            }
        }
        // All three spans run from the last occurrence of saleTypeName to the end, so a goods name
        // that contains the same text does not shift where the tag starts.
        goodsNameStr.setSpan(
            RelativeSizeSpan(0.85f),
            goodsNameStr.lastIndexOf(saleTypeName),
            goodsNameStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        goodsNameStr.setSpan(
            ForegroundColorSpan(markBackgroundColor),
            goodsNameStr.lastIndexOf(saleTypeName),
            goodsNameStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        goodsNameStr.setSpan(
            BackgroundColorSpan(markForegroundColor),
            goodsNameStr.lastIndexOf(saleTypeName),
            goodsNameStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
