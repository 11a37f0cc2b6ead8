/*
 * Callers configure the helper with the chained setters, call initWebView, and then call
 * loadUrlOrTextHtml. The clients installed by initWebView read listener, progressBar, errorView
 * and onlyShowErrorViewInFirstPage when each event arrives, so those can still change afterwards.
 * supportZoom counts only if set before initWebView. Page start hides the error view and a
 * main-frame error shows it, while load progress drives the bar.
 */
package com.dranerio.common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Sets up a WebView (settings, progress, error view) and loads a URL or inline HTML into it.
 */
class ZKWebViewUtils(private val activity: Activity, private val webView: WebView) {
    private var listener: WebViewListener? = null
    private var progressBar: ProgressBar? = null
    private var errorView: View? = null
    private var onlyShowErrorViewInFirstPage = false
    private var supportZoom = false

    fun setWebViewListener(listener: WebViewListener) = apply { this.listener = listener }

    fun setProgressBar(progressBar: ProgressBar) = apply { this.progressBar = progressBar }

    fun setErrorView(errorView: View) = apply { this.errorView = errorView }

    fun setOnlyShowErrorViewInFirstPage(only: Boolean) = apply { onlyShowErrorViewInFirstPage = only }

    fun setSupportZoom(support: Boolean) = apply { supportZoom = support }

    fun initWebView(): ZKWebViewUtils {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Inside apply this resolves to WebSettings.setSupportZoom with the helper's flag.
            // Because displayZoomControls is off, zoom works by gesture only.
            setSupportZoom(supportZoom)
            builtInZoomControls = supportZoom
            displayZoomControls = false
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                // The bar hides at 100 and shows again for any lower value, so each new load
                // brings it back.
                progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                listener?.getWebViewTitle(title)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                errorView?.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onWebViewLoadFinish()
            }

            override fun onLoadResource(view: WebView, url: String?) {
                listener?.onLoadResource(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures show the error view. With onlyShowErrorViewInFirstPage
                // set, a failure after navigating, when the view can go back, leaves the view
                // hidden.
                if (request.isForMainFrame && (!onlyShowErrorViewInFirstPage || !view.canGoBack())) {
                    errorView?.visibility = View.VISIBLE
                }
            }

            override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                listener?.shouldOverrideKeyEvent(view, event)
                // Returning false always leaves key handling to the WebView; the listener only
                // observes the event.
                return false
            }
        }
        return this
    }

    fun loadUrlOrTextHtml(url: String?, textHtml: String?) {
        // Inline HTML wins when both are given, and when both are null or empty nothing is loaded.
        if (!textHtml.isNullOrEmpty()) webView.loadDataWithBaseURL(null, textHtml, "text/html", "utf-8", null)
        else if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }

    interface WebViewListener {
        fun getWebViewTitle(content: String?)
        fun onWebViewLoadFinish()
        fun onLoadResource(url: String?)
        fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent)
    }
}
