package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * One page of a category tab strip: the tab takes its title from mTitle, the page shows it.
 */
class SimpleCardFragment : Fragment() {
    var mTitle: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = mTitle
            gravity = Gravity.CENTER
        }

    companion object {
        fun getInstance(title: String?): SimpleCardFragment = SimpleCardFragment().apply { mTitle = title }
    }
}
