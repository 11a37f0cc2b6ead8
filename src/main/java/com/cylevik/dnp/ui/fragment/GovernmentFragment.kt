/*
 * Builds the same MainBean list as the distributor screen, with rows showing a name and a status,
 * registered against item_goverment and filled from Utils.getData() during initData.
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

class GovernmentFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_goverment

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()

        val rv = requireView().findViewById<ZKBrv>(R.id.recyclerView)
        rv.linear {
            // The row type is registered before addData below, so each added MainBean already has
            // a layout to bind into.
            setup {
                addType<MainBean>(R.layout.item_goverment)
                onBind {
                    val item= getModel<MainBean>()
                    this.findView<TextView>(R.id.tvName).text = item.name
                    this.findView<TextView>(R.id.tvStatus).text = item.status
                }
            }
        }

        val dataList = Utils.getData()
        // Passes the whole result of Utils.getData() to the list in one call, after the binding
        // setup above.
        rv.addData(dataList)
        val viewModel = this.viewModel

    }
}
