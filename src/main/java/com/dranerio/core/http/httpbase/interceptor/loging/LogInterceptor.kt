/*
 * Gives a charset's canonical name, using UTF-8 when the body declares none, so a null charset
 * never reaches Charset.forName.
 */
package com.dranerio.core.http.httpbase.interceptor.loging

import java.nio.charset.Charset

/**
 * The HTTP log's helpers; the interceptors read a body's charset through it.
 */
class LogInterceptor {
    companion object {
        /** The charset's name, as ZipHelper takes it. */
        @JvmStatic
        fun convertCharset(charset: Charset?): String = (charset ?: Charsets.UTF_8).name()
    }
}
