/*
 * Builds an activity shell whose base layout holds a TitleView and a content container, then
 * inflates the subclass layout into that container as binding2 during onCreate. onCreate wires
 * title-bar clicks to overridable hooks and attaches a state-layout helper to the container. It
 * then lets the subclass customize the title, tints the status bar to the title color, binds the
 * view model, and finally calls onInit. The inherited initDataMap and initData are final and
 * empty, so subclass setup belongs in onInit. The show-state calls delegate to the helper and do
 * nothing if it was never created.
 */
package com.dranerio.common.base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drake.statelayout.StateLayout
import com.dranerio.common.R
import com.dranerio.common.base.ZKStateControl
import com.dranerio.common.base.viewmodel.ZKBaseViewModel
import com.dranerio.common.databinding.CommonActivityBaseTitleBinding
import com.dranerio.common.utils.ZKStatusBarUtil
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.statusview.ZKStateLayoutHelper

abstract class ZKBaseTitleActivity<V : ViewDataBinding, VM : ZKBaseViewModel<*>> :
    ZKBaseActivity<CommonActivityBaseTitleBinding, VM>(), ZKStateControl {

    protected lateinit var binding2: V
    lateinit var titleBar: TitleView

    private var statusViewHelper: ZKStateLayoutHelper? = null

    final override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.common_activity_base_title

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout from getLayoutId() straight into the base layout's view_content
        // container; attachToParent is true, so no manual addView is needed.
        binding2 = DataBindingUtil.inflate(layoutInflater, getLayoutId(), binding.viewContent, true)
        titleBar = binding.titleView
        titleBar.setOnBackClickListener { onBackClick() }
        titleBar.setOnRightTextClickListener { onRightTextClick() }
        titleBar.setOnMoreClickListener { onMoreClick() }
        initLoadingHelper()
        customTitleView(titleBar)
        // Runs after customTitleView, so a title color set there is the one copied to the status
        // bar.
        setStatusBarColor(titleBar.getColor())
        binding2.setVariable(viewModelId, viewModel)
        binding2.lifecycleOwner = this
        // Called last, so subclasses can rely on binding2, titleBar, the click hooks and the state
        // helper being set up.
        onInit(savedInstanceState)
    }

    protected open fun onBackClick() {
        finish()
    }

    protected open fun onRightTextClick() {}

    protected open fun onMoreClick() {}

    /**
     * Hands the TitleView returned by setTitle to the optional block, so callers can adjust other
     * title-bar parts in the same call.
     */
    fun updateTitleBar(title: String, block: (TitleView.() -> Unit)? = null) {
        val view = titleBar.setTitle(title)
        block?.invoke(view)
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    fun setDarkMode() {
        ZKStatusBarUtil.setDarkMode(this)
    }

    fun setLightMode() {
        ZKStatusBarUtil.setLightMode(this)
    }

    /**
     * 右侧按钮文字
     */
    protected fun setRightText(text: String?) {
        binding.titleView.setRightText(text)
    }

    /**
     * 右侧按钮文字可用
     */
    protected fun setRightTextEnabled(enabled: Boolean) {
        binding.titleView.setRightTextEnabled(enabled)
    }

    /**
     * 隐藏返回按钮
     */
    protected fun hideBackButton() {
        binding.titleView.hideBackButton()
    }

    /**
     * 右侧按钮图标
     */
    protected fun setRightIcon(res: Int) {
        binding.titleView.setRightIcon(res)
    }

    /**
     * 显示更多按钮
     */
    protected fun showMoreButton(show: Boolean) {
        binding.titleView.showMoreButton(show)
    }

    /**
     * 标题
     */
    protected fun setTitle(text: String?) {
        binding.titleView.setTitle(text)
    }

    /**
     * 标题文字
     */
    protected val titleText: CharSequence
        get() = binding.titleView.getTitle()


    abstract fun customTitleView(titleView: TitleView)

    abstract fun getLayoutId(): Int

    final override fun initDataMap(savedInstanceState: Bundle?) {
    }

    protected open fun onInit(savedInstanceState: Bundle?) {}

    final override fun initData() {
    }

    /**
     * Creates the helper at most once, and only if view_content is found; later calls keep the
     * first helper.
     */
    open fun initLoadingHelper() {
        val root = findViewById<View>(R.id.view_content)
        if (statusViewHelper == null && root != null) statusViewHelper =
            ZKStateLayoutHelper(root)
    }

    /**
     * Each state method returns null and shows nothing when no helper exists.
     */
    override fun showContent(tag: Any?): Unit? =
        statusViewHelper?.showContent(tag)

    override fun showError(clickRes: Int?, tag: Any?): Unit? =
        statusViewHelper?.showError(clickRes, tag)

    override fun showLoading(textId: Int?, msg: String?): Unit? =
        statusViewHelper?.showLoading(textId, msg)

    override fun showEmpty(textId: Int?, msg: String?): Unit? =
        statusViewHelper?.showEmpty(textId, msg)

    open fun stateConfig(config: StateLayout.() -> Unit) {
        statusViewHelper?.stateConfig(config)
    }

}
