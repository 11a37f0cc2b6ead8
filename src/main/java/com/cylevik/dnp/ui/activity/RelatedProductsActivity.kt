/*
 * Shows the related products handed over through the launching intent, with the selected order
 * item's name and the product count above the list. Each row shows the product's name, sale price,
 * price unit and a sale-type tag. Tapping a row's tvFM view writes that product's id into the
 * order item as its seller product id and opens SortingDishesActivity with it. The view model's
 * bool state is observed only to show a toast. Launch it through start, because onInit reads the
 * two extras that start writes.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityRelatedProductsBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.brv.ZKBrv

class RelatedProductsActivity :
    ZKBaseTitleActivity<ActivityRelatedProductsBinding, DNPViewModel>() {

    companion object {
        /**
         * Both arguments may be null; the screen then shows no products, or no order item name.
         */
        fun start(context: Context, productBeanList: List<CreateOrEditProductModel>?, selectItem: OrderItemModel?) {
            val intent = Intent(context, RelatedProductsActivity::class.java)
            // The safe cast gives null when the caller's list is not an ArrayList, so no products
            // reach the screen in that case.
            intent.putParcelableArrayListExtra("productBeanList", productBeanList as? ArrayList<CreateOrEditProductModel>)
            intent.putExtra("OrderItemModel", selectItem)
            context.startActivity(intent)
        }
    }

    var index = 0
    var orderItemBean: OrderItemModel? = null
    override fun getLayoutId(): Int = R.layout.activity_related_products

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("相关商品")
    }

    private var productBeanList: List<CreateOrEditProductModel>? = null
    var searchstr: String? = null

    override fun initVariableId(): Int = BR.viewModel

    var name: String? = ""
    var hashMap: HashMap<String, Any> = HashMap<String, Any>()

    override fun onResume() {
        super.onResume()
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // These keys must match the ones written in start.
        productBeanList = intent.getParcelableArrayListExtra<CreateOrEditProductModel>("productBeanList")
        orderItemBean = intent.getParcelableExtra<OrderItemModel>("OrderItemModel")

        // Refresh and load-more are turned off because the whole list arrives at once from the
        // intent and is added a single time below.
        findViewById<ZKBrv>(R.id.recyclerView).page.enableRefresh = false
        findViewById<ZKBrv>(R.id.recyclerView).page.enableLoadMore = false
        findViewById<ZKBrv>(R.id.recyclerView).linear {
            setup {
                addType<CreateOrEditProductModel>(R.layout.item_related_products)
                onBind {
                    val model = getModel<CreateOrEditProductModel>()
                    findView<TextView>(R.id.tvName).text = model.goodsName
                    findView<TextView>(R.id.tvCode).text = model.salePrice.toString()
                    findView<TextView>(R.id.tv_unit).text = "元/" + model.goodsPriceUnit
                    // A saleType of 1 or 2 gets its own label; any other value, including null
                    // (null?.toInt() is null), gets the third label.
                    if (model.saleType?.toInt() == 1){
                        findView<TextView>(R.id.tv_type).text="散售"
                        findView<TextView>(R.id.tv_type).setBackgroundColor(Color.parseColor("#DFF4FD"))
                    }else if (model.saleType?.toInt() == 2){
                        findView<TextView>(R.id.tv_type).text="整售整价"
                        findView<TextView>(R.id.tv_type).setBackgroundColor(Color.parseColor("#E0F2E0"))
                    }else{
                        findView<TextView>(R.id.tv_type).text="整售散价"
                        findView<TextView>(R.id.tv_type).setBackgroundColor(Color.parseColor("#DFF4FD"))
                    }
                }
                onClick(R.id.tvFM) {
                    val model = getModel<CreateOrEditProductModel>(layoutPosition)
                    // This changes the shared orderItemBean, so each tap overwrites the id from
                    // the previous tap; when orderItemBean is null, nothing is set and null is
                    // passed on.
                    orderItemBean?.sellerProductId=model.id.toString()
                    SortingDishesActivity.start(mActivity, orderItemBean)
                }
            }
        }

        findViewById<ZKBrv>(R.id.recyclerView).page.addData(productBeanList)
        findViewById<TextView>(R.id.tv_name).text = orderItemBean?.goodsName

        // When no list was passed, size is null and Kotlin's nullable toString shows the text
        // "null".
        findViewById<TextView>(R.id.tv_num).text = productBeanList?.size.toString()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let {
            // Success shows a fixed toast; failure shows the error message carried by the state.
            observeState(it.bool) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
