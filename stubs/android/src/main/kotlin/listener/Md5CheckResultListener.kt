// Stand-in for UpdateAppUtils (update, model, listener packages), which no registry serves: only
// the members the app calls, written from its calls.
package listener

/** Told whether the downloaded package passed the MD5 check. */
interface Md5CheckResultListener {
    fun onResult(result: Boolean)
}
