package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityAttestationBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_attestation.*

class AttestationActivity : ZKBaseTitleActivity<ActivityAttestationBinding, DNPViewModel>() {
    companion object {
        /**
         * data may be null; the tax fields then stay empty and getById receives a null id.
         */
        fun start(context: Context, data: SellerUserBean?) {
            val intent = Intent(context, AttestationActivity::class.java)
            intent.putExtra("sellerUserBean", data)
            context.startActivity(intent)
        }
    }

    var data: SellerUserBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_attestation
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("开票登记")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        data = intent.getParcelableExtra<SellerUserBean>("sellerUserBean")
        etRateName.setText(data?.enterpriseName)
        etRateNumber.setText(data?.taxCode)
        tvDQBM.singleClick {
            // index preselects the last picked entry; the callback keeps its id in dqbm and its
            // position for the next opening.
            DialogUtils.selectSellerUserBean(mActivity, Utils.getDQ(), index) { it, position ->
                tvDQBM.setText(it.enterpriseName)
                dqbm=it.id
                this.index=position
            }
        }
        viewModel?.getById(data?.id)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { vm ->
            observeState(vm.any) {
                onSuccess {
                    ZKToastUtils.showShort("添加成功")
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(vm.sellerInfoData) {
                onSuccess {
                    etCard.setText(it?.bsrysfzjhm)
                    etPhone.setText(it?.bsrysjhm)
                    etAccount.setText(it?.dlzh)
                    // The server value replaces the default dqbm, even when it is null.
                    dqbm = it?.dqbm
                    // Maps the id to its display name. With no match tvDQBM keeps its current
                    // text; with several matches the last one wins.
                    for (datum in Utils.getDQ()) {
                        if (datum.id.equals(dqbm)){
                            tvDQBM.setText(datum.enterpriseName)
                        }
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    var index=0
    var dlsf:String="7"
    // Default region id, used until the user picks one or the server returns its own.
    var dqbm:String?="hainan"

}
