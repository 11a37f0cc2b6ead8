/*
 * Binds one order-log row by its log type, showing only the create, modify or pay section and
 * filling in its text. The row number comes from the model count of the activity's order
 * RecyclerView, so that adapter must already hold models when a row is bound. The modify and pay
 * sections turn numeric status codes into status labels, and the pay section also passes its
 * payment credentials to a nested list. The recyclerView argument is used only for resources when
 * a confirmed state is tinted.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.cylevik.dnp.bean.OrderLogModel
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ItemOrderLiftPaySureBinding
import com.dranerio.common.utils.isVisible

class OrderLogOnBind(private val activity: OrderDetalActivity,private val recyclerView: RecyclerView) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<OrderLogModel>()
        // logType is compared as text, so a numeric or string value of 1, 2 or 4 selects a
        // section, and any other value changes nothing on the holder.
        when (model.logType.toString()) {
            "1" -> {
                holder.findView<LinearLayout>(R.id.ll_lift_create).visibility = View.VISIBLE
                holder.findView<LinearLayout>(R.id.ll_lift_modify).visibility = View.GONE
                holder.findView<LinearLayout>(R.id.ll_lift_pay).visibility = View.GONE
                // If create is null, the label shows the word null, because a string template
                // prints a null value as text.
                holder.findView<TextView>(R.id.tv_orderAmount).text = "下单金额：${model.create?.orderAmount}元"
                // Entries are numbered in descending order from the top of the list
                val integer =
                    activity.findViewById<RecyclerView>(R.id.recyclerView_order).bindingAdapter.models?.size
                // With 5 models, the row at layout position 0 shows 5 and the row at position 4
                // shows 1; the !! throws if that adapter has no models list.
                holder.findView<TextView>(R.id.tv_index_1).text = "${integer!! - holder.layoutPosition}"
                holder.findView<TextView>(R.id.tv_operator_1).text = "操作人员：${model.operator}"
                holder.findView<TextView>(R.id.tv_time_1).text = model.createdTime
            }

            "2" -> {
                holder.findView<LinearLayout>(R.id.ll_lift_create).visibility = View.GONE
                holder.findView<LinearLayout>(R.id.ll_lift_modify).visibility = View.VISIBLE
                holder.findView<LinearLayout>(R.id.ll_lift_pay).visibility = View.GONE
                val integer =
                    activity.findViewById<RecyclerView>(R.id.recyclerView_order).bindingAdapter.models?.size
                holder.findView<TextView>(R.id.tv_index_2).text = "${integer!! - holder.layoutPosition}"
                holder.findView<TextView>(R.id.tv_operator_2).text = "操作人员：${model.operator}"
                holder.findView<TextView>(R.id.tv_time_2).text = model.createdTime

                holder.findView<TextView>(R.id.tv_centBasketAmount).text =
                    "应收金额：${model.modify?.centBasketAmount}元"
                model.modify?.let {modify->

                    holder.findView<TextView>(R.id.tv_order_state_2).apply {
                        // Status 0 or 4 hides the label. Status 1, 2 and 3 choose pending,
                        // confirmed or rejected text, worded for the seller when
                        // sellerConfirmStatus is 1 and for the buyer otherwise; for example,
                        // status 3 with sellerConfirmStatus 2 gives the buyer-rejected text. If
                        // modify is null, the label keeps its previous visibility and text.
                        isVisible = modify.status != 0 && modify.status != 4
                        if (isVisible) {
                            when (modify.status) {
                                1->{
                                    if (modify.sellerConfirmStatus==1L)text = "待确认"
                                    else text = "待买家确认"
                                }
                                2->{
                                    if (modify.sellerConfirmStatus==1L)text = "已确认"
                                    else text = "买家已确认"
                                }
                                3->{
                                    if (modify.sellerConfirmStatus==1L)text = "已拒绝"
                                    else text = "买家已拒绝"
                                }
                            }

                        }

                    }

                }
            }

            "3" -> {

            }

            "4" -> {
                holder.findView<LinearLayout>(R.id.ll_lift_create).visibility = View.GONE
                holder.findView<LinearLayout>(R.id.ll_lift_modify).visibility = View.GONE
                holder.findView<LinearLayout>(R.id.ll_lift_pay).visibility = View.VISIBLE
                // Passes the payment credentials to the nested list; getBinding needs this row's
                // layout to produce ItemOrderLiftPaySureBinding.
                holder.getBinding<ItemOrderLiftPaySureBinding>().rvExplore.models = model.pay?.paymentCredentials
                val integer =
                    activity.findViewById<RecyclerView>(R.id.recyclerView_order).bindingAdapter.models?.size
                holder.findView<TextView>(R.id.tv_index_4).text = "${integer!! - holder.layoutPosition}"
                holder.findView<TextView>(R.id.tv_operator_4).text = "操作人员：${model.operator}"
                holder.findView<TextView>(R.id.tv_time_4).text = model.createdTime
                holder.findView<TextView>(R.id.tv_receivableAmount).text =
                    "应        收：${model.pay?.receivableAmount}元"
                holder.findView<TextView>(R.id.tv_payAmount).text =
                    "实        收：${model.pay?.payAmount}元"
                // A seller status of 1 to 3 sets the pending, confirmed or rejected label, and
                // only 2 also changes the text colour to the theme colour; 0 leaves the label as
                // it was.
                if (model.pay?.sellerConfirmStatus!=null){
                    if (model.pay?.sellerConfirmStatus==0L){

                    }else if (model.pay?.sellerConfirmStatus==1L){
                        holder.findView<TextView>(R.id.tv_order_state_4).text = "待确认"
                    }else if (model.pay?.sellerConfirmStatus==2L){
                        holder.findView<TextView>(R.id.tv_order_state_4).text = "已确认"
                        holder.findView<TextView>(R.id.tv_order_state_4).setTextColor(recyclerView.resources.getColor(R.color.theme))
                    }else if (model.pay?.sellerConfirmStatus==3L){
                        holder.findView<TextView>(R.id.tv_order_state_4).text = "已拒绝"
                    }
                }

                // The buyer block runs after the seller block, so a buyer status of 1 to 3
                // replaces the seller text; for example, seller 2 then buyer 1 ends with the
                // buyer-pending text but keeps the theme colour set by the seller branch.
                if (model.pay?.buyerConfirmStatus!=null){
                    if (model.pay?.buyerConfirmStatus==0L){

                    }else if (model.pay?.buyerConfirmStatus==1L){
                        holder.findView<TextView>(R.id.tv_order_state_4).text = "待买家确认"
                    }else if (model.pay?.buyerConfirmStatus==2L){
                        holder.findView<TextView>(R.id.tv_order_state_4).text = "买家已确认"
                        holder.findView<TextView>(R.id.tv_order_state_4).setTextColor(recyclerView.resources.getColor(R.color.theme))
                    }else if (model.pay?.buyerConfirmStatus==3L){
                        holder.findView<TextView>(R.id.tv_order_state_4).text = "买家已拒绝"
                    }
                }

            }
        }
    }
}
