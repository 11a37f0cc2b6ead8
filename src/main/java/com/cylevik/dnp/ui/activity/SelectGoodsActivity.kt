/*
 * Lets a buyer pick products from a three-level category tree and returns the picks to the caller.
 * The view model's type tree fills one tab per root, a vertical list of second-level nodes and a
 * horizontal strip of third-level nodes. Each change of tab, node or search keyword re-runs
 * getQuotProductsPageModel with buyerId, searchstr, the current root id and selectTreeModel's id,
 * and the result fills a two-column product grid. Tapping a product opens SelectDishesActivity,
 * whose returned product is merged into dataList by productId before totals are recomputed. The
 * bottom bar hands dataList back as the result under "DATA".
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivitySelectGoodsBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil
import kotlinx.android.synthetic.main.activity_select_goods.*
import kotlin.random.Random

@SuppressLint("WrongConstant")
class SelectGoodsActivity : ZKBaseTitleActivity<ActivitySelectGoodsBinding, DNPViewModel>() {
    override fun getLayoutId() = R.layout.activity_select_goods

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("货品添加")
        titleView.setRightIcon(R.mipmap.icon_search)
        // The search icon opens a dialog fed with listData. Both callbacks store the keyword and
        // show a round 取消搜索 text on the right. The first keeps the current root and third-level
        // filters, while the second queries across all categories by passing nulls.
        titleView.setOnMoreClickListener(View.OnClickListener {
            DialogUtils.searchDialog(
                mActivity,
                listData,
                { it ->
                    searchstr = it
                    viewModel.getQuotProductsPageModel(
                        buyerId,
                        searchstr,
                        typeTreeModel?.get(positionindex)?.id,
                        null,
                        selectTreeModel?.id
                    )
                    titleView.setRightText("取消搜索")
                    titleView.setRightTextStyle(
                        TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND,
                        getColor(R.color.theme)
                    )
                },
                { it ->
                    searchstr = it
                    viewModel.getQuotProductsPageModel(
                        buyerId,
                        searchstr,
                        null,
                        null,
                        null
                    )
                    titleView.setRightText("取消搜索")
                    titleView.setRightTextStyle(
                        TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND,
                        getColor(R.color.theme)
                    )
                })
        })
        // Cancelling clears the keyword and re-queries with the category filters still in place,
        // so the grid goes back to the selected node's products.
        titleView.setOnRightTextClickListener {
            searchstr = null
            titleView.setRightIcon(R.mipmap.icon_search)
            viewModel.getQuotProductsPageModel(
                buyerId,
                searchstr,
                typeTreeModel?.get(positionindex)?.id,
                null,
                selectTreeModel?.id
            )
        }
    }

    override fun initVariableId() = BR.viewModel

    /**
     * Keyword sent with every product query; null means no text filter.
     */
    @JvmField
    var searchstr: String? = null
    /**
     * Root nodes of the category tree, one per tab. This is set when the tree loads, and an 全部
     * node is then put at the front of each root's children.
     */
    @JvmField
    var typeTreeModel: List<TypeTreeNodeModel>? = null
    /**
     * Third-level node whose id filters product queries; null sends no third-level filter.
     */
    @JvmField
    var selectTreeModel: TypeTreeNodeModel? = null
    /**
     * Buyer from the start intent. It is sent with every query and copied onto a product before
     * that product is edited.
     */
    @JvmField
    var buyerId: Long? = null
    companion object {
        /**
         * Launches only when context is an Activity, because the result comes back through
         * startActivityForResult; with any other context nothing is started.
         */
        fun start(context: Context,buyerId: Long?, code: Int ) {
            val intent = Intent(context, SelectGoodsActivity::class.java)
            intent.putExtra("buyerId", buyerId)
            if (context is Activity) {
                context.startActivityForResult(intent, code)
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // A missing extra reads as 0.
        buyerId = intent.getLongExtra("buyerId", 0)
        // Loading the tree is what triggers the first product query, inside the
        // mutbaleTypeTreeNodeData observer.
        viewModel?.getTypeTreeModel()
        this.rv_three.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.rv_two.layoutManager = LinearLayoutManager(this)
        // Second-level list of the current tab. A node whose check is true gets the theme rounded
        // background and white text. The other nodes are reset to no background and black text,
        // because rows are recycled and would otherwise keep an old highlight.
        rv_two.linear(1).setup {
            addType<TypeTreeNodeModel> { R.layout.item_goods_recycler }
            onBind {
                val model = getModel<TypeTreeNodeModel>()
                findView<TextView>(R.id.tvCompanyName).text = model.value.toString()
                if (model.check == true) {
                    findView<TextView>(R.id.tvCompanyName).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                    findView<TextView>(R.id.tvCompanyName).setTextColor(rv_two.resources.getColor(R.color.white))
                } else {
                    findView<TextView>(R.id.tvCompanyName).setBackgroundColor(0)
                    findView<TextView>(R.id.tvCompanyName).setTextColor(rv_two.resources.getColor(R.color.black))
                }
            }
            onClick(R.id.item) {
                // Marks only the clicked node as checked, matching by value, and selects the first
                // third-level child of the clicked node. The clicked node must therefore have at
                // least one child. The strip and the query then follow that node.
                typeTreeModel?.get(positionindex)?.children?.forEach { node ->
                    node.check = (node.value == getModel<TypeTreeNodeModel>().value)
                    //默认选中
                    selectTreeModel = typeTreeModel?.get(positionindex)?.children?.get(modelPosition)?.children?.get(0)
                }
                rv_two.bindingAdapter.notifyDataSetChanged()
                rv_three.setAdapter(
                    RecyclerHorizontalAdapter(
                        mActivity,
                        typeTreeModel?.get(positionindex)?.children?.get(modelPosition)?.children!!,
                        ThreeClickCallback()
                    )
                )
                //调用价格接口
                viewModel.getQuotProductsPageModel(
                    buyerId,
                    searchstr,
                    typeTreeModel?.get(positionindex)?.id,
                    null,
                    selectTreeModel?.id
                )

            }
        }
        // Spacing of 5 dp and 8 dp for the two divider orientations of the product grid.
        this.RecyclerGridview.dividerSpace(SmartUtil.dp2px(5f), DividerOrientation.HORIZONTAL)
        this.RecyclerGridview.dividerSpace(SmartUtil.dp2px(8f), DividerOrientation.VERTICAL)
        RecyclerGridview.grid(2).setup {
            addType<QuotProductModel> { R.layout.item_grid_billingview }
            onBind {
                val model = getModel<QuotProductModel>()
                findView<TextView>(R.id.tvCompanyName).text = model.goodsName
                findView<TextView>(R.id.tvFM).text = Utils.getBindStr(model.saleType)
                // A product already in dataList is drawn with colors[1], the theme background; any
                // other product gets colors[0], the white one. Matching is by productId, so an
                // edited copy still counts as chosen. The productId list is rebuilt on every bind.
                val compartytypelist = dataList.map { it.productId }
                if (compartytypelist.contains(model.productId)) {
                    findView<ConstraintLayout>(R.id.Realtive).setBackgroundResource(colors[1])
                } else {
                    findView<ConstraintLayout>(R.id.Realtive).setBackgroundResource(colors[0])
                }
            }
            onClick(R.id.Realtive) {
                // The grid model receives the current buyerId before it is passed to
                // SelectDishesActivity. The edited product comes back in onActivityResult under
                // REQUEST_CODE_MODIFY_GOODS_ACTIVITY.
                getModel<QuotProductModel>(layoutPosition).apply {
                    buyerId = this@SelectGoodsActivity.buyerId
                }.let {
                    SelectDishesActivity.start(mActivity, it, REQUEST_CODE_MODIFY_GOODS_ACTIVITY)
                }
            }
        }

        val Rel = findViewById<ConstraintLayout>(R.id.cl_bottom)
        Rel.singleClick {
            // Confirming with an empty dataList only shows a toast; otherwise the picks are
            // returned with RESULT_OK and the screen closes.
            if (dataList.size == 0) {
                ZKToastUtils.showShort("请先选择商品")
            } else {
                val bundle = Intent()
                // mutableListOf creates an ArrayList on the JVM, which lets this cast succeed and
                // the list go into the Intent as a parcelable list.
                bundle.putExtra("DATA", dataList as ArrayList<QuotProductModel>)
                setResult(RESULT_OK, bundle)
                finish()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // Watches the view model's any state: success shows a 删除成功 toast, and failure shows
            // the error message.
            observeState(any) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(quotProductModel) {
                onSuccess {
                    // Each result replaces the grid's models, so a new query never appends to
                    // earlier results.
                    findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.models =
                        it
                    // The first character of each goods name feeds the search dialog's
                    // suggestions. A null or empty name adds nothing.
                    val listFirstName = it.asSequence().mapNotNull {
                        it.goodsName?.firstOrNull()?.toString()
                    }.toSet()
                    // An empty result leaves the earlier suggestions in place instead of clearing
                    // them.
                    if (listFirstName.size > 0) {
                        listData?.clear()
                        listData?.addAll(listFirstName)
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(mutbaleTypeTreeNodeData) {
                onSuccess {
                    // With zero or one root, the tab bar is hidden. Zero roots stops here and
                    // leaves the pager and both lists untouched.
                    if (it.size <= 1) {
                        findViewById<SlidingTabLayout>(R.id.tablayout).setVisibility(View.GONE)
                    }
                    if (it.size == 0) return@onSuccess
                    // Builds one fragment per root, titled with the root's value. mFragments has
                    // to be filled before the adapter is set, because getCount reads it.
                    mFragments.clear()
                    for (s in it) {
                        mFragments.add(SimpleCardFragment.getInstance(s.value.toString()))
                    }
                    mAdapter = MyPagerAdapter(supportFragmentManager)
                    findViewById<ViewPager>(R.id.view_pager).setAdapter(mAdapter)
                    findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById(R.id.view_pager))
                    findViewById<SlidingTabLayout>(R.id.tablayout).setOnTabSelectListener(object :
                        OnTabSelectListener {
                        // Selecting a tab resets the second-level checks to that tab's first node
                        // and rebinds both lists to that root. It then selects the first
                        // third-level node and re-queries. The listener reads typeTreeModel at tap
                        // time, so assigning typeTreeModel after this listener is set still works.
                        override fun onTabSelect(position: Int) {
                            //0找到是到哪个tab了  所以下面3个位置关联tab位置下面的内容
                            positionindex = position
                            //1  关联第二个tab下面的数据
                            typeTreeModel?.get(positionindex)?.children?.forEachIndexed { index, node ->
                                node.check = (index == 0)
                            }
                            findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.setModels(
                                typeTreeModel?.get(positionindex)?.children
                            )
                            //2  关联第3个tab下面的数据
                            findViewById<RecyclerView>(R.id.rv_three).setAdapter(
                                RecyclerHorizontalAdapter(
                                    mActivity,
                                    typeTreeModel?.get(positionindex)?.children?.get(0)?.children!!,
                                    ThreeClickCallback()
                                )
                            )
                            //默认选中第一个
                            selectTreeModel = typeTreeModel?.get(positionindex)?.children?.get(0)?.children?.get(0)
                            //3 调用接口
                            viewModel.getQuotProductsPageModel(
                                buyerId,
                                searchstr,
                                typeTreeModel?.get(positionindex)?.id,
                                null,
                                selectTreeModel?.id
                            )
                        }

                        override fun onTabReselect(position: Int) {
                        }
                    })
                    // Resets the tab index so the steps below act on the first root.
                    typeTreeModel = it
                    positionindex = 0
                    //二级树加全部
                    typeTreeModel?.let {
                        if (it.size <= 0) {
                            return@onSuccess
                        }
                        // Each root's children get an 全部 node at index 0 that has a single 全部
                        // child, so children[0] and children[0].children[0] exist for the default
                        // selection. For example, children [A, B] become [全部, A, B], and 全部's
                        // children are [全部]. A root with null children gets nothing.
                        for (model in it) {
                            model.children?.add(
                                0,
                                TypeTreeNodeModel(
                                    "全部",
                                    mutableListOf(TypeTreeNodeModel("全部"))
                                )
                            )
                        }
                    }
                    //1  关联第二个tab下面的数据
                    typeTreeModel?.get(positionindex)?.children?.get(0)?.check = true
                    // The default selection for the first root repeats the steps of onTabSelect.
                    findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.setModels(
                        typeTreeModel?.get(positionindex)?.children
                    )
                    //2  关联第3个tab下面的数据
                    findViewById<RecyclerView>(R.id.rv_three).setAdapter(
                        RecyclerHorizontalAdapter(
                            mActivity,
                            typeTreeModel?.get(positionindex)?.children?.get(0)?.children!!,
                            ThreeClickCallback()
                        )
                    )
                    //默认选中第一个
                    selectTreeModel = typeTreeModel?.get(positionindex)?.children?.get(0)?.children?.get(0)
                    //3 调用接口
                    viewModel.getQuotProductsPageModel(
                        buyerId,
                        searchstr,
                        typeTreeModel?.get(positionindex)?.id,
                        null,
                        selectTreeModel?.id
                    )

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    /**
     * Request code for SelectDishesActivity. The launch in the grid click and the check in
     * onActivityResult must use the same value.
     */
    @JvmField
    val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data is merged.
        if (requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            val model: QuotProductModel? = data.getParcelableExtra("DATA")
            // Merges by productId: an existing entry is replaced by the returned copy, and a new
            // one is appended. For example, dataList [p1, p2] with a returned p2 gives [p1, p2'],
            // while a returned p3 gives [p1, p2, p3].
            val index = dataList.indexOfFirst { it.productId == model?.productId }
            if (index != -1) {
                dataList[index] = model!!
            } else {
                model?.let { dataList.add(it) }
            }
            //第一步先计算金额  把所有数量乘以价格相加
            getOrderDetail()
            // Rebinding the grid repaints the chosen backgrounds for the merged list.
            RecyclerGridview.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Totals dataList into tv_money and shows the number of chosen kinds in tv_right.
     */
    fun getOrderDetail() {
        var moneyTotal = 0.0
        dataList.forEach {
            // An orderStatus of 3 or more takes its quantity from centBasketNum, and a lower one
            // from bookingNum. Each line adds quantity × stepLength × price. For example,
            // bookingNum 2, stepLength 5 and price 3.5 add 35.0, and a total of 35.0 shows as
            // 35.00.
            if (it.orderStatus?.toInt()!! >= 3) {
                val allprice = (it.centBasketNum?.times(it.stepLength?.times(it.price!!)!!))
                moneyTotal = moneyTotal.plus(allprice!!)
                if (it.goodsPriceUnit == "斤") {
                    it.centBasketNum?.times(it.stepLength!!)!!
                }
                if (it.goodsUnit != "斤") {
                    it.centBasketNum!!
                }
            } else {
                val allprice = (it.bookingNum?.times(it.stepLength?.times(it.price!!)!!))
                moneyTotal = moneyTotal.plus(allprice!!)
                if (it.goodsPriceUnit == "斤") {
                    it.bookingNum?.times(it.stepLength!!)!!
                }
                if (it.goodsUnit != "斤") {
                    it.bookingNum!!
                }
            }
        }
        // Formats to two decimals in the default locale.
        findViewById<TextView>(R.id.tv_money).text = String.format("%.2f", moneyTotal)
        findViewById<TextView>(R.id.tv_right).text = "（${dataList.size}种）选好了"
    }

    var list: ArrayList<IotResource>? = ArrayList()
    private fun initIotResource() {
        list?.clear()
        for (i in texts.indices) {
            (0..3).random()
            list?.add(IotResource(pics[(0..3).random()], texts[i], colors[(0..1).random()]))
        }
    }

    private fun RandomColor(): Int {
        return Color.rgb(
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256)
        )
    }

    inner class ClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            initIotResource()
        }
    }

    /**
     * Callback for the third-level strip. The selection is cleared first, so a click whose data is
     * not a TypeTreeNodeModel queries the current root without a third-level filter.
     */
    inner class ThreeClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            selectTreeModel = null
            if (data is TypeTreeNodeModel) {
                selectTreeModel = data
            }
            viewModel.getQuotProductsPageModel(
                buyerId,
                searchstr,
                typeTreeModel?.get(positionindex)?.id,
                null,
                selectTreeModel?.id
            )
        }
    }

    var context: Context = this
    var texts: Array<String> = arrayOf(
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
        "胡萝卜"
    )
    var pics: Array<Int> = arrayOf(
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_alipay,
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_bank,
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_alipay,
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_bank
    )
    /**
     * Product card backgrounds: index 0 for products not yet chosen, index 1 for chosen ones.
     */
    var colors: Array<Int> = arrayOf(
        com.velvelix.dnp.R.drawable.bg_white_radius_12,
        com.velvelix.dnp.R.drawable.bg_theme_radius_12
    )

    @JvmField
    val mFragments = ArrayList<Fragment>()

    /**
     * Pager adapter over mFragments, which supplies the count, the items and the titles. The title
     * is SimpleCardFragment's mTitle, or null for any other fragment.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return (mFragments[position] as? SimpleCardFragment)?.mTitle
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

    @JvmField
    var mAdapter: MyPagerAdapter? = null
    /**
     * Index of the selected tab into typeTreeModel, read by every query that filters by root.
     */
    var positionindex = 0
    @JvmField
    var dataList: MutableList<QuotProductModel> = mutableListOf()
    /**
     * First characters of goods names, offered by the search dialog.
     */
    var listData: MutableList<String>? = mutableListOf()
}
