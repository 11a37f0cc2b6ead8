/*
 * Adapter setup hook that leaves the adapter unchanged.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter

object OrderDetalEmptyBinder:(BindingAdapter)->Unit{
    override fun invoke(setup: BindingAdapter) {
    }
}
