/*
 * Shows a list of MainBean rows, each with a name and a status, filled from Utils.getData() during
 * initData. The base fragment gets its layout id and the binding variable id for the view model
 * from the two overrides.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.MainBean
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.widget.brv.ZKBrv

class DistributorFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_goverment

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()

        // requireView() throws if the view is not created yet, so this depends on initData running
        // after the view exists.
        val rv = requireView().findViewById<ZKBrv>(R.id.recyclerView)
        rv.linear {
            setup {
                addType<MainBean>(R.layout.item_goverment)
                // Runs for each row shown, and getModel returns that row's MainBean.
                onBind {
                    val item = getModel<MainBean>()
                    this.findView<TextView>(R.id.tvName).text = item.name
                    this.findView<TextView>(R.id.tvStatus).text = item.status
                }
            }
        }

        val dataList = Utils.getData()
        rv.addData(dataList)
    }


}
