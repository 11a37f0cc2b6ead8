/*
 * Both functions inflate the whole byte array in memory and decode it with the named charset. Any
 * failure, such as a corrupt stream or an unknown charset name, returns null instead of throwing.
 * Gzip input needs the gzip header, and zlib input needs the zlib wrapper.
 */
package com.dranerio.core.http.httpbase.interceptor

import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/**
 * Turns a gzip or zlib compressed body back into text.
 */
object ZipHelper {
    @JvmStatic
    fun decompressForGzip(bytes: ByteArray, charset: String): String? =
        runCatching { String(GZIPInputStream(ByteArrayInputStream(bytes)).readBytes(), Charset.forName(charset)) }.getOrNull()

    @JvmStatic
    fun decompressToStringForZlib(bytes: ByteArray, charset: String): String? =
        runCatching { String(InflaterInputStream(ByteArrayInputStream(bytes)).readBytes(), Charset.forName(charset)) }.getOrNull()
}
