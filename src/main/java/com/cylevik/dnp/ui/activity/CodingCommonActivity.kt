/*
 * Shows a searchable list of rate codes for the entity id saved in MMKV and the text in etName.
 * Tapping an item's tvFM view posts that item on the "rateCode" LiveEventBus channel and closes
 * the screen. start() passes a name that prefills the search field, and onInit then triggers a
 * load that uses that text. If the item's taxRate holds several values separated by "、", a dialog
 * lets the user pick one, and the picked value replaces taxRate on the posted item.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvelix.dnp.R
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.RateCodeBean
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.databinding.ActivityCodingCommonBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.brv.ZKBrv
import com.dranerio.core.utils.ZKMmkvUtils
import kotlinx.android.synthetic.main.activity_coding_common.*

class CodingCommonActivity : ZKBaseTitleActivity<ActivityCodingCommonBinding, DNPViewModel>() {
    var name: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_coding_common
    }

    var index: Int = 0

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("赋码列表")
    }

    override fun initVariableId(): Int {
        return BR.viewModel;
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        name = intent.getStringExtra("name")
        etName.setText(name)
        // Triggers the first load straight away, so the list opens already filtered by the
        // prefilled name; the request itself is defined in the doOnRefresh block below.
        recyclerView.page.autoRefresh();
        recyclerView.linear {
            setup {
                addType<RateCodeBean> { R.layout.item_coding }
                onBind {
                    val model = model<RateCodeBean>()
                    findView<TextView>(R.id.tvName).setText(model.parentName)
                    findView<TextView>(R.id.tvCode).setText("编码：${model.code}")
                }
                onClick(R.id.tvFM) {
                    // Several tax rates are separated by "、"; let the user pick one in that case
                    val taxRate = model<RateCodeBean>().taxRate?.split("、");
                    if (taxRate != null && taxRate.size > 1) {
                        // The dialog opens with index 0 preselected; the chosen string overwrites
                        // taxRate, so "3%、1%" with "1%" picked is posted as just "1%".
                        DialogUtils.selectSellerStr(mActivity, taxRate as MutableList<String>, 0) { taxRateStr, selectedIndex ->
                            index = selectedIndex
                            model<RateCodeBean>().taxRate = taxRateStr
                            LiveEventBus.get("rateCode", RateCodeBean::class.java)
                                .post(model<RateCodeBean>())
                            finish()
                        }
                    } else {
                        LiveEventBus.get("rateCode", RateCodeBean::class.java)
                            .post(model<RateCodeBean>())
                        finish()
                    }
                }
            }
        }.doOnRefresh({
            // Reads etName at request time, so edits made after launch take effect on the next
            // refresh.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).wpznbm(ZKMmkvUtils.getString("entId"), etName.text.toString())
        }) {
            this.onSuccess {
                recyclerView.addData(it)
            }
            // On failure the list is left as it is and only the server's errorMsg is shown.
            this.onFailed {
                ZKToastUtils.showShort(it.errorMsg)
            }
        }
        // Reruns the query with whatever is currently typed in etName.
        tvCY.singleClick {
            recyclerView.page.autoRefresh();
        }
    }

    companion object {
        /**
         * The name may be null; it is only used to prefill the search field.
         */
        fun start(context: Context, name: String?) {
            val intent = Intent(context, CodingCommonActivity::class.java)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }
}
