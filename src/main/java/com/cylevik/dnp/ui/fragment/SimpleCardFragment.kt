package com.cylevik.dnp.ui.fragment

import androidx.fragment.app.Fragment

/**
 * A tab page that carries only its title; the screens show their lists outside the pager.
 */
class SimpleCardFragment : Fragment() {
    var mTitle: String? = null

    companion object {
        fun getInstance(title: String?) = SimpleCardFragment().apply { mTitle = title }
    }
}
