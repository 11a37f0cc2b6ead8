/*
 * Shows a list of staff accounts fetched through RateApi.getAllsales, filtered by a status picked
 * from a popup and by the search box text. onInit builds the popup first with selectBox, then
 * wires its click listener, the list binding and the refresh request. The fields selectIndex and
 * searchstr carry the current filter into each refresh request. The list refreshes on resume, on a
 * filter pick, on the keyboard search key, and when the view model's any state succeeds.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.TextView

import com.drake.brv.utils.setup
import com.cylevik.dnp.adapter.PopWindowAdapter
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityPersionManagerBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

import kotlinx.android.synthetic.main.activity_persion_manager.*

class PersionManagerActivity : ZKBaseTitleActivity<ActivityPersionManagerBinding, DNPViewModel>() {
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, PersionManagerActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId() = R.layout.activity_persion_manager

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("人员管理")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to this screen, so changes made in the add or detail screens
        // show up.
        recyclerView.page.autoRefresh()
    }

    override fun initVariableId() = BR.viewModel

    private val mList = arrayListOf<String>()

    var adapter: PopWindowAdapter? = null
    private var listPopupWindow: ListPopupWindow? = null

    // Holds the status sent to the API; null means no status filter. It starts as "0", the same
    // value that choosing popup position 1 produces.
    private var selectIndex: String? = "0"

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Must run before the listener below is set, because listPopupWindow is still null until
        // selectBox creates it and the safe call would then skip the listener.
        selectBox(tvEndDate.text.toString())
        // For example, position 2 gives selectIndex "1" and shows mList[2] as the label.
        listPopupWindow?.setOnItemClickListener { parent, view, position, id ->
            // 第一项为全部人员，不按状态筛选
            selectIndex = if (position == 0) null else (position - 1).toString()
            tvEndDate.setText(mList[position])
            listPopupWindow?.dismiss()
            // The adapter marks the selected row by its label text, not by its position.
            adapter?.setSelectedPosition(tvEndDate.text.toString())
            recyclerView.page.autoRefresh()
        }
        tvEndDate.singleClick {
            listPopupWindow?.show()
        }
        recyclerView.page.autoRefresh()
        // With load more off, each refresh fetches and shows the whole list as one page.
        recyclerView.page.setEnableLoadMore(false)

        recyclerView.linear {
            setup {
                addType<loginModel>(R.layout.item_person)

                onBind {
                    var model = getModel<loginModel>()
                    findView<TextView>(R.id.tvCompanyName).setText(model.name)
                    // Throws if adminType is null, not numeric, or outside the indexes of
                    // Utils.typeList.
                    findView<TextView>(R.id.tvCompanyCode).setText(Utils.typeList.get(model.adminType!!.toInt()))
                    findView<TextView>(R.id.tvphone).setText(model.phone)
                    findView<TextView>(R.id.tvaccount).setText("账号："+model.account)
                }
                onClick(R.id.cl_item){
                    PersonDetailActivity.start(mActivity,getModel<loginModel>())
                }
            }
        }.doOnRefresh({
            // A blank search box is sent as null rather than an empty string.
            val string = etSearch.text.toString()
            if (string.isNotEmpty()) {
                searchstr = string
            } else {
                searchstr = null
            }
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getAllsales(selectIndex,searchstr)
        }) {
            onSuccess {
                // The count shows only the size of the latest refresh result.
                tv_num.setText(it.size.toString())
                recyclerView.addData(it)
            }
        }

        tvAddPerson.singleClick {
            AddAndModifyPersonActivity.start(mActivity, null)
        }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {    //键盘搜索键触发刷新
                recyclerView.page.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
    // Set during each refresh from etSearch and passed with selectIndex to the request.
    var searchstr: String? = null

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            observeState(any) {
                onSuccess {
                    // A success on the any state shows the deletion message and reloads the list.
                    recyclerView.page.autoRefresh()
                    ZKToastUtils.showShort("删除成功")
                }

                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    private fun selectBox(string: String) {
        // Appended on each call, so selectBox must run only once; the order of these labels fixes
        // the position-to-status mapping used in onInit.
        mList.add("全部人员")
        mList.add("已启用")
        mList.add("已停用")
        listPopupWindow = ListPopupWindow(this)
        adapter = PopWindowAdapter(this, mList)
        listPopupWindow?.setAdapter(adapter)
        listPopupWindow?.setAnchorView(tvEndDate)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        listPopupWindow?.width = -1
        listPopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow?.isModal = true
        adapter?.setSelectedPosition(string)
    }
}
