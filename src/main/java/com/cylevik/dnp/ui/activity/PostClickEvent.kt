/*
 * A function object that ignores the view it receives and posts the same string as both the key
 * and the value on LiveEventBus.
 */
package com.cylevik.dnp.ui.activity

import android.widget.AutoCompleteTextView

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlin.Unit

object PostClickEvent : (AutoCompleteTextView) ->
Unit {

    override fun invoke(p1: AutoCompleteTextView) {
        LiveEventBus.get<String>("点击").post("点击")
    }

}
