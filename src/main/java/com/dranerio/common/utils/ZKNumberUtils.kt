/*
 * Formats amounts as two-decimal strings. The String overload maps null or empty input to zero and
 * delegates to the Double overload. That overload can clamp negatives to zero and, when isZero is
 * false, strips trailing zeros through decimalValue.
 */
package com.dranerio.common.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ZKNumberUtils {
    /**
     * 保留xxxx.xx的数字
     */
    fun parseNum(number: String?, isExistNegative: Boolean = true, isZero: Boolean = true): String {
        return parseNum(if (number.isNullOrEmpty()) 0.0 else number.toDouble(), isExistNegative, isZero)
    }
    /**
     * 保留xxxx.xx的数字
     */
    fun parseNum(number: Double, isExistNegative: Boolean = true, isZero: Boolean = true): String {
        var number1 = number
        if (!isExistNegative && number1 < 0) {
            number1 = 0.00
        }
        var valueStr = "0.00"
        // Zero skips formatting, so -0.0 (which equals 0.00) also yields "0.00" rather than
        // "-0.00".
        if (number1 != 0.00) {
            valueStr = DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(number1)
            if (valueStr.substring(0, 1) == ".") {
                valueStr = "0$valueStr"
            }
        }
        return if (isZero) {
            valueStr
        } else {
            decimalValue(valueStr)
        }
    }

    /**
     * 去0处理
     * @param value
     * @return
     */
    private fun decimalValue(value: String): String {
        var value1 = value
        // Whole values lose the fraction entirely, e.g. "3.00" becomes "3". Any other value has a
        // nonzero decimal digit, so the loop trims "12.50" to "12.5" and stops before reaching the
        // point.
        if (value1.toDouble() == value1.toDouble().toInt().toDouble()) {
            return value1.toDouble().toInt().toString()
        }
        while (true) {
            val str1 = value1.substring(value1.length - 1)
            if (str1 == "0") {
                value1 = value1.substring(0, value1.length - 1)
            } else {
                break
            }
            continue
        }
        return value1
    }

    fun toDouble(value: String): Double {
        return if (value.isNullOrEmpty() || value == ".") {
            0.00
        } else {
            value.toDouble()
        }
    }

}
