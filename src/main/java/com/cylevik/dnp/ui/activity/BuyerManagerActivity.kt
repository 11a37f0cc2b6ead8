/*
 * Shows a paged, searchable list of buyers, either to manage them or, when started with the select
 * flag, to pick one and hand it back. onInit sets the title and builds the list: it binds each
 * BuyerModel row, wires swipe-delete and row taps, and loads pages through doOnRefresh. Each load
 * reads the search box and sends the pager's current index with a page size of 10. onResume, the
 * search key and a successful delete all call autoRefresh, so the list reloads after other screens
 * change buyers. Deletes go through the view model, and initViewObservable watches its bool state
 * for the result.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.BuyerModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBuyerManagerBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.brv.ZKBrv

class BuyerManagerActivity: ZKBaseTitleActivity<ActivityBuyerManagerBinding, DNPViewModel>() {
    var index: Int = 0;
    /**
     * Set on every load to the search text, or to null when the box is empty, so an empty box
     * sends no filter.
     */
    var searchstr: String? = null;
    var name=""
    /**
     * onInit calls setTitle on this, so customTitleView must assign it before then, or the
     * lateinit access throws.
     */
    lateinit var mTitleView: TitleView

    companion object {
        /**
         * select defaults to false, which is manage mode; true makes a row tap post the buyer back
         * and close instead of opening its detail.
         */
        fun start (context: Context, select: Boolean = false)
        {
            context.startActivity(Intent(context,BuyerManagerActivity::class.java).apply {
                putExtra("select",select)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buyer_manager
    }

    override fun customTitleView(titleView: TitleView) {
        mTitleView=titleView
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes to the foreground, so buyers added or edited on the
        // add and detail screens appear.
        findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val select=intent.getBooleanExtra("select",false)
        if(select)
        {
            mTitleView.setTitle("买家选择")
        }else
        {
            mTitleView.setTitle("买家管理")
        }
        findViewById<ZKBrv>(R.id.recyclerView).linear {
            setup {
                addType<BuyerModel>(R.layout.item_buyer_manager)
                onBind {
                    val model = getModel<BuyerModel>()
                    // The offline suffix is shown only in manage mode; a null isOffline counts as
                    // not offline.
                    findView<TextView>(R.id.tvName).text=model.name.toString()+if(model.isOffline==true&&!select)"(线下)" else ""
                    findView<TextView>(R.id.tvCode).text = model.owedAmount.toString()
                    findView<TextView>(R.id.tvFM).text = model.phone
                    // The "null" string check catches a null owedAmount, so the owed row is hidden
                    // for null or exactly 0.0; 12.5, for example, shows it.
                    if (model.owedAmount.toString()=="null"||model.owedAmount==0.0){
                        findView<LinearLayout>(R.id.ll_limited).visibility= View.GONE
                    }else{
                        findView<LinearLayout>(R.id.ll_limited).visibility= View.VISIBLE
                    }
                }
                onClick(R.id.btnDelete) {
                    val itemView = this.itemView
                    // The row's root view must be a SwipeMenuLayout or this cast throws; the menu
                    // is closed before the confirm dialog opens.
                    val swipeMenuLayout = itemView as SwipeMenuLayout
                    swipeMenuLayout.quickClose()
                    // The delete only runs once the user confirms; its outcome arrives through the
                    // bool state observed in initViewObservable.
                    DialogUtils.exitDialog(mActivity, "确认移除买家？") {
                        viewModel?.deleteBuyer(getModel<BuyerModel>().id)
                    }
                }
                onClick(R.id.item)
                {
                    val data=this@setup.getModel<BuyerModel>(layoutPosition)
                    if(select)
                    {
                        LiveEventBus.get<BuyerModel>("selectBuyer").post(data)
                        finish()
                    }else
                    {
                        BuyerDetailActivity.start(mActivity, data.id)
                    }
                }
            }
        }.doOnRefresh({
            val search = findViewById<EditText>(R.id.etSearch).text.toString()
            searchstr = if (search.length == 0) null else search
            // The last argument is true in select mode and null otherwise. The page index comes
            // from the list's own pager, so load-more requests ask for the next page with the same
            // filter.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getAllbuyer(searchstr, findViewById<ZKBrv>(R.id.recyclerView).page.index,10,if(select) true else null)
        }) {
            onSuccess {
                // Appends the loaded page, while the label shows the server's totalCount rather
                // than how many rows are loaded.
                findViewById<ZKBrv>(R.id.recyclerView).addData(it.items)
                findViewById<TextView>(R.id.ll_deail).text="共${it.totalCount}个买家"
            }
            // Any failed load is handed to BuyersErrorToast.
            onFailed(BuyersErrorToast())
        }
        findViewById<AppCompatButton>(R.id.tvOnlinBuyer).singleClick {
            AddOnlineBuyerActivity.start(mActivity)
        }
        findViewById<AppCompatButton>(R.id.tvUnlinBuyer).singleClick {
            AddAndModifyBuyerActivity.start(mActivity,null)
        }
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH)
            {
                findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        //观察删除买家结果
        viewModel?.run {
            // On success the list reloads so the removed buyer disappears; on failure the server's
            // error message is shown.
            observeState(bool) {
                onSuccess {
                    findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                    ZKToastUtils.showShort("删除成功")

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
