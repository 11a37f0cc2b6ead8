/*
 * Offers a file to other apps through the system chooser, using a FileProvider content URI under
 * the package's .fileprovider authority.
 */
package com.cylevik.dnp.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a file to the apps that can send it on.
 */
object PlatformUtil {
    fun shareToFriend(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        // The read grant lets the receiving app open the URI.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, file.name))
    }
}
