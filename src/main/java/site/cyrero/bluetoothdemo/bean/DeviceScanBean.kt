package site.cyrero.bluetoothdemo.bean

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable

class DeviceScanBean : Parcelable {
    /**
     * Stays empty unless a serial number is passed in or read from a parcel.
     */
    var serialNumber: String? = ""
    var macAddress: String? = null
    var deviceName: String? = null
    var rssi = 0
    // Not written to JSON: a BluetoothDevice (with its attribution source) does not read back from
    // it, so a saved device is found again by its MAC address.
    @Transient
    var bluetoothDevice: BluetoothDevice? = null

    constructor(bluetoothDevice: BluetoothDevice, rssi: Int, sn: String?) {
        this.macAddress = bluetoothDevice.address
        this.deviceName = bluetoothDevice.name
        this.rssi = rssi
        serialNumber = sn
    }

    // The scan record is accepted but not parsed.
    constructor(bluetoothDevice: BluetoothDevice, rssi: Int, scanRecord: ByteArray?) {
        this.bluetoothDevice = bluetoothDevice
        macAddress = bluetoothDevice.address
        deviceName = bluetoothDevice.name
        this.rssi = rssi
    }

    // Two beans are equal when they refer to the same MAC address.
    override fun equals(other: Any?): Boolean {
        return macAddress == (other as DeviceScanBean).macAddress
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side shifts
     * every value. bluetoothDevice is never parceled, so it stays null here.
     */
    constructor(source: Parcel) {
        macAddress = source.readString()
        deviceName = source.readString()
        rssi = source.readInt()
        serialNumber = source.readString()
    }

    constructor(addr: String?, deviceName: String?) {
        macAddress = addr
        this.deviceName = deviceName
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the Parcel constructor: address, name, rssi, then serial number.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeString(deviceName)
        dest.writeInt(rssi)
        dest.writeString(serialNumber)
    }

    companion object CREATOR : Parcelable.Creator<DeviceScanBean> {
        override fun createFromParcel(source: Parcel): DeviceScanBean {
            return DeviceScanBean(source)
        }

        override fun newArray(size: Int): Array<DeviceScanBean?> {
            return arrayOfNulls(size)
        }
    }
}
