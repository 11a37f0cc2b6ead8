/*
 * Runs an order-sorting screen in one of two modes, chosen by the boolean `goodssort` extra: a
 * product list, or a buyer list that can drill down to each buyer's customers. Every request goes
 * through DNPViewModel with the date string `time`, and the results come back through the
 * observeState handlers registered in initViewObservable. customTitleView has to run before
 * onInit, because onInit reads the lateinit mTitleView and the `time` value that customTitleView
 * sets. A click in the left list stores `posit`, and onResume replays the request for that
 * position. dispatchTouchEvent hides the keyboard when the user taps outside the focused EditText.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.adapter.ListAdapter
import com.cylevik.dnp.adapter.RecyclerAdapter
import com.cylevik.dnp.adapter.RecyclerGoodsAdapter
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.BuyerCustomerModel
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.ProductSummaryModel
import com.cylevik.dnp.bean.SimpleBuyerModel
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.cylevik.dnp.bean.SortOrderModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityOnlineSortingBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil

//线上订单分拣   详细信息
class OnlineSortingActivity : ZKBaseTitleActivity<ActivityOnlineSortingBinding, DNPViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_online_sorting
    /**
     * customTitleView is the only place this is assigned, and onInit calls setTitle on it, so any
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var mTitleView: TitleView
    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
        // Chooses the working date: after noon the screen works on tomorrow's date, otherwise on
        // the current date string, and the same value is shown as the right title text.
        var afterNoon = ZKDateFormatUtil.isAfterNoon()
        if (afterNoon) {
            time = ZKDateFormatUtil.getTomorrowDate()
            titleView.setRightText(ZKDateFormatUtil.getTomorrowDate(), resources.getColor(R.color.theme))
        } else {
            time = ZKDateFormatUtil.getCurTimeString3()
            titleView.setRightText(ZKDateFormatUtil.getCurTimeString3(), resources.getColor(R.color.theme))
        }
        // Parses the shown date with the pattern yyyy-MM-dd to preselect the picker, and hands the
        // chosen result to CustomTitleViewCallback along with this activity and the title view.
        titleView.setOnRightTextClickListener {
            Utils.showDate(
                mActivity,
                ZKDateFormatUtil.stringToDateTimestamp(titleView.getRightText().toString(), "yyyy-MM-dd"),
                CustomTitleViewCallback(this, titleView)
            )

        }

    }


    /**
     * Nothing is replayed until posit is set, either by getData in product mode or by a left-list
     * click; isSelected is cleared on every replay.
     */
    override fun onResume() {
        super.onResume()
        if (posit != null) {
            isSelected = false
            if (goodssort == true) {
                // Right after getData sets posit to 0 the product list is still empty, so this
                // check skips the first resume instead of indexing an empty list.
                if (dataNewGoodslist!!.size > 0) {
                    viewModel.getCustemData(
                        dataNewGoodslist?.get(posit!!)?.productId,
                        dataNewGoodslist?.get(posit!!)?.isTemp,
                        time
                    )
                }

            } else {

                // isSplit decides whether the customer row rv_three is shown and which goods query
                // runs.
                var mo = typeTreeModel?.get(posit!!)
                if (mo?.isSplit == true) {
                    findViewById<RecyclerView>(R.id.rv_three).visibility = View.VISIBLE
                    // `isInit` stays true until the first buyer list is shown. Until then a resume
                    // reloads the customer list for the buyer; afterwards it reloads goods for the
                    // remembered customer.
                    if (isInit) {
                        viewModel.getWaitSortBuyerCustomer(time, mo?.buyerId)
                    } else {
                        viewModel?.getWaitSortGoodsByBuyerCustomer(
                            time,
                            threeSelectModel?.buyerId,
                            threeSelectModel?.customerId
                        )
                    }


                } else {
                    // A buyer that is not split has no customer level, so the row is hidden and
                    // goods are fetched by buyer alone.
                    findViewById<RecyclerView>(R.id.rv_three).visibility = View.GONE
                    viewModel.getWaitSortGoodsByBuyer(time, mo?.buyerId)
                }


            }

        }

    }

    override fun initVariableId(): Int = BR.viewModel

    companion object {
        /**
         * goodssort defaults to false, so callers that pass nothing get buyer mode; onInit reads
         * the extra back under the same key.
         */
        fun start(context: Context, goodssort: Boolean? = false) {
            val intent = Intent(context, OnlineSortingActivity::class.java)
            intent.putExtra("goodssort", goodssort)
            context.startActivity(intent)
        }
    }


    var sodData: SortOrderDetailModel? = null
    /**
     * Holds the customer last picked in rv_three, set by ThreeClickCallback; onResume reuses its
     * buyerId and customerId.
     */
    var threeSelectModel: BuyerCustomerModel? = null
    /**
     * Position of the last left-list selection; null means nothing is selected yet, and then
     * onResume does nothing.
     */
    var posit: Int? = null
    var positGroup: Int? = null


    var context: Context = this
    var list: ArrayList<IotResource>? = arrayListOf()
    var datalist: ArrayList<SortOrderModel>? = arrayListOf()
    var datagrouplist: ArrayList<SortOrderModel>? = arrayListOf()
    /**
     * Product-mode rows: passed to RecyclerGoodsAdapter in getData and indexed by posit in
     * onResume and ClickCallback.
     */
    var dataNewGoodslist: ArrayList<ProductSummaryModel>? = arrayListOf()
    var listData: List<List<String>>? = emptyList()
    var selectItem: OrderItemModel? = null
    private val mFragments = ArrayList<Fragment>()
    var texts = arrayOf("鸡屎藤", "红尖椒", "大头菜", "胡萝卜")
    private var mAdapter: MyPagerAdapter? = null
    var listAdapter: ListAdapter? = null
    /**
     * pics holds four drawables and colors holds three, so any index into them must stay below
     * those sizes.
     */
    var pics: Array<Int>
    var colors: Array<Int>
    var goodssort: Boolean? = false
    /**
     * Null until customTitleView assigns it; it is passed to every date-scoped view-model request.
     */
    var time: String? = null
    var selecGroup: Boolean? = false

    init {
        pics = arrayOf(
            R.drawable.app_common_resources_img_paytype_icon_alipay,
            R.drawable.app_common_resources_img_paytype_icon_bank,
            R.drawable.app_common_resources_img_paytype_icon_alipay,
            R.drawable.app_common_resources_img_paytype_icon_bank,
        )
        colors = arrayOf(R.drawable.bg_red_radius_12, R.drawable.bg_548be5_radius_12, R.drawable.bg_ff8d1a_radius_12)
    }

    /**
     * Reads the mode, sets the title, wires the grid, the lists and the search field, then calls
     * getData to load the first list.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        goodssort = intent.getBooleanExtra("goodssort", false)
        if (goodssort == true) {
            mTitleView.setTitle("按产品分拣订单")
        } else {
            mTitleView.setTitle("线上订单分拣")

        }

        findViewById<RelativeLayout>(R.id.rl_close).singleClick() {
            finish()
        }



        // Gives 5dp horizontal and 8dp vertical spacing between cells of the two-column grid set
        // up below.
        findViewById<RecyclerView>(R.id.RecyclerGridview).dividerSpace(SmartUtil.dp2px(5f), DividerOrientation.HORIZONTAL)
        findViewById<RecyclerView>(R.id.RecyclerGridview).dividerSpace(SmartUtil.dp2px(8f), DividerOrientation.VERTICAL)
        findViewById<RecyclerView>(R.id.RecyclerGridview).grid(2).setup {
            // Both modes bind OrderItemModel but use different item layouts, so the tv_no_goods
            // and Realtive click handlers fire only for layouts that contain those ids.
            if (goodssort == true) {
                addType<OrderItemModel>(R.layout.item_goods_grid_view)
            } else {
                addType<OrderItemModel>(R.layout.item_grid_view)
            }
            onBind(BindGoodsItem(this@OnlineSortingActivity, findViewById(R.id.RecyclerGridview)))
            onClick(R.id.tv_no_goods, RejectGoodsClick(this, this@OnlineSortingActivity))
            onClick(R.id.Realtive, GoodsItemClick(this, this@OnlineSortingActivity))
        }
        // The left list scrolls vertically and the customer row scrolls horizontally.
        findViewById<RecyclerView>(R.id.left_recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_three).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // On the IME search action, empty text is sent as null rather than an empty string;
        // product mode also passes time, while getSortedOrders takes only the keyword. Returning
        // true consumes the action, and any other action falls through.
        findViewById<AutoCompleteTextView>(R.id.etSearch).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (goodssort == true) {
                    viewModel.getWaitSortGoodsSummary(
                        if (findViewById<AutoCompleteTextView>(R.id.etSearch).text.isNullOrEmpty()) null else
                            findViewById<AutoCompleteTextView>(R.id.etSearch).text.toString(),
                        time,
                    )
                } else {
                    viewModel.getSortedOrders(
                        if (findViewById<AutoCompleteTextView>(R.id.etSearch).text.isNullOrEmpty()) null else
                            findViewById<AutoCompleteTextView>(R.id.etSearch).text.toString(),
                    )
                }
                return@OnEditorActionListener true
            } else {
                return@OnEditorActionListener false
            }

        })
        // PostClickEvent runs as the single-click block of the search field.
        findViewById<AutoCompleteTextView>(R.id.etSearch).singleClick(block = PostClickEvent)
        findViewById<AutoCompleteTextView>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs only when the field has been cleared: it reloads the unfiltered list, then
            // posts to the same event key observed below with a 200 ms delay.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.toString().length == 0) {
                    if (goodssort == true) {
                        viewModel.getWaitSortGoodsSummary(
                            if (findViewById<AutoCompleteTextView>(R.id.etSearch).text.isNullOrEmpty()) null else
                                findViewById<AutoCompleteTextView>(R.id.etSearch).text.toString(),
                            time,
                        )
                    } else {
                        viewModel.getSortedOrders(
                            if (findViewById<AutoCompleteTextView>(R.id.etSearch).text.isNullOrEmpty()) null else
                                findViewById<AutoCompleteTextView>(R.id.etSearch).text.toString(),
                        )
                    }
                    LiveEventBus.get<String>("点击").postDelay("点击", 200L);
                }

            }

        })
        // The observer is bound to this activity's lifecycle, so posts to this key reach the block
        // while the screen is active and it is removed when the activity is destroyed.
        LiveEventBus.get("点击", String::class.java).observe(this) { followUp ->

            findViewById<AutoCompleteTextView>(R.id.etSearch).showDropDown();
            // Turns touch focus back on, since dispatchTouchEvent turns it off after a tap outside
            // the field, then requests focus and asks for the keyboard implicitly.
            findViewById<AutoCompleteTextView>(R.id.etSearch).isFocusableInTouchMode = true;
            findViewById<AutoCompleteTextView>(R.id.etSearch)?.requestFocus()
            val inputManager =
                mActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(findViewById<AutoCompleteTextView>(R.id.etSearch), InputMethodManager.SHOW_IMPLICIT)
        }
        getData()
    }

    /**
     * Installs the left adapter over the current mode's list, requests the first data set for
     * time, and sets the search hint for that mode.
     */
    fun getData() {
        if (goodssort == true) {
            // Makes the first product the selection that onResume and the search flow index into.
            posit = 0
            val listAdapter =
                dataNewGoodslist?.let { RecyclerGoodsAdapter(mActivity, it, ClickCallback()) }
            findViewById<RecyclerView>(R.id.left_recyclerView).adapter = listAdapter

            viewModel.getWaitSortGoodsSummary(null, time)

            findViewById<AutoCompleteTextView>(R.id.etSearch).hint = "请输入产品名称"
        } else {
            // posit is left untouched here, null on the first load, so in buyer mode onResume
            // stays idle until a buyer is clicked.
            val listAdapter = typeTreeModel?.let { RecyclerAdapter(mActivity, it, ClickCallback()) }
            findViewById<RecyclerView>(R.id.left_recyclerView).adapter = listAdapter

            viewModel.getWaitSplitSortBuyer(time)

            findViewById<AutoCompleteTextView>(R.id.etSearch).hint = "请输入买家姓名"
        }

    }

 var isSelected: Boolean? = false

    // 左侧列表点击
    inner class ClickCallback : OnClickCallback {

        /**
         * Marks a fresh selection, resets selecGroup, and stores posit so onResume can repeat the
         * same request.
         */
        override fun onClick(view: View, position: Int, data: Any?) {
            isSelected = true
            selecGroup = false
            posit = position

            if (goodssort == true) {
                // Bounds check: with 3 products, a position of 3 sends no request.
                if(dataNewGoodslist!!.size>posit!!){
                    viewModel.getCustemData(
                        dataNewGoodslist?.get(posit!!)?.productId,
                        dataNewGoodslist?.get(posit!!)?.isTemp,
                        time
                    )
                }


            } else {
                // For a newly clicked split buyer this always fetches its customers, because no
                // customer is selected for it yet.
                var mo = typeTreeModel?.get(position)
                if (mo?.isSplit == true) {
                    findViewById<RecyclerView>(R.id.rv_three).visibility = View.VISIBLE
                    viewModel.getWaitSortBuyerCustomer(time, mo?.buyerId)
                } else {
                    findViewById<RecyclerView>(R.id.rv_three).visibility = View.GONE
                    viewModel.getWaitSortGoodsByBuyer(time, mo?.buyerId)

                }

            }
        }
    }
    var isInit:Boolean = true

    // 买家下客户列表点击
    inner class ThreeClickCallback : OnClickCallback {

        /**
         * If data is not a BuyerCustomerModel, the stored model becomes null and the request goes
         * out with null ids.
         */
        override fun onClick(view: View, position: Int, data: Any?) {
            threeSelectModel = if (data is BuyerCustomerModel) data else null
            viewModel?.getWaitSortGoodsByBuyerCustomer(time, threeSelectModel?.buyerId, threeSelectModel?.customerId)
        }
    }

    @JvmField
    var typeTreeModel: ArrayList<SimpleBuyerModel>? = arrayListOf()

    /**
     * Binds each view-model state to a success handler built with this activity and a failure
     * handler; both buyer-list states use BuyersErrorToast on failure.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            observeState(sortOrderData) {
                onSuccess(BuyerListCallback(this@OnlineSortingActivity))
                onFailed(BuyersErrorToast())
            }
            observeState(productSummaryModel) {
                onSuccess(ProductListCallback(this@OnlineSortingActivity))
                onFailed(ProductErrorToastCallback)
            }
            observeState(sortOrderDetailData) {
                onSuccess(SortOrderDetailHandler(this@OnlineSortingActivity))
                onFailed(SortOrderDetailError)
            }
            //暂存订单和非暂存
            observeState(getCustemData) {
                onSuccess(GoodsListHandler(this@OnlineSortingActivity))
                onFailed(GoodsListError)
            }

            observeState(bool) {
                onSuccess(SortCheckHandler(this@OnlineSortingActivity))
                onFailed(SortCheckError)
            }

            observeState(createOrEditProductModel) {
                onSuccess(OpenSortingPageHandler(this@OnlineSortingActivity))
                onFailed(OpenSortingPageError)
            }
            observeState(simpleBuyerModel) {
                // toMutableList hands the observer a new mutable copy of the emitted list.
                onSuccess { BuyerListObserver(this@OnlineSortingActivity)(it.toMutableList()) }
                onFailed(BuyersErrorToast())
            }
            observeState(buyerCustomerModel) {
                onSuccess { CustomerListObserver(this@OnlineSortingActivity)(it.toMutableList()) }
                onFailed(CustomersErrorToast())
            }
        }
    }

    /**
     * On ACTION_DOWN outside the focused EditText, hides the keyboard, clears focus and turns off
     * touch focus on etSearch. Down events then go through super; all other events go to the
     * window first, with onTouchEvent as the fallback.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v: View? = this.currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm: InputMethodManager =
                    mActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    v!!.windowToken,
                    0
                )
                v.clearFocus() /*失去焦点*/
                findViewById<AutoCompleteTextView>(R.id.etSearch).isFocusableInTouchMode = false
                // A view with no tag gives null here, so the dropdown is left alone.
                if (v.tag?.toString() == "etMidName") {
                    if (findViewById<AutoCompleteTextView>(R.id.etSearch).text.toString().isNotEmpty()) {
                        findViewById<AutoCompleteTextView>(R.id.etSearch).dismissDropDown();
                    }

                }


            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle. Example: left 100, top 200, width 300, height 50 gives an inside area
     * of x 100–400 and y 200–250; (150, 220) returns false and (150, 300) returns true. Because
     * the comparisons are strict, a touch exactly on the edge counts as outside.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)

        }
        // A null or non-EditText focus never hides the keyboard.
        return false
    }

    /**
     * Pages come from mFragments; fm must be non-null because of the !! in the constructor.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int = mFragments.size

        override fun getPageTitle(position: Int): CharSequence? {
            // Pages that are not SimpleCardFragment get a null title.
            return (mFragments[position] as? SimpleCardFragment)?.mTitle
        }

        override fun getItem(position: Int): Fragment = mFragments[position]
    }


}
