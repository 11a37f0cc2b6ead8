/*
 * Shows a web page or an HTML snippet in a WebView, configured entirely from intent extras such as
 * url, textHtml, title and flags for title bar, refresh, zoom and fullscreen. initData first sets
 * up the header, then builds a ZKWebViewUtils with this activity as its listener and loads the
 * content, then wires pull-to-refresh to reload the same content. Back moves through WebView
 * history before leaving the activity. Page titles reported by the WebView replace the header text
 * only when showWebViewTitle is set, and a JavaScript bridge named js lets the page close the
 * activity.
 */
package com.dranerio.common.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import com.dranerio.common.BR
import com.dranerio.common.R
import com.dranerio.common.base.viewmodel.ZKBaseWebViewViewModel
import com.dranerio.common.databinding.ActivityWebviewBinding
import com.dranerio.common.utils.ZKDpUtil
import com.dranerio.common.utils.ZKStatusBarUtil
import com.dranerio.common.utils.ZKWebViewUtils
import com.dranerio.common.utils.setVisible

open class ZKBaseWebViewActivity : ZKBaseActivity<ActivityWebviewBinding, ZKBaseWebViewViewModel>(),
    ZKWebViewUtils.WebViewListener {

    private lateinit var zkWebViewUtils: ZKWebViewUtils

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_webview
    }
    override fun initVariableId() = BR.viewModel

    override fun initData() {
        super.initData()
        initTitle()
        initWebView()
        initRefreshView()
    }

    private fun initTitle() {
        //fitstatusBar
        ZKStatusBarUtil.setPaddingTop(this, binding.smartRefresh)
        if (isShowTitleBar) {
            binding.webTitle.titleRoot.setVisible(true)
            binding.webTitle.ivHeaderLeft.setVisible(true)
            binding.webTitle.ivHeaderLeft.setOnClickListener { finish() }
            binding.webTitle.tvHeaderCenter.setVisible(true)
            binding.webTitle.tvHeaderCenter.text = titles.toString()
        } else {
            binding.webTitle.titleRoot.setVisible(false)
        }
    }

    private fun initWebView() {
        // Clears the cache, including disk files, before the first load, and exposes OnJavaScript
        // to page scripts under the name js.
        binding.webView.clearCache(true)
        binding.webView.addJavascriptInterface(OnJavaScript(), "js")

        val textHtml = textHtml
        // HTML snippets get 14dp side margins, while plain URLs keep the layout's own margins.
        if (textHtml != null) {
            (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                ZKDpUtil.dp2px(14)
            (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                ZKDpUtil.dp2px(14)
        }
        // The options are applied before initWebView, and loadUrlOrTextHtml then receives both the
        // url and the built textHtml.
        zkWebViewUtils = ZKWebViewUtils(this, binding.webView)
        zkWebViewUtils.setWebViewListener(this)
            .setProgressBar(binding.progressBar)
            .setErrorView(binding.statusView)
            .setOnlyShowErrorViewInFirstPage(isOnlyShowErrorViewInFirstPage)
            .setSupportZoom(isSupportZoom)
            .initWebView().loadUrlOrTextHtml(url, textHtml)
    }


    val url: String?
        get() = intent.getStringExtra("url")

    val titles: String?
        get() = intent.getStringExtra("title")


    val isEnableRefresh: Boolean
        get() = intent.getBooleanExtra("isEnableRefresh", false)

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hides the system bars each time the window regains focus, so fullscreen mode persists
        // after dialogs or other windows.
        if (hasFocus && isFullscreen) {
            ZKStatusBarUtil.hideSysBar(this)
        }
    }

    //show the web page title in the header?
    private val isShowWebViewTitle: Boolean
    get() = intent.getBooleanExtra("showWebViewTitle", false)

    //titlebar visible?
    private val isShowTitleBar: Boolean
    get() = intent.getBooleanExtra("showTitleBar", true)

    //full screen?
    private val isFullscreen: Boolean
    get() = intent.getBooleanExtra("isFullscreen", false)

    //only show first page errorview
    private val isOnlyShowErrorViewInFirstPage: Boolean
    get() = intent.getBooleanExtra("isOnlyShowErrorViewInFirstPage", false)

    private fun screenOrientation(): Int {
        return intent.getIntExtra("screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    //support webview browsers zoom
    private val isSupportZoom: Boolean
    get() = intent.getBooleanExtra("supportZoom", false)

    override fun getWebViewTitle(content: String?) {
        // Empty titles are ignored, so the header keeps the intent title.
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (!isShowWebViewTitle) {
            return
        }
        val mWebViewTitle = findViewById<TextView>(R.id.tvHeaderCenter)
        mWebViewTitle?.text = content
    }

    override fun onWebViewLoadFinish() {
        // Stops the pull-to-refresh animation once any load finishes, whether it came from
        // initWebView or a refresh.
        binding.smartRefresh.finishRefresh()
    }

    override fun onLoadResource(url: String?) {}
    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent) {}

    private fun initRefreshView() {
        // Load-more is always off, and refresh follows the isEnableRefresh extra; the reload
        // listener is attached only when that extra is true.
        binding.smartRefresh.setEnableRefresh(isEnableRefresh)
        binding.smartRefresh.setEnableLoadMore(false)
        if (!isEnableRefresh) {
            return
        }
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setOnRefreshListener {
            zkWebViewUtils.loadUrlOrTextHtml(url, textHtml)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    val textHtml: String?
         get() {
            var textHtml = intent.getStringExtra("textHtml")
            if (TextUtils.isEmpty(textHtml)) {
                return textHtml
            }
             var subTitleHtml = ""
            // Without a subtitle, the body itself gets a 50px top margin. With one, a bold
            // subtitle block carries the margin and a font size of 16dp converted to px, and it is
            // placed before the body. For example, subTitle Terms and textHtml <p>x</p> yield the
            // subtitle div followed by <p>x</p>.
            if (TextUtils.isEmpty(subTitle)) {
                textHtml = "<div style='margin-top:50px'>$textHtml</div>"
            } else {
                subTitleHtml = "<div style='font-size:" + ZKDpUtil.dp2px(16) + "px; margin-top:50px'>" +
                        "<strong>" + subTitle + "</strong>" + "</div>"
            }
            return subTitleHtml + textHtml
        }

    val subTitle: String?
        get() = intent.getStringExtra("subTitle")

    private inner class OnJavaScript {
        @JavascriptInterface
        fun onFinish() {
            this@ZKBaseWebViewActivity.finish()
        }

        @JavascriptInterface
        fun OnGoGameDetail(gameId: String) {
        }
    }

    /**
     * Returns false, which opts this screen out of swipe-back.
     */
    override fun isSupportSwipeBack(): Boolean {
        return false
    }
}
