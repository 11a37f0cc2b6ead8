/*
 * Binds the fragment_dimensional layout to the shared DNPViewModel through the viewModel binding
 * variable, and adds no behaviour of its own beyond what ZKBaseFragment provides.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentDimensionalBinding
import com.dranerio.common.base.fragment.ZKBaseFragment

class DimensionalFragment : ZKBaseFragment<FragmentDimensionalBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_dimensional
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
