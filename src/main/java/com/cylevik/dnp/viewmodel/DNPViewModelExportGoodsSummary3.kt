/*
 * Takes the HTTP response of a goods summary export and, on a new background thread, streams its
 * body into a file in the activity's app-specific external "download/goodsSummary" directory, then
 * posts a share of that file to the UI thread. A missing body or any exception goes to onError
 * instead. Whether it succeeds or fails, the activity's dialog is dismissed on the UI thread and
 * both streams are closed. exportGoodsSummarySuccess builds this callback.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.utils.PlatformUtil
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.core.http.httpbase.Error
import com.dranerio.core.http.httpbase.exception.AppException
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody
import retrofit2.Response

internal class DNPViewModelExportGoodsSummary3(
    private val onError: (AppException) -> Unit,
    private val baseActivity: ZKBaseActivity<*,*>,
    private val destFileName: String
) : (Response<ResponseBody>?) -> Unit {
    override fun invoke(it: Response<ResponseBody>?) {
        // Network reads and disk writes run off the caller's thread, so invoke returns at once.
        Thread {
            fun exportGoodsSummaryFile(
                it: Response<ResponseBody>?,
                onError: (AppException) -> Unit,
                baseActivity: ZKBaseActivity<*,*>,
                destFileName: String
            ) {
                var inputStream: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    // 使用 byteStream() 获取输入流
                    inputStream = it?.body()?.byteStream()
                    // contentLength() returns -1 rather than null for an unknown length, so this
                    // value is null only when the response or its body is null.
                    val totalBytes = it?.body()?.contentLength()
                    // Retrofit's body() is null for unsuccessful responses. The return here still
                    // runs the finally block, so the dialog is dismissed.
                    if (inputStream == null || totalBytes == null) {
                        onError(
                            AppException(
                                Error.UNKNOWN.key,
                                "导出失败"
                            )
                        )
                        return
                    }
                    // 创建目标文件
                    val externalFileDownloadDir =
                        baseActivity.getExternalFilesDir("download/goodsSummary")!!
                    val downloadDir = File(externalFileDownloadDir.absolutePath)
                    // 如果目录不存在，则创建目录
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs()
                    }
                    val destinationFile = File(downloadDir, destFileName)
                    val buffer = ByteArray(2048) // 缓冲区大小
                    var bytesRead: Int
                    // The file is opened without append, so an existing file with the same name is
                    // overwritten.
                    fos = FileOutputStream(destinationFile)
                    // 读取输入流并写入文件
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }
                    fos.flush()

                    // The share is posted to the UI thread because it is started from the
                    // activity.
                    baseActivity.window.decorView.post {
                        PlatformUtil.shareToFriend(baseActivity, destinationFile)
                    }
                } catch (e: Exception) {
                    onError(
                        AppException(
                            Error.UNKNOWN.key,
                            "导出失败:$e",
                            throwable = e
                        )
                    )

                } finally {
                    // The dialog is dismissed on the UI thread after success, failure, or an early
                    // return.
                    baseActivity.window.decorView.post {
                        baseActivity.dismissDialog()
                    }

                    // Each close has its own try, so a failure to close the input cannot skip
                    // closing the file.
                    try {
                        inputStream?.close()
                    } catch (e: Exception) {
                    }
                    try {
                        fos?.close()
                    } catch (e: Exception) {
                    }
                }
            }
            exportGoodsSummaryFile(
                it = it,
                onError = onError,
                baseActivity = baseActivity,
                destFileName = destFileName
            )
        }.start()
    }
}

internal fun exportGoodsSummarySuccess(onError: (AppException) -> Unit, baseActivity: ZKBaseActivity<*, *>, destFileName: String) =
    DNPViewModelExportGoodsSummary3(onError, baseActivity, destFileName)
