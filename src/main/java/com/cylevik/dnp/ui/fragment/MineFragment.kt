/*
 * Shows the signed-in shop's profile on the "mine" screen and routes taps to other screens and
 * dialogs. onResume and onHiddenChanged both read the login model stored under "userInfo" to fill
 * the name, account and phone views and to refresh entid. initData wires the click handlers, one
 * of which passes entid to the view model. initViewObservable then shows the view model's str
 * result in an image dialog or a toast.
 */
package com.cylevik.dnp.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.ui.activity.BluetoothSettingActivity
import com.cylevik.dnp.ui.activity.ForgetAndModifyPswActivity
import com.cylevik.dnp.ui.activity.GoodsManagerActivity
import com.cylevik.dnp.ui.activity.LoginActivity
import com.cylevik.dnp.ui.activity.ModifyMsgActivity
import com.cylevik.dnp.ui.activity.PersionManagerActivity
import com.cylevik.dnp.ui.activity.SettingActivity
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.core.utils.ZKMmkvUtils

class MineFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>(){
    var manager: ClipboardManager? = null
    /**
     * Shop id from the last profile load; a missing shop or id becomes the text "null" through
     * Kotlin's nullable toString, not an empty string.
     */
    var entid=""

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_mine

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Reloads on every resume so edits made in ModifyMsgActivity show up on return; a missing
     * "userInfo" entry leaves the name and phone views empty.
     */
    override fun onResume() {
        super.onResume()
        val out = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
        requireView().findViewById<TextView>(R.id.tvName).text=out?.shop?.shopName
        requireView().findViewById<TextView>(R.id.tvaccount).text="账号："+out?.account
        requireView().findViewById<TextView>(R.id.tvTel).text=out?.phone
        entid=out?.shop?.id.toString()
    }

    /**
     * Fragments switched by show/hide get no onResume, so the same reload runs here whenever the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            val out = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
            requireView().findViewById<TextView>(R.id.tvName).text=out?.shop?.shopName
            requireView().findViewById<TextView>(R.id.tvaccount).text="账号："+out?.account
            requireView().findViewById<TextView>(R.id.tvTel).text=out?.phone
            entid=out?.shop?.id.toString()
        }
    }

    override fun initData() {
        super.initData()
        // Stays null if the fragment has no activity, and the copy action below then does nothing.
        manager = (activity?.getSystemService(Context.CLIPBOARD_SERVICE)) as (ClipboardManager?)

        requireView().findViewById<LinearLayout>(R.id.ll_personManager).singleClick {
            PersionManagerActivity.start(mActivity)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_goodsManager).singleClick {
            GoodsManagerActivity.start(mActivity)
        }

        requireView().findViewById<TextView>(R.id.tvFX).singleClick {
            val link = "http://download.app.rate.hahahajjjjjjjjjj"
            // The copy runs only when the dialog's confirm action fires, putting the link on the
            // clipboard as plain text.
            DialogUtils.exitDialog(mActivity,link,"复制"){
                val data = ClipData.newPlainText("Label", link)
                manager?.setPrimaryClip(data)
            }
        }
        requireView().findViewById<TextView>(R.id.tvDW)?.singleClick {
            ForgetAndModifyPswActivity.start(mActivity,false)
        }
        requireView().findViewById<TextView>(R.id.tvSZ)?.singleClick {
            SettingActivity.start(mActivity)
        }
        requireView().findViewById<ImageView>(R.id.tvModifyMsg).singleClick {
            ModifyMsgActivity.start(mActivity)
        }
        requireView().findViewById<LinearLayout>(R.id.layoutGs).singleClick {
           // Uses entid as last set on resume or unhide; the result comes back through vm.str in
           // initViewObservable.
           viewModel.getMpappQrcodebyentid(entid,true)
        }
        requireView().findViewById<TextView>(R.id.tvOut).singleClick {
            // On confirm, clears both tokens and removes the cached buyer and user data, then
            // opens login and finishes the host activity so Back cannot return to it.
            DialogUtils.exitDialog(mActivity,"确认退出登录"){
                ZKMmkvUtils.put("token","")
                ZKMmkvUtils.put("rtoken","")
                ZKMmkvUtils.removeKey("buyerBean")
                ZKMmkvUtils.removeKey("userInfo")
                LoginActivity.startLoginActivity(mActivity)
                mActivity.finish()
            }
        }

        // Local flag shared by both click closures below; the checkbox handler updates it so the
        // Bluetooth row sees the current value, e.g. stored false, tap the box to check it, and
        // the next row tap opens BluetoothSettingActivity instead of the toast.
        var state=ZKMmkvUtils.getBoolean("printer")
        requireView().findViewById<CheckBox>(R.id.cb_state).isChecked=state
        requireView().findViewById<RelativeLayout>(R.id.rl_bluetooth).singleClick {
            if (state){
                BluetoothSettingActivity.start(mActivity)
            }else{
                ZKToastUtils.showShort("请先启动蓝牙")
            }
        }
        // The CheckBox has already toggled itself when this runs, so isChecked is the new state,
        // which is both kept in memory and persisted.
        requireView().findViewById<CheckBox>(R.id.cb_state).singleClick {
            state=requireView().findViewById<CheckBox>(R.id.cb_state).isChecked
            ZKMmkvUtils.put("printer",requireView().findViewById<CheckBox>(R.id.cb_state).isChecked)
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Skipped entirely when the view model is null, leaving no observer for str.
        viewModel?.let { vm ->
            observeState(vm.str){
                onSuccess {
                    DialogUtils.imageDialog(mActivity,it)
                }
                onFailed { errorMsg ->
                    ZKToastUtils.showShort(errorMsg.errorMsg)
                }

            }
        }
    }

}
