package com.cylevik.dnp.ui.fragment

import androidx.fragment.app.Fragment

/**
 * A category page of the tab bars: it carries only its title (the tab text).
 */
class SimpleCardFragment : Fragment() {
    var mTitle: String? = null

    companion object {
        fun getInstance(title: String): SimpleCardFragment {
            val fragment = SimpleCardFragment()
            fragment.mTitle = title
            return fragment
        }
    }
}
