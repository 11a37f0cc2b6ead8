// Stand-in for PDFView (com.wdeo3601.pdfview), which no registry serves: only the members the app
// calls, written from its calls.
package com.wdeo3601.pdfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shows the pages of a PDF one per page of a pager, rendered with PdfRenderer at the view's width.
 * The document comes from a URL (downloaded to the cache first) or a file path; while it loads,
 * and if it fails, a line of text says so. With zoom on, two fingers scale it up to the max scale.
 */
class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private val status = TextView(context).apply { gravity = Gravity.CENTER }
    private var renderer: PdfRenderer? = null
    private var canZoom = false
    private var maxScale = 3f
    private val zoom = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (pager.scaleX * detector.scaleFactor).coerceIn(1f, maxScale)
            pager.scaleX = scale
            pager.scaleY = scale
            return true
        }
    })

    init {
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(status, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setOffscreenPageLimit(limit: Int) {
        pager.offscreenPageLimit = limit
    }

    fun isCanZoom(canZoom: Boolean) {
        this.canZoom = canZoom
    }

    fun setMaxScale(scale: Float) {
        maxScale = scale
    }

    fun showPdfFromUrl(url: String) {
        status.text = "加载中…"
        thread {
            val local = File(url)
            val file = if (local.isFile) local else File(context.cacheDir, "pdfview_${url.hashCode()}.pdf")
            val loaded = local.isFile || runCatching {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }.isSuccess
            post { if (loaded) open(file) else status.text = "PDF加载失败" }
        }
    }

    private fun open(file: File) {
        renderer?.close()
        renderer = runCatching { PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) }.getOrNull()
        status.text = if (renderer == null) "PDF加载失败" else ""
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = renderer?.pageCount ?: 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = renderer?.openPage(position) ?: return
                val w = if (width > 0) width else resources.displayMetrics.widthPixels
                val bitmap = Bitmap.createBitmap(w, maxOf(1, w * page.height / page.width), Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (canZoom) zoom.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderer?.close()
        renderer = null
    }
}
