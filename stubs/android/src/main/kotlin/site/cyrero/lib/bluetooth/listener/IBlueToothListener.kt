// Stand-in for the Bluetooth printer SDK (site.cyrero.lib), which no registry serves: only the
// members the app calls, written from its calls.
package site.cyrero.lib.bluetooth.listener

/** Told when the printer link comes up, goes down or can't be made. */
interface IBlueToothListener {
    fun onConnected()
    fun onDisConnected()
    fun onError()
}
