/*
 * Shows one buyer's quotation as a filterable product grid, with category lists above it and a
 * running total in a bottom bar. onInit reads the QuotDetailModel extra and wires the three
 * RecyclerViews, then asks DNPViewModel for the type tree. initViewObservable routes the type-tree
 * and product-page results to handlers. Each product reload combines buyerId, searchstr, the type
 * at positionindex and selectTreeModel, so the search bar and the click callbacks all share these
 * fields. Prices edited inline are written back when a touch lands outside the focused EditText.
 * Products returned from the modify screen are merged into dataList and totalled by
 * getOrderDetail.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityQuotationBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil

import kotlin.random.Random

/**
 *  报价
 */
class QuotationActivity : ZKBaseTitleActivity<ActivityQuotationBinding, DNPViewModel>() {
    /**
     * Quotation passed in by start under the "quotDetailModel" key; its quotItems also get price
     * edits made in the grid.
     */
    internal var quotDetailModel: QuotDetailModel? = null
    lateinit var mTitleView: TitleView

    /**
     * Copied from quotDetailModel in onInit and sent with every product page request.
     */
    internal var buyerId: Long? = null

    var mAdapter: MyPagerAdapter? = null
    /**
     * Index into typeTreeModel of the current top-level type; its id filters each product request.
     */
    var positionindex: Int = 0
    var context: Context = this@QuotationActivity
    var list: ArrayList<IotResource>? = ArrayList<IotResource>()
    /**
     * Currently chosen sub-type; null means no sub-type filter is sent.
     */
    internal var selectTreeModel: TypeTreeNodeModel? = null
    /**
     * Current search keyword; null means the product request is not filtered by text.
     */
    internal var searchstr: String? = null
    internal var typeTreeModel: List<TypeTreeNodeModel>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_quotation
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Keeps titleView in mTitleView for onInit, which reads the lateinit field and would throw
     * UninitializedPropertyAccessException if this had not run first.
     */
    override fun customTitleView(titleView: TitleView) {
        val activity = this@QuotationActivity
        activity.mTitleView = titleView
        titleView.setRightIcon(R.mipmap.icon_search)
        titleView.setOnMoreClickListener(View.OnClickListener {
            DialogUtils.searchDialog(mActivity, listData,
                QuotationSearchSubmit(this@QuotationActivity, titleView),
                QuotationClearSearchSubmit(this@QuotationActivity, titleView)
                )
        })
        // Clears the search: drops the keyword, restores the search icon and reloads with only the
        // type filters. typeTreeModel?.get throws if positionindex is past the end of a loaded
        // list.
        titleView.setOnRightTextClickListener(View.OnClickListener {
            searchstr = null
            titleView.setRightIcon(R.mipmap.icon_search)
            viewModel.getQuotProductsPageModel(buyerId, searchstr,
                typeTreeModel?.get(positionindex)?.id,
                null, selectTreeModel?.id
                )
        })
    }

    private val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102 //修改商品
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        quotDetailModel =
            intent.getParcelableExtra<QuotDetailModel>("quotDetailModel")
        mTitleView.setTitle(quotDetailModel?.buyerName)
        buyerId = quotDetailModel?.buyerId
        // Read from the "buyerId" extra with 0 when absent, and only passed on to
        // QuotationViewActivity.
        val canEdit = intent.getLongExtra("buyerId", 0)
        val create = intent.getBooleanExtra("create", false)
        viewModel?.getTypeTreeModel()
        val rvone: RecyclerView = findViewById<RecyclerView>(R.id.rv_three)

        // rv_three scrolls sideways, while rv_two is a vertical list driven by TypeTreeSetup.
        rvone.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val rvtwo: RecyclerView = findViewById<RecyclerView>(R.id.rv_two)
        rvtwo.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_two).linear().setup(TypeTreeSetup(rvtwo, this))
        // Products sit in a two-column grid, spaced 5dp along one axis and 8dp along the other.
        findViewById<RecyclerView>(R.id.RecyclerGridview).dividerSpace(
            SmartUtil.dp2px(5f), DividerOrientation.HORIZONTAL
            )
        findViewById<RecyclerView>(R.id.RecyclerGridview).dividerSpace(
            SmartUtil.dp2px(8f), DividerOrientation.VERTICAL
            )
        findViewById<RecyclerView>(R.id.RecyclerGridview).grid(2)
            .setup(QuotationListSetup(findViewById(R.id.RecyclerGridview), this))
        findViewById<ConstraintLayout>(R.id.cl_bottom).singleClick {
            QuotationViewActivity.start(mActivity,quotDetailModel,canEdit,create)

        }

        // Until getOrderDetail runs, tv_money shows the number of quote items, for example "4" for
        // four items.
        if (quotDetailModel != null) {
            findViewById<TextView>(R.id.tv_money).text =
                ("" + quotDetailModel?.quotItems?.size + "")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Product-page and type-tree successes go to handlers that receive this activity; failures
        // go to shared error handlers.
        viewModel?.let { vm ->
            observeState(vm.any) {
                AnyStateHandler(this)
            }
            observeState(vm.quotProductModel) {
                onSuccess(ProductListHandler(this@QuotationActivity))
                onFailed(QuotErrorHandler)
            }

            observeState(vm.mutbaleTypeTreeNodeData) {
                onSuccess(TypeTreeHandler(this@QuotationActivity))
                onFailed(TypeTreeErrorHandler)
            }
        }

    }

    val mFragments = ArrayList<Fragment>()

    /**
     * Pages come straight from mFragments, so fragments must be added before the adapter is
     * attached. Passing a null manager throws at the fm!! call.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(
        fm!!
    ) {
        override fun getCount(): Int {
            return mFragments.size
        }

        // Only a SimpleCardFragment gives a tab title; any other fragment gives null.
        override fun getPageTitle(position: Int): CharSequence? {
            val fragment = mFragments[position] as? SimpleCardFragment
            return fragment?.mTitle
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

    inner class ThreeClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            // Any data that is not a TypeTreeNodeModel clears the sub-type filter before the
            // reload.
            selectTreeModel = if (data is TypeTreeNodeModel) data else null
            viewModel.getQuotProductsPageModel(buyerId, searchstr,
                typeTreeModel?.get(positionindex)?.id,
                null, selectTreeModel?.id
                )
        }
    }

    inner class ClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            initIotResource()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A product returned by the modify screen replaces the entry with the same productId in
        // place, keeping list order, or is appended if it is new. The total is then recomputed.
        if (requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val model = data.getParcelableExtra<QuotProductModel>("DATA")
                val index = dataList.indexOfFirst { it.productId == model?.productId }
                if (index != -1) {
                    dataList[index] = model!!
                } else {
                    if (model != null) {
                        dataList.add(model)
                    }
                }
                getOrderDetail()
            }
        }
    }

    /**
     * Products collected from the modify screen; getOrderDetail sums only this list.
     */
    private var dataList: MutableList<QuotProductModel> = ArrayList()
    /**
     * Passed to the search dialog as its data list.
     */
    var listData: MutableList<String>? = ArrayList()
    fun getOrderDetail() {
        //底部价格自动计算
        // centBasketNum * stepLength * price
        var totalPrice = 0.0
        dataList.forEach {
            var total = 0.0
            // The count comes from centBasketNum when orderStatus is 3 or more, and from
            // bookingNum otherwise. Example: status 3, centBasketNum 2, stepLength 5, price 3.0
            // adds 30.0. Any null among these fields throws NullPointerException at !!.
            if (it.orderStatus?.toInt()!! >= 3) {
                total += it.centBasketNum?.times((it.stepLength?.times(it.price!!)!!))!!
                if (it.goodsPriceUnit == "斤") {
                    it.centBasketNum?.times(it.stepLength!!)?.toDouble()!!
                }
                if (it.goodsUnit != "斤") {
                    it.centBasketNum?.toDouble()!!
                }

            } else {
                total += it.bookingNum?.times((it.stepLength?.times(it.price!!)!!))!!
                if (it.goodsPriceUnit == "斤") {
                    it.bookingNum?.times(it.stepLength!!)?.toDouble()!!
                }
                if (it.goodsUnit != "斤") {
                    it.bookingNum?.toDouble()!!
                }
            }
            totalPrice += total
        }
        findViewById<TextView>(R.id.tv_money).text = ("" + totalPrice + "")
        val textview = findViewById<TextView>(R.id.tv_right)
        // The bar shows the number of distinct products, for example "（3种）选好了" for three entries.
        textview.text = "（" + dataList.size + "种）选好了"
    }

    /**
     * Rebuilds list with one IotResource per texts entry. The random ranges 0..3 and 0..1 match
     * the four pics and two colors.
     */
    private fun initIotResource() {
        list?.clear()
        val length = texts.size
        for (i in 0 until length) {
            val random = (0..3).random()
            list?.add(
                IotResource(
                    pics[(0..3).random()], texts[i],
                    colors[(0..1).random()]
                    )
                )
        }
    }

    private fun RandomColor(): Int {
        // nextInt(256) gives each channel a value from 0 to 255.
        return Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press outside the focused EditText, the keyboard is hidden, focus is cleared and
        // the typed price is committed. The event is then dispatched as usual.
        if (MotionEvent.ACTION_DOWN == ev.action) {
            val v = currentFocus as? EditText
            if (isShouldHideInput(v, ev)) {
                val imm = mActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                v!!.clearFocus()
                val models = findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.models
                // Non-numeric text leaves every price unchanged, though the keyboard has already
                // closed.
                val newPrice = v.text.toString().toDoubleOrNull() ?: return super.dispatchTouchEvent(ev)
                // The EditText's tag is used as its index into the grid's models; a tag that is
                // not an Int throws ClassCastException.
                val o = models?.get(v.tag as Int)
                var d: QuotProductModel? = if (o is QuotProductModel) o else null
                // A product with isOutoffQuot set updates only its grid model. Otherwise every
                // quotItems entry with the same productId gets the new price too.
                if (d?.isOutoffQuot == true) {//停售
                    d?.price = newPrice
                } else {
                    d?.price = newPrice
                    quotDetailModel?.quotItems?.forEach {
                        if (it.productId == d?.productId) {
                            it.price = newPrice
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // For actions other than ACTION_DOWN, the window hierarchy gets the event first, then the
        // activity's own onTouchEvent.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are window coordinates and the check uses strict inequalities. Example: left
            // 100 and width 200 give right 300, so x = 300 counts as outside and returns true.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    companion object {
        /**
         * The extra keys must match those read in onInit, and callers may omit every extra.
         */
        fun start(context: Context, quotDetailModel: QuotDetailModel? = null, buyerId:Long? = null, create: Boolean = false
        ) {
            val intent = Intent(context, QuotationActivity::class.java)
            intent.putExtra("quotDetailModel", quotDetailModel)
            intent.putExtra("buyerId", buyerId)
            intent.putExtra("create", create)
            context.startActivity(intent)
        }
    }

    /**
     * Background drawables picked at random by initIotResource.
     */
    var colors = arrayOf(
        R.drawable.bg_white_radius_12,
        R.drawable.bg_theme_radius_12
        )
    var pics = arrayOf(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        )
    /**
     * Labels for initIotResource; their count (13) sets how many resources it builds.
     */
    var texts = arrayOf(
        "鸡屎藤是不是呢哈哈呢",
        "红尖椒",
        "大头菜",
        "胡萝卜",
        "红尖椒",
        "大头菜",
        "胡萝卜",
        "红尖椒",
        "大头菜",
        "胡萝卜",
        "红尖椒",
        "大头菜",
        "胡萝卜",
        )
}
