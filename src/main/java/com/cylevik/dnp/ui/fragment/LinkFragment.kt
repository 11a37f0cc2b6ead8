/*
 * Declares a screen whose only work is telling the base fragment its layout, fragment_link, and
 * the binding variable id under which the view model is bound.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentLinkBinding
import com.dranerio.common.base.fragment.ZKBaseFragment

class LinkFragment : ZKBaseFragment<FragmentLinkBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_link

    override fun initVariableId(): Int = BR.viewModel


}
