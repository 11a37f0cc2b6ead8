package com.cylevik.dnp.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入框输入限制类
 */
class DecimalDigitsInputFilter constructor(private val digitsAfterDecimalPoint: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source.isEmpty())
            // An empty source is a deletion, and null accepts it unchanged.
            return null

        var count = 0
        for (aDest in dest.removeRange(dstart, dend)) {
            if (aDest == '.')
                count++
        }

        //只允许输入一个 .
        if (count > 1 || (source.toString().contains(".") && count == 1)) {
            return ""
        }

        //组合输入字符
        val str = "" + dest.replaceRange(dstart, dend, source.subSequence(start, end))

        //如果有 . 字符，可点后只允许 digitsAfterDecimalPoint 位小数
        var index = str.indexOf('.')
        // Rejects more than digitsAfterDecimalPoint digits after the dot: with two, "1.234" has
        // length 5 and index 1, and 5 - 1 = 4 > 3.
        if (index != -1 && (str.length - index > digitsAfterDecimalPoint + 1)) {
            return ""
        }
        //总位数限制
        if (str.length > 8) {
            return ""
        }

        return source.toString()
    }
}
