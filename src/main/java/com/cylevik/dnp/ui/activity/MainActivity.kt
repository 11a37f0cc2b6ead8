/*
 * Runs the app's main screen: a four-tab bottom navigation bar that swaps order, management and
 * profile fragments inside one container, plus a global logout handler. initData builds the bar,
 * then setDefaultFragment shows the first tab, and onTabSelected answers each later tap. Every
 * switch hides all known fragments in one transaction, then adds or shows the chosen one. Each
 * fragment is therefore created once and kept alive while hidden. The four fragment fields and
 * mFragmentManager are the state these methods share.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.ui.fragment.ManagerFragment
import com.cylevik.dnp.ui.fragment.MineFragment
import com.cylevik.dnp.ui.fragment.OflineOrderFragment
import com.cylevik.dnp.ui.fragment.OnlineOrderFragment
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityMainBinding
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.core.utils.ZKMmkvUtils

class MainActivity : ZKBaseActivity<ActivityMainBinding, DNPViewModel>(), BottomNavigationBar.OnTabSelectedListener {
    companion object {
        /**
         * Launches with a plain intent that has no extras or flags, so callers decide whether to
         * finish their own screen.
         */
        fun start(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var curPosition: Int = 0//当前导航位置

    private var mFragmentManager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null
    private var oflineOrderFragment: OflineOrderFragment? = null//线下管理
    private var onlineOrderFragment: OnlineOrderFragment? = null//线上管理
    private var managerFragment: ManagerFragment? = null//管理
    private var mineFragment: MineFragment? = null//我的
    /**
     * Kept so onDestroy can remove the exact observer that initData registered.
     */
    private var logoutObserver: Observer<String>? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_main
    }

    override fun initVariableId(): Int {

        return BR.viewModel
    }

    /**
     * The observer is registered with observeForever, which is not bound to this activity's
     * lifecycle, so it keeps firing and keeps this activity referenced until onDestroy removes it.
     * On a "退出" event, both tokens are overwritten with empty strings and userInfo is deleted.
     * Only then does the login screen open and this activity finish.
     */
    override fun initData() {
        super.initData()
        initBottomNavigationBar()
        //退出
        LiveEventBus.get("退出", String::class.java).observeForever(Observer<String> {
            ZKMmkvUtils.put("token", "")
            ZKMmkvUtils.put("rtoken", "")
            ZKMmkvUtils.removeKey("userInfo")
            LoginActivity.startLoginActivity(mActivity)
            mActivity.finish()
        }.also { logoutObserver = it })
    }

    override fun onDestroy() {
        logoutObserver?.let { LiveEventBus.get("退出", String::class.java).removeObserver(it) }
        logoutObserver = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only on first launch.
        Utils.fetchVersion(mActivity)
    }

    private fun initBottomNavigationBar() {
        findViewById<BottomNavigationBar>(R.id.navigation).setMode(BottomNavigationBar.MODE_FIXED)
        findViewById<BottomNavigationBar>(R.id.navigation).setTabSelectedListener(this)

        // Items are added in list order, so indices 0 to 3 become tab positions 0 to 3. These
        // positions must match the when branches in onTabSelected.
        val items: List<BottomNavigationItem> = getBottomNavigationItem()
        findViewById<BottomNavigationBar>(R.id.navigation).addItem(items[0]).setFirstSelectedPosition(0).addItem(items[1]).
        addItem(items[2]).addItem(items[3]).initialise()

        setDefaultFragment()
    }

    //底部导航栏的Item
    private fun getBottomNavigationItem(): List<BottomNavigationItem> {
        val items: MutableList<BottomNavigationItem> = ArrayList()

        //线下管理
        BottomNavigationItem(mActivity.resources.getDrawable(R.drawable.home), "线下开单")
            .setActiveColor(Color.parseColor("#E3BC81")).apply {
                this.setInActiveColorResource(R.color.base_color_484848).setInactiveIconResource(R.drawable.home_none)
                items.add(this)
            }

        //线上管理
        BottomNavigationItem(mActivity.resources.getDrawable(R.drawable.order), "线上订单")
            .setActiveColor(Color.parseColor("#E3BC81")).apply {
                this.setInActiveColorResource(R.color.base_color_484848).setInactiveIconResource(R.drawable.order_none)
                items.add(this)
            }

        //管理
        BottomNavigationItem(mActivity.resources.getDrawable(R.drawable.manager), "管理")
            .setActiveColor(Color.parseColor("#E3BC81")).apply {
                this.setInActiveColorResource(R.color.base_color_484848).setInactiveIconResource(R.drawable.manager_none)
                items.add(this)
            }

        //我的
        BottomNavigationItem(mActivity.resources.getDrawable(R.drawable.my), "我的")
            .setActiveColor(Color.parseColor("#E3BC81")).apply {
                this.setInActiveColorResource(R.color.base_color_484848).setInactiveIconResource(R.drawable.my_none)
                items.add(this)
            }
        return items
    }
    //设置默认显示的Fragment
    private fun setDefaultFragment() {
        // After the system recreates the activity, the fragment manager restores the fragments
        // that were added before. Picking them up here by type points the fields at those restored
        // fragments, so the code below does not add a second OflineOrderFragment on top of one.
        mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager?.beginTransaction()
        mFragmentManager?.fragments?.forEach {
            when (it) {
                is OflineOrderFragment -> oflineOrderFragment = it
                is OnlineOrderFragment -> onlineOrderFragment = it
                is ManagerFragment -> managerFragment = it
                is MineFragment -> mineFragment = it
            }
        }
        // Hiding every recovered fragment first leaves only the first tab visible after a restore,
        // which matches setFirstSelectedPosition(0).
        transaction?.let { hideFragment(it) }
        if (oflineOrderFragment == null) {
            oflineOrderFragment = OflineOrderFragment()
            transaction?.add(R.id.frameLayout, oflineOrderFragment!!)
        } else {
            transaction?.show(oflineOrderFragment!!)
        }
        transaction?.commit()
    }

    /**
     * Null fields are skipped, so this works whether none or all four fragments exist yet.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        oflineOrderFragment?.let { transaction.hide(it) }
        onlineOrderFragment?.let { transaction.hide(it) }
        managerFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }

    }

    override fun onTabSelected(position: Int) {
        curPosition = position
        // Relies on setDefaultFragment having set mFragmentManager; the !! throws if a tab is
        // selected before that.
        transaction = mFragmentManager!!.beginTransaction()
        hideFragment(transaction!!)
        // Example: a first tap on position 2 hides the offline fragment and adds a new
        // ManagerFragment. A later tap on 0 hides both and shows the existing offline fragment, so
        // its state survives. A position outside 0..3 leaves every fragment hidden.
        when (position) {
            //线下开单
            0 -> {
                if (oflineOrderFragment == null) {
                    oflineOrderFragment = OflineOrderFragment()
                    transaction?.add(R.id.frameLayout, oflineOrderFragment!!)
                } else {
                    transaction?.show(oflineOrderFragment!!)
                }
            }
            //线上订单
            1 -> {
                if (onlineOrderFragment == null) {
                    onlineOrderFragment = OnlineOrderFragment()
                    transaction?.add(R.id.frameLayout, onlineOrderFragment!!)
                } else {
                    transaction?.show(onlineOrderFragment!!)
                }
            }
            //管理
            2 -> {
                if (managerFragment == null) {
                    managerFragment = ManagerFragment()
                    transaction?.add(R.id.frameLayout, managerFragment!!)
                } else {
                    transaction?.show(managerFragment!!)
                }
            }
            //我的
            3 -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    transaction?.add(R.id.frameLayout, mineFragment!!)
                } else {
                    transaction?.show(mineFragment!!)
                }
            }
        }
        transaction?.commit()
    }
    /**
     * Reselecting the current tab does nothing, so no transaction runs and the visible fragment
     * stays as it is.
     */
    override fun onTabReselected(position: Int) {
    }
    override fun onTabUnselected(position: Int) {
    }
}
