/*
 * Shows one seller user's name, phone, admin type and enabled status, and lets the user switch
 * that status or open the edit screen. The record first comes from the Parcelable extra set by
 * start, and getSellerByid reloads it on every resume. The loginData observer stores each loaded
 * record and redraws the views through rflashView. Ticking the checkbox sends editSaleState, and a
 * successful edit triggers a reload, so the screen shows the server's state.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.velvelix.dnp.R
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.databinding.ActivityPersonDetailBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil

class PersonDetailActivity : ZKBaseTitleActivity<ActivityPersonDetailBinding, DNPViewModel>() {

    /**
     * Holds the title bar passed to customTitleView so the title can be set on it.
     */
    var mTitleView: TitleView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_person_detail
    }

    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
        mTitleView?.setTitle("人员详情")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    var sellerUserBean : loginModel? = null

    /**
     * Starts as "1" and is not changed by any code in this class.
     */
    var enterpriseType = "1"

    companion object {
        /**
         * Puts the record under the key "sellerUserBean", which onInit reads back. Both places
         * must use the same key.
         */
        fun start(context: Context, sellerUserBean: loginModel?) {
            var intent = Intent(context, PersonDetailActivity::class.java)
            intent.putExtra("sellerUserBean", sellerUserBean)
            context.startActivity(intent)
        }
    }

    /**
     * Reloads the record each time the screen returns to the foreground, so changes made in
     * AddAndModifyPersonActivity appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.getSellerByid(sellerUserBean?.id)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        sellerUserBean = intent.getParcelableExtra("sellerUserBean")
        if (sellerUserBean != null) {
            rflashView()
        }else{
            viewModel?.getSellerByid(sellerUserBean?.id)

        }
    }
    /**
     * Rewrites every field from sellerUserBean and sets the click handlers again. Each call
     * replaces the handlers from the previous draw.
     */
    fun rflashView(){
        findViewById<TextView>(R.id.tv_name).text = sellerUserBean?.name
        findViewById<TextView>(R.id.tvPhone).text = sellerUserBean?.phone
        // adminType must be non-null (!! throws otherwise), and its integer value is used as an
        // index into Utils.typeList.
        findViewById<TextView>(R.id.tv_state).text = Utils.typeList.get(sellerUserBean?.adminType!!.toInt())
        // A null status is treated the same as any value other than 0. For example, status 1 shows
        // the 45dp stop-use icon and disables editing.
        var bool = sellerUserBean?.status != null && sellerUserBean?.status == 0L

        if(bool) {
            findViewById<CheckBox>(R.id.cb_state).isChecked = true
            findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.app_common_resources_img_icon_edit_green)
            // The layout params are changed and then assigned back to the view, so it is measured
            // again at the new size.
            val layoutParams = findViewById<ImageView>(R.id.iv_state).layoutParams
            layoutParams.height = SmartUtil.dp2px(22F)
            layoutParams.width = SmartUtil.dp2px(22F)
            findViewById<ImageView>(R.id.iv_state).layoutParams = layoutParams

            findViewById<ImageView>(R.id.iv_state).isEnabled = true
        }else{
            findViewById<CheckBox>(R.id.cb_state).isChecked = false
            findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.app_common_resources_img_goods_icon_goods_stop_use)
            var layoutParams = findViewById<ImageView>(R.id.iv_state).layoutParams
            layoutParams.height = SmartUtil.dp2px(45F)
            layoutParams.width = SmartUtil.dp2px(45F)
            findViewById<ImageView>(R.id.iv_state).layoutParams = layoutParams
            findViewById<ImageView>(R.id.iv_state).isEnabled = false

        }

        // This handler only fires while the icon is enabled, which means status is 0.
        findViewById<ImageView>(R.id.iv_state).singleClick() {
            AddAndModifyPersonActivity.start(mActivity, sellerUserBean)
        }

        // Builds the request from the checkbox state at the moment of the click, together with the
        // record's id.
        findViewById<CheckBox>(R.id.cb_state).singleClick() {
            var map = HashMap<String, Any?>()
            map.put("id", sellerUserBean?.id)
            // checked -> status 0, unchecked -> status 1
            if (findViewById<CheckBox>(R.id.cb_state).isChecked) {
                map.put("status", 0L)
            } else {
                map.put("status", 1L)
            }
            viewModel?.editSaleState(map as HashMap<String, Any>)
        }

    }
    override fun initViewObservable() {
        super.initViewObservable();
        viewModel?.apply {
            // A successful load replaces the cached record before the redraw. A failed load only
            // shows a toast and leaves the views as they were.
            observeState(loginData, false) {
                it.onSuccess {
                    sellerUserBean  = it
                    rflashView()
                }
                it.onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // After a successful status edit, the record is fetched again. The loginData observer
            // then redraws the checkbox and icon from the returned record.
            observeState(bool, false) {
                it.onSuccess {
                    viewModel?.getSellerByid(sellerUserBean?.id)

                }
                it.onFailed {
                    ZKToastUtils.showShort(it?.errorMsg)
                }
            }
        }
    }

}
