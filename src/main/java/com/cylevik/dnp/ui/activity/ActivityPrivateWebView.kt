/*
 * Shows a web page in a WebView, with the screen title and the address both read from Intent
 * extras that start() sets. onInit loads the address, then installs a WebViewClient so that each
 * link navigation is loaded in the same WebView. Like the PDF screen, it watches the view model's
 * str state. On success it calls loadUrl, which hands a fixed PDF address to a PDFView, and on
 * failure it shows errorMsg in a short toast.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.wdeo3601.pdfview.PDFView
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityPdfWebviewBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView

class ActivityPrivateWebView : ZKBaseTitleActivity<ActivityPdfWebviewBinding, DNPViewModel>() {
    var url: String? = ""
    //标题title
    val titles: String?
        get() = intent.getStringExtra("title")

    override fun getLayoutId(): Int = R.layout.activity_private_webview
    override fun customTitleView(titleView: TitleView) {
        // toString() turns a missing title into the text "null".
        titleView.setTitle(titles.toString())
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        url = intent.getStringExtra("url")
        // A missing "url" extra likewise becomes the address "null".
        findViewById<WebView>(R.id.webView).loadUrl(url.toString())
        // 监听单击WebView中的链接
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView2: WebView, webResourceRequest: WebResourceRequest): Boolean {
                // 获取单击的链接地址
                val newUrl = webResourceRequest.url.toString()
                // 在WebView中加载新的链接
                findViewById<WebView>(R.id.webView).loadUrl(newUrl)
                // Returning true tells the WebView the navigation is handled here, so only the
                // loadUrl call above changes the page.
                return true
            }
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { vm ->
            observeState(vm.str) {
                onSuccess { loadUrl() }
                onFailed { ZKToastUtils.showShort(it.errorMsg) }
            }
        }
    }

    private fun loadUrl() {
        // 加载PDF
       findViewById<PDFView>(R.id.pdfView).showPdfFromUrl("https://invapi.example/Upload/Invoice/pdf/23462000000004424732_20231027113319.pdf")
    }
    companion object {
        fun start(context: Context, url: String?, title:String?) {
            Intent(context, ActivityPrivateWebView::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
