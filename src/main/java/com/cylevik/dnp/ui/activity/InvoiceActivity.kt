/*
 * Shows two tabs on a ViewPager linked to a SlidingTabLayout, with ClientFragment under the first
 * title and ExtensionCodeFragment under the second. The layout and the binding's viewModel
 * variable id are supplied to the base title activity. onInit sets the pager's adapter before
 * calling setViewPager, so the tab strip has pages and titles to read.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.cylevik.dnp.ui.fragment.ClientFragment
import com.cylevik.dnp.ui.fragment.ExtensionCodeFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.databinding.ActivityOrdersTobeConfirmedBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.widget.TitleView

/** Holds the invoice requests and the issued invoices as two tabs. */
class InvoiceActivity : ZKBaseTitleActivity<ActivityOrdersTobeConfirmedBinding, DNPViewModel>() {

    /**
     * Both fragments are created once with the activity and handed out by position. Index i here
     * pairs with title i in mFragmentStrings, so the two arrays must keep the same order, and the
     * titles must be at least as many as the fragments.
     */
    private val mFragments = arrayListOf<Fragment>(ClientFragment(), ExtensionCodeFragment())
    private val mFragmentStrings = arrayOf("待开票", "已开票")

    companion object {
        // Opens the screen with no extras.
        fun start(context: Context) {
            context.startActivity(Intent(context, InvoiceActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return com.velvelix.dnp.R.layout.activity_orders_tobe_confirmed
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val pager = findViewById<ViewPager>(com.velvelix.dnp.R.id.view_pager)
        pager.adapter = MyPagerAdapter(supportFragmentManager)
        findViewById<SlidingTabLayout>(com.velvelix.dnp.R.id.tablayout).setViewPager(pager)
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("发票管理")
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The page count follows mFragments, so getPageTitle asks mFragmentStrings for each of
         * these positions.
         */
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentStrings[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }
}
