/*
 * Builds an order for one buyer: it restores the buyer from MMKV or asks the view model for a
 * temporary one, loads a category tree, lists quoted products in a two-column grid, and keeps a
 * running cart in dataList. initData wires the views and the event-bus listeners and sends the
 * first requests. initViewObservable passes each view-model result to a handler class built with
 * this activity. buyerId, searchstr, positionindex and selectTreeModel together form every product
 * query. Each cart change, from the "modifyGoods" event or from onActivityResult, is followed by
 * getOrderDetail and a grid refresh.
 */
package com.cylevik.dnp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.BuyerModel
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.SimpleBuyerModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBillingBinding
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.gone
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.visible
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil
import com.dranerio.core.utils.ZKMmkvUtils
import kotlinx.android.synthetic.main.activity_billing.*
import kotlin.random.Random

class BillingActivity : ZKBaseActivity<ActivityBillingBinding, DNPViewModel>() {


    /**
     * Takes no extras, so the buyer always comes from the MMKV cache or from the view model.
     */
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, BillingActivity::class.java))
        }
    }
    /**
     * Passed to AddAndModifyGoodsActivity when a new product is created; a matching OK result
     * reloads the category tree.
     */
    private val REQUEST_CODE_NEW_GOODS_ACTIVITY = 100
    /**
     * Matched in onActivityResult to merge one edited product back into the cart.
     */
    val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102
    var selectItem:OrderItemModel? = null
    private var buyerModel:BuyerModel? = null //买家信息
    var context: Context = this
    /**
     * Index into typeTreeModel that picks the first-level category id sent with product queries;
     * get() throws if it is out of range for the loaded tree.
     */
    var positionindex : Int = 0
    var list: ArrayList<IotResource>? = ArrayList()
    var texts = arrayOf("鸡屎藤", "红尖椒", "大头菜", "胡萝卜", "苹果", "小牛肉", "大青菜", "冬瓜")
    var pics = arrayOf(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank
    )
    var colors = arrayOf(
        R.drawable.bg_white_radius_12,
        R.drawable.bg_theme_radius_12
    )
    lateinit var mAdapter:MyPagerAdapter;
    //生成随机颜色
    private fun RandomColor():Int{
        val r = Random.nextInt(256);
        val g = Random.nextInt(256);
        val b = Random.nextInt(256);
        return Color.rgb(r,g,b);
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_billing
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    var buyerId:Long? = null
    var searchstr: String? = null
    var listData: MutableList<String>? = ArrayList()
    private val mTitles: Array<String> = arrayOf("蔬菜", "水果", "家畜", "蛋肉", "粮油", "水产品", "调味品")
    private val mThreeTitles = listOf(
        TypeTreeNodeModel("全部"),
        TypeTreeNodeModel("小白菜"),
        TypeTreeNodeModel("大白菜"),
        TypeTreeNodeModel("东北菜"),
        TypeTreeNodeModel("猪肉"),
        TypeTreeNodeModel("小鱼")
    )
    private val data = listOf(
        SimpleBuyerModel(123L, "全部货品"),
        SimpleBuyerModel(124L, "根茎"),
        SimpleBuyerModel(125L, "果实"),
        SimpleBuyerModel(126L, "特菜")
    )
    val mFragments = ArrayList<Fragment>()
    /**
     * Top-level category nodes; positionindex selects one of them for queries.
     */
    var typeTreeModel:List<TypeTreeNodeModel>? = null
    /**
     * Second-level filter chosen in ThreeClickCallback; null means no sub-category filter.
     */
    var selectTreeModel:TypeTreeNodeModel?=null
    /**
     * The cart. Its size and contents drive the bottom total, the item count and the checkout.
     */
    var dataList: MutableList<QuotProductModel> = ArrayList()
    override fun initData() {
        super.initData()
        // Same key that the "selectBuyer" listener writes, so a buyer picked earlier survives a
        // restart of this screen.
        val bean = ZKMmkvUtils.getParcelable("buyerBean", BuyerModel::class.java)
        if(bean!=null){
            buyerModel = bean
            tvName.text = buyerModel?.name
            buyerId = buyerModel?.id
            // The category tree is requested only once a buyer is known; otherwise the
            // temporary-buyer request runs first.
            viewModel?.getTypeTreeModel()
        }else{
            viewModel.getTempBuyer()
        }
        rv_three.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        rv_two.layoutManager = LinearLayoutManager(this)
        rv_two.linear().setup(TypeTreeSetup(rv_two, this))
        // Grid spacing is 5dp horizontally and 8dp vertically, converted to pixels.
        RecyclerGridview.dividerSpace(SmartUtil.dp2px(5f),DividerOrientation.HORIZONTAL)
        RecyclerGridview.dividerSpace(SmartUtil.dp2px(8f),DividerOrientation.VERTICAL)
        // Two columns; taps are handled only on the R.id.Realtive view inside each cell.
        RecyclerGridview.grid(2).setup{
            addType<QuotProductModel>(R.layout.item_grid_billingview)
            onBind(QuotProductOnBind(this@BillingActivity))
            onClick(R.id.Realtive, block = QuotProductOnClick(this, this@BillingActivity))
        }
        bt_search.singleClick {
            DialogUtils.searchDialog(mActivity, listData, SearchSubmitWithType(this), SearchSubmit(this))
        }
        // Clears the search and reruns the query with the current category and sub-category,
        // swapping the buttons back.
        btnRight.singleClick{
            searchstr = null
            bt_search.visible()
            btnRight.gone()
            viewModel.getQuotProductsPageModel(buyerId, searchstr, typeTreeModel?.get(positionindex)?.id, null, selectTreeModel?.id)
        }
        cl_bottom.singleClick {
            // Checkout is refused while the cart is empty.
            if(dataList.size==0){
                ZKToastUtils.showShort("请先选择商品")
            }else{
                val intent = Intent()
                intent.putExtra("DATA", dataList as ArrayList<QuotProductModel>)
                ShoppingCartActivity.start(mActivity, dataList as ArrayList<QuotProductModel>, buyerModel)
            }

        }
        bt_close.singleClick {
            finish()
        }
        ll_select.singleClick {
            BuyerManagerActivity.start(mActivity,true)
        }
        bt_add.singleClick {
            AddAndModifyGoodsActivity.start(mActivity, null, REQUEST_CODE_NEW_GOODS_ACTIVITY)
        }
        // A buyer picked in BuyerManagerActivity replaces the current one, reloads its category
        // tree and is cached for the next launch.
        LiveEventBus
            .get("selectBuyer", BuyerModel::class.java)
            .observe(this) {
                buyerModel = it
                tvName.text = buyerModel?.name
                buyerId = buyerModel?.id
                viewModel?.getTypeTreeModel()
                ZKMmkvUtils.put("buyerBean",it)
            }
        // The cart is replaced in place rather than reassigned, so the grid and other holders of
        // dataList see the new contents.
        LiveEventBus
            .get("modifyGoods", ArrayList::class.java)
            .observe(this) {
                dataList.clear()
                dataList.addAll(it as ArrayList<QuotProductModel>);
                getOrderDetail()
                RecyclerGridview.bindingAdapter.notifyDataSetChanged()
            }


    }

    /**
     * Each observeState block routes a result to its handler; failures are ignored everywhere.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            observeState(any){
                onSuccess {

                }
                onFailed {
                    //请求失败
                }
            }
            observeState(quotProductModel){
                onSuccess(QuotListHandler(this@BillingActivity))
                onFailed {
                    //请求失败
                }
            }
            observeState(mutbaleTypeTreeNodeData){
                onSuccess(TypeTreeHandler(this@BillingActivity))
                onFailed {
                    //请求失败
                }
            }
            observeState(buyerModel){
                onSuccess(BuyerHandler(this@BillingActivity))
                onFailed {
                    //请求失败
                }

            }

        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY) { // 修改商品
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val quotProductModel: QuotProductModel? = data.getParcelableExtra("DATA")
                    val i = dataList.indexOfFirst {
                        it.productId == quotProductModel?.productId
                    }
                    quotProductModel?.isOutoffQuot = false
                    if (i != -1) {
                        dataList[i] = quotProductModel!!
                    }else{
                        quotProductModel?.let { dataList.add(it) }
                    }
                    getOrderDetail()
                    RecyclerGridview.bindingAdapter.notifyDataSetChanged()
                }
            }
        }else if(requestCode == REQUEST_CODE_NEW_GOODS_ACTIVITY){
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A newly created product may add categories, so the whole tree is fetched again.
                viewModel?.getTypeTreeModel()
            }
        }
    }
    @SuppressLint("SetTextI18n")
    fun getOrderDetail(){
        var total = 0.0

        for(item in dataList){
            //非报价
            if (item.orderStatus!!.toInt() >=3){
                total += (item.centBasketNum!! * (item.stepLength!!.toDouble() * item.price!!))
                var kgNum = 0.0
                var fNum = 0.0
                if (item.goodsPriceUnit == "斤"){
                    kgNum = (item.centBasketNum!! * item.stepLength!!).toDouble()
                }
                if (item.goodsUnit != "斤"){
                    fNum = item.centBasketNum!!.toDouble()
                }
            }else{
                total += (item.bookingNum!! * (item.stepLength!!.toDouble() * item.price!!))
                var kgNum = 0.0
                var fNum = 0.0
                if (item.goodsPriceUnit == "斤"){
                    kgNum = (item.bookingNum!! * item.stepLength!!).toDouble()
                }
                if (item.goodsUnit != "斤"){
                    fNum = item.bookingNum!!.toDouble()
                }
            }
        }
        // Uses the default locale, so the decimal separator can differ by device.
        tv_money.text = String.format("%.2f",total)
        // Counts distinct cart entries, not quantities.
        tv_right.text = "（${dataList.size}种）选好了"
    }

    /**
     * Makes one entry per text, each with a random icon from pics indices 0..3 and a random
     * background from colors indices 0..1. Both ranges match the array sizes.
     */
    private fun initIotResource() {
        list?.clear()
        for (i in texts.indices) {
            (0..3).random()
            list?.add(IotResource(pics[(0..3).random()], texts[i], colors[(0..1).random()]))
        }
    }

    inner class ClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            // Every tap rebuilds the whole random list.
            initIotResource()
        }
    }

    inner class ThreeClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            // The safe cast turns non-node data into null, which drops the sub-category filter
            // from the query.
            selectTreeModel = data as? TypeTreeNodeModel
            viewModel.getQuotProductsPageModel(buyerId, searchstr, typeTreeModel?.get(positionindex)?.id, null, selectTreeModel?.id)
        }
    }

    /**
     * Pages come straight from mFragments. fm!! throws if no manager is given.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Only SimpleCardFragment pages have a title; other pages get null.
            return (mFragments[position] as? SimpleCardFragment)?.mTitle
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }
}
