// Stand-in for UpdateAppUtils (update, model, listener packages), which no registry serves: only
// the members the app calls, written from its calls.
package model

/** How an update is fetched; the app sets it through Java-style setters. */
class UpdateConfig {
    internal var checkWifi = false
    internal var needCheckMd5 = false
    internal var alwaysShowDownLoadDialog = false
    internal var showDownloadingToast = true
    internal var force = false

    /** Warn before downloading when the device is not on Wi-Fi. */
    fun setCheckWifi(checkWifi: Boolean) {
        this.checkWifi = checkWifi
    }

    /** Check the download's signature MD5 against the installed app's before installing it. */
    fun setNeedCheckMd5(needCheckMd5: Boolean) {
        this.needCheckMd5 = needCheckMd5
    }

    /** Keep the dialog open, showing the progress, while the package downloads. */
    fun setAlwaysShowDownLoadDialog(alwaysShow: Boolean) {
        alwaysShowDownLoadDialog = alwaysShow
    }

    /** The stand-in posts no notifications, so there is nothing to switch. */
    fun setShowNotification(showNotification: Boolean) {}

    fun setShowDownloadingToast(showToast: Boolean) {
        showDownloadingToast = showToast
    }

    /** A forced update can't be cancelled or put off. */
    fun setForce(force: Boolean) {
        this.force = force
    }
}
