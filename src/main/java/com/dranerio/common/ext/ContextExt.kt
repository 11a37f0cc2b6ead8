/*
 * Short helpers that resolve a colour resource through ContextCompat, for a Context, a plain call
 * or a BRV view holder, and that resolve a dimension resource as whole pixels.
 */
package com.dranerio.common.ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun Context.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun BindingAdapter.BindingViewHolder.color(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
