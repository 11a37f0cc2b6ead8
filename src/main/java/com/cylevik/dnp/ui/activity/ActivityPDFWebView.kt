/*
 * Shows a PDF preview screen titled 预览发票. start() puts a relative path into the Intent extra
 * "url". onInit reads that path into url and has the layout's PDFView fetch it from
 * ZKConstant.ZKHost.DEV_HOST plus "/" and the path, with zoom up to 10x and two offscreen pages.
 * When the view model's str state reports success, loadUrl points the same view at a fixed PDF
 * address; a failure shows its errorMsg in a short toast.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.wdeo3601.pdfview.PDFView
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityPdfWebviewBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.core.constant.ZKConstant

class ActivityPDFWebView : ZKBaseTitleActivity<ActivityPdfWebviewBinding, DNPViewModel>() {
    /**
     * Holds the path from the "url" extra, and is null when the extra is missing.
     */
    var url: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_pdf_webview
    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("预览发票")
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        url = intent.getStringExtra("url")
        findViewById<PDFView>(R.id.pdfView).setOffscreenPageLimit(2)
        findViewById<PDFView>(R.id.pdfView).isCanZoom(true)
        findViewById<PDFView>(R.id.pdfView).setMaxScale(10f)
        // For example, a url of "a/b.pdf" gives DEV_HOST + "/a/b.pdf", while a null url becomes
        // the text "null" in the address.
        findViewById<PDFView>(R.id.pdfView).showPdfFromUrl(ZKConstant.ZKHost.DEV_HOST + "/"+ url)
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
        fun start(context: Context, url: String?) {
            Intent(context, ActivityPDFWebView::class.java).apply {
                putExtra("url", url)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
