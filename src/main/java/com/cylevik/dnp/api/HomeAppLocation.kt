/*
 * In initModuleApp, this Application subclass sets app-wide UI defaults: SmartRefreshLayout header
 * and footer creators, and StateConfig layouts for the empty, error and loading states with
 * ll_reload as the retry view. It then builds a package-change filter. initModuleAppData does
 * nothing.
 */
package com.cylevik.dnp.api

import android.content.Intent
import android.content.IntentFilter

import com.drake.statelayout.StateConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvelix.dnp.R
import com.dranerio.common.base.application.ZKBaseApplication
import com.dranerio.common.widget.brv.ZKLoadMoreFooterView
import com.dranerio.common.widget.brv.ZKRefreshHeaderView

class HomeAppLocation : ZKBaseApplication() {
    override fun initModuleApp() {

        //设置智能刷新全局下拉刷新头布局
        SmartRefreshLayout
            .setDefaultRefreshHeaderCreator { context, _ ->
                ZKRefreshHeaderView(context)
            }

        //设置智能刷新全局上拉加载更多脚部布局
        SmartRefreshLayout
            .setDefaultRefreshFooterCreator { context, _ ->
                ZKLoadMoreFooterView(context)
            }

        //设置页面状态控制框架全局参数
        StateConfig.apply {
            //设置空状态时区布局文件
            emptyLayout = R.layout.layout_empty
            //设置错误状态时区布局文件
            errorLayout = R.layout.layout_error
            //设置加载状态时区布局文件
            loadingLayout = R.layout.layout_loading

            //设置点击重试的控件
            retryIds = R.id.ll_reload
            // The loading callback is empty, so entering the loading state runs no extra code
            // here.
            onLoading { _ ->

            }
        }
        registerPackageReceiver()

    }


    override fun initModuleAppData() {
    }

    private fun registerPackageReceiver() {
        // Matches package added, removed and replaced broadcasts. The package data scheme is
        // required because these broadcasts carry a package URI.
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        }
    }
}
