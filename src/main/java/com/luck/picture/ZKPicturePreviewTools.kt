/*
 * URLs are collected in order through the chained addImgUrl. show builds a full-screen dialog
 * whose ViewPager adapter creates an ImageView for each page, loads it with Glide, and removes it
 * when the pager discards that page.
 */
package com.luck.picture

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide

/**
 * Full-screen preview of the added image URLs, one page each, swiped through; a tap closes it.
 */
class ZKPicturePreviewTools {
    private val urls = ArrayList<String>()

    fun addImgUrl(url: String): ZKPicturePreviewTools {
        urls.add(url)
        return this
    }

    /**
     * The fragment must be attached, because requireActivity throws otherwise.
     */
    fun show(fragment: Fragment) = show(fragment.requireActivity())

    fun show(activity: Activity) {
        // With no URLs the dialog has no pages, so only the back key closes it.
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            // The page object is the ImageView itself, so identity comparison matches a page to
            // its view.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(activity)
                // Glide is tied to the activity, so loads stop when the activity is destroyed.
                Glide.with(activity).load(urls[position]).into(image)
                image.setOnClickListener { dialog.dismiss() }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        dialog.setContentView(pager)
        dialog.show()
    }
}
