// Stand-in for the Bluetooth printer SDK (site.cyrero.lib), which no registry serves: only the
// members the app calls, written from its calls.
package site.cyrero.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import site.cyrero.lib.CXComm
import site.cyrero.lib.bluetooth.listener.IBlueToothListener
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The Bluetooth printer, standing in for a real one: scanning and bonded devices come from the
 * system adapter; conn to a device (with Bluetooth on) makes it answer as a connected printer,
 * which keeps every byte written to it since that connection ([getSentBytes]) instead of
 * printing. The app reads the link both as isConnected() and as the property isConnected, so both
 * forms are offered.
 */
class CXBlueTooth private constructor() : CXComm() {
    private val adapter: BluetoothAdapter? get() = BluetoothAdapter.getDefaultAdapter()
    private var connected = false
    private var listener: IBlueToothListener? = null
    private val sent = ByteArrayOutputStream()

    @get:JvmName("connectedNow")
    val isConnected: Boolean get() = connected

    fun isConnected() = connected

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    fun setBlueToothListener(listener: IBlueToothListener?) {
        this.listener = listener
    }

    fun isBlueToothOpen() = adapter?.isEnabled == true

    fun scanDevices() {
        adapter?.startDiscovery()
    }

    fun stopScan() {
        adapter?.cancelDiscovery()
    }

    fun getBondedDevices(): Set<BluetoothDevice> = adapter?.bondedDevices.orEmpty()

    fun conn(device: BluetoothDevice?) {
        if (device == null || !isBlueToothOpen()) {
            listener?.onError()
            return
        }
        sent.reset()
        connected = true
        listener?.onConnected()
    }

    fun disconnect() {
        if (!connected) return
        connected = false
        listener?.onDisConnected()
    }

    override fun write(data: ByteArray) {
        if (!connected) throw IOException("printer not connected")
        sent.write(data)
    }

    /** The bytes written since the last connection was made. */
    fun getSentBytes(): ByteArray = sent.toByteArray()

    companion object {
        private val instance = CXBlueTooth()

        @JvmStatic
        fun getInstance() = instance
    }
}
