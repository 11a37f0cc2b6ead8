// Stand-in for UpdateAppUtils (update, model, listener packages), which no registry serves: only
// the members the app calls, written from its calls.
package update

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import listener.Md5CheckResultListener
import model.UiConfig
import model.UpdateConfig
import java.io.File
import java.net.URL
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * Offers an update in a dialog (title and content as given). 立即更新 downloads the package from
 * the apk URL into the cache, checks it if asked, and hands it to the system installer
 * (ACTION_VIEW of the file as an Android package).
 */
object UpdateAppUtils {
    private lateinit var context: Context
    private var apkUrl = ""
    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var config = UpdateConfig()
    private var md5Listener: Md5CheckResultListener? = null
    private val main = Handler(Looper.getMainLooper())

    /** Keeps the context the dialog shows in (an Activity). */
    fun init(context: Context) = apply { this.context = context }

    fun getInstance() = this

    fun apkUrl(url: String) = apply { apkUrl = url }

    fun updateTitle(title: CharSequence) = apply { this.title = title }

    fun updateContent(content: CharSequence) = apply { this.content = content }

    /**
     * This stub drops the UiConfig and always shows a plain dialog, while the library styles its
     * dialog by the given ui type.
     */
    fun uiConfig(uiConfig: UiConfig) = this

    fun updateConfig(config: UpdateConfig) = apply { this.config = config }

    fun setMd5CheckResultListener(listener: Md5CheckResultListener) = apply { md5Listener = listener }

    fun update() {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(content)
            .setCancelable(!config.force).setPositiveButton("立即更新", null)
        if (!config.force) builder.setNegativeButton("取消", null)
        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (config.checkWifi && !onWifi()) Toast.makeText(context, "当前不是WiFi网络，将使用移动数据下载", Toast.LENGTH_SHORT).show()
            if (config.showDownloadingToast) Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show()
            if (config.alwaysShowDownLoadDialog) it.isEnabled = false else dialog.dismiss()
            download(dialog)
        }
    }

    private fun download(dialog: AlertDialog) {
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val file = File(context.cacheDir, "update.apk")
        thread {
            val done = runCatching {
                val connection = URL(apkUrl).openConnection()
                val total = connection.contentLength
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            if (total > 0) main.post { button.text = "下载中 ${read * 100 / total}%" }
                        }
                    }
                }
            }.isSuccess
            main.post {
                button.text = "立即更新"
                button.isEnabled = true
                if (!done) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
                    return@post
                }
                val passed = !config.needCheckMd5 || signatureMd5(file).let { it != null && it == signatureMd5(null) }
                if (config.needCheckMd5) md5Listener?.onResult(passed)
                if (passed) install(file)
            }
        }
    }

    private fun install(file: File) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The MD5 of the signature of the package file, or of the installed app when [file] is null. */
    @Suppress("DEPRECATION")
    private fun signatureMd5(file: File?): String? {
        val pm = context.packageManager
        val info: PackageInfo? = if (file == null) pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        else pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES)
        val signature = info?.signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("MD5").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun onWifi(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}
