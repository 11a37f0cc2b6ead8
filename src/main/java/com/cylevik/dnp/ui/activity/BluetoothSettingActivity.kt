/*
 * Lets the user scan for Bluetooth printers, pick one to connect to, restore the last saved
 * printer and disconnect it. Discovery results arrive through a broadcast receiver and bonded
 * devices through startScan; both are added to the shared `lists`, which backs the RecyclerView. A
 * tap or a saved preference starts a connection through CXBlueTooth. The listener's callbacks post
 * delayed messages to mHandler, which call setConnected or setDisConected. The flags isConnect and
 * isConnecting decide whether taps are accepted and which row shows a spinner. onInit must
 * register the receiver before openBle can start a scan, and onDestroy undoes that registration
 * and the pending messages.
 */
package com.cylevik.dnp.ui.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBluetoothSettingBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.SharePreferecnceUtils
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

import site.cyrero.bluetoothdemo.bean.DeviceScanBean
import site.cyrero.lib.bluetooth.CXBlueTooth
import site.cyrero.lib.bluetooth.listener.IBlueToothListener

/**
 * 程序：DNP
 * 功能：蓝牙打印机管理
 */
class BluetoothSettingActivity : ZKBaseTitleActivity<ActivityBluetoothSettingBinding, DNPViewModel>() {
    companion object{
        /**
         * Launches this screen from any Context; no extras are passed, because all state is
         * rebuilt in onInit.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, BluetoothSettingActivity::class.java))
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_bluetooth_setting

    /**
     * The right-hand refresh icon rescans. On Android 12 (S) and newer, scanning needs
     * BLUETOOTH_SCAN at runtime. If it is missing, the scan is deferred to
     * onRequestPermissionsResult, which calls startScan once the permission is granted.
     */
    override fun customTitleView(titleView: TitleView) {
        mTitleView=titleView
        titleView.setTitle("蓝牙打印机管理")//标题
        titleView.setRightIcon(R.mipmap.ic_refresh)
        titleView.setOnMoreClickListener{
            // 检查蓝牙扫描权限是否已授予
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(mActivity,Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有蓝牙扫描权限，动态请求权限
                ActivityCompat.requestPermissions(mActivity,
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                    REQUEST_CODE_BLUETOOTH_SCAN)
            } else {
                startScan()
            }

        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun onResume() {
        super.onResume()
    }

    /**
     * Pending start and stop messages are removed so mHandler cannot call startScan or
     * dismissDialog after the screen is gone. The receiver registered in onInit is released here,
     * and the spinning refresh icon is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeMessages(MSG_START_SCAN)
        mHandler.removeMessages(MSG_STOP_SCAN)
        CXBlueTooth.getInstance().stopScan()
        unregisterReceiver(receiver)
        mTitleView?.getRightIcon()?.clearAnimation()
    }
    /**
     * REQUEST_ENABLE_BT is used as the request code for the enable-Bluetooth activity and also for
     * the Bluetooth permission request in requestBluetoothPermissions.
     */
    private val REQUEST_ENABLE_BT = 1
    private val MSG_START_SCAN: Int = 1001
    private val MSG_STOP_SCAN: Int = 1002
    private val MSG_START_ACTIVITY: Int = 1004
    private val MSG_CONNECT_FAIL: Int = 1005
    private val MSG_CONNECTED: Int = 1006
    private val MSG_DISCONNECTED: Int = 1007
    /**
     * The device currently being connected. setConnected saves it to preferences as JSON and
     * removes it from the list of available devices.
     */
    var deviceScanBean: DeviceScanBean? = null
    /**
     * Set only while a connection attempt is pending; onBind compares its MAC address with each
     * row to decide where the spinner shows, and setConnected and the disconnect button clear it.
     */
    var clickDeviceScanBean: DeviceScanBean? = null
    /**
     * isConnect means a link is up and isConnecting means an attempt is in flight; while either is
     * true, taps on list rows only show a toast.
     */
    var isConnect = false
    var isConnecting = false
    var name: String = ""
    var index: Int = 0
    var mTitleView: TitleView? = null

    /**
     * Shared backing list: the receiver, startScan and setConnected all mutate it and then hand
     * this same list to the adapter's models.
     */
    val lists:ArrayList<DeviceScanBean>  = ArrayList()

    private val deniedPermissions = ArrayList<String>()
    private val REQUEST_CODE_BLUETOOTH_SCAN = 1001 // 自定义的请求码
    /**
     * Handles discovery broadcasts. ACTION_FOUND adds a new device to the list, and
     * ACTION_DISCOVERY_FINISHED stops the refresh icon's animation.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val action: String? = intent.getAction()
            if (BluetoothDevice.ACTION_FOUND == action) { //发现Device
                // Get the BluetoothDevice object from the Intent
                val device: BluetoothDevice? =
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                val deviceName: String? = device!!.name
                // Deduplicates by MAC address, so a device reported twice during one discovery, or
                // already added from the bonded set, is ignored.
                for (bean in lists) {
                    if (bean.bluetoothDevice!!.getAddress() == device.getAddress()) {
                        return
                    }
                }
                if (isConnect == true) {
                    // Only classic or dual-mode devices whose device class is not 524 are kept;
                    // LE-only devices return early without touching the list.
                    if (!(((device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC) || (device.type == BluetoothDevice.DEVICE_TYPE_DUAL)) && (device.bluetoothClass.deviceClass != 524))) {
                        return
                    }
                    lists.add(DeviceScanBean(device, 0, ByteArray(0)))
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = lists
                    if(lists.size!=0){
                        findViewById<TextView>(R.id.tv_none).setVisibility(View.GONE)
                    }
                    // When a link is already up, the saved connected device is taken out again so
                    // it does not appear both in the connected panel and among the available
                    // devices.
                    if (lists.contains(deviceScanBeanSharePre)) {
                        lists.remove(deviceScanBeanSharePre)
                    }
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = lists
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
                }
                else {
                    // Same type and class filter as above, applied when nothing is connected; here
                    // no saved device is removed.
                    if (!(((device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC) || (device.type == BluetoothDevice.DEVICE_TYPE_DUAL)) && (device.bluetoothClass.deviceClass != 524))) {
                        return
                    }
                    lists.add(DeviceScanBean(device, 0, ByteArray(0)))
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = lists
                    if(lists.size!=0){
                        findViewById<TextView>(R.id.tv_none).setVisibility(View.GONE)
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) { //扫描停止
                // Discovery ending is the only place the refresh icon stops spinning apart from
                // onDestroy; the 5 second MSG_STOP_SCAN does not touch the icon.
                if(mTitleView?.getRightIcon()!= null){
                    mTitleView?.getRightIcon()?.clearAnimation()
                }

            }
        }
    }
    /**
     * Created during field initialisation on the main thread, so its messages run on the UI thread
     * and may update views. Bluetooth callbacks post here rather than touching views directly.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what: Int = msg.what
            if (what == MSG_START_SCAN) {
                startScan()
            } else if (what == MSG_CONNECTED) {
                setConnected()
            } else if (what == MSG_DISCONNECTED) {
                setDisConected()
            } else if (what == MSG_STOP_SCAN) {
                // Sent 5000 ms after each startScan; it only dismisses a dialog and leaves
                // discovery and the icon animation to the broadcast receiver.
                dismissDialog()
            } else if (what == MSG_START_ACTIVITY) {
            } else if (what == MSG_CONNECT_FAIL) {
            }
        }
    }
    /**
     * Order matters: the receiver is registered before openBle runs at the end, because openBle
     * may start discovery immediately, and ACTION_FOUND broadcasts would otherwise be missed.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        requestPermissions()
        // Register the BroadcastReceiver and Filter
        registerReceiver(receiver, getIntentFilter())
        //蓝牙
        BT?.setBlueToothListener(object : IBlueToothListener {
            // All three callbacks are delayed by 1000 ms before the UI reacts; onError is handled
            // exactly like a disconnect.
            override fun onConnected() {
                mHandler.sendEmptyMessageDelayed(MSG_CONNECTED, 1000)
            }

            override fun onDisConnected() {
                mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1000)
            }

            override fun onError() {
                mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1000)

            }

        })
        //蓝牙连接列表
        findViewById<RecyclerView>(R.id.recyclerView).linear().setup {
            addType<DeviceScanBean>(R.layout.item_connectdevice)
            // The spinner shows only on the row whose MAC address matches clickDeviceScanBean
            // while isConnecting is true and isConnect is false; every other row hides it and
            // clears its animation.
            onBind {
                var deviceScanBean=getModel<DeviceScanBean>()
                findView<TextView>(R.id.tv_content).setText(deviceScanBean.deviceName+"\r\n"+deviceScanBean.macAddress)
                val imageView: ImageView = findView(R.id.img_loading)
                if (isConnect == true) {
                    imageView.setVisibility(View.GONE)
                    imageView.clearAnimation()
                    // 停止旋转动画
                } else {
                    if ((isConnecting == true) && clickDeviceScanBean != null
                        && clickDeviceScanBean!!.macAddress.equals(lists[position].macAddress)
                    ) {
                        imageView.setVisibility(View.VISIBLE)
                        imageView.startAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.loading_animation))
                        // On API 19 and lower the spinning view is given a hardware layer for the
                        // rotation animation.
                        if (Build.VERSION.SDK_INT <= 19) {
                            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        }
                    } else {
                        imageView.setVisibility(View.GONE)
                        imageView.clearAnimation()
                    }
                }
            }
            // Only one device may be connected or connecting at a time. Otherwise discovery is
            // stopped, any existing link is dropped, and a new connection is started; the outcome
            // arrives later through the listener as MSG_CONNECTED or MSG_DISCONNECTED.
            onClick(R.id.rl_recycleview_item) {
                if (isConnect == true) {
                    ZKToastUtils.showShort("只能连接一个设备")
                }
                else if (isConnecting == true) {
                    ZKToastUtils.showShort("只能连接一个设备")
                }
                else if (lists.size != 0) {
                    // layoutPosition is the row's current adapter position, so it indexes the same
                    // `lists` that was assigned as the adapter's models.
                    deviceScanBean = lists[layoutPosition]
                    if (deviceScanBean != null && deviceScanBean?.bluetoothDevice != null) {
                        CXBlueTooth.getInstance().stopScan()
                        isConnecting = true
                        CXBlueTooth.getInstance().disconnect()
                        CXBlueTooth.getInstance().conn(deviceScanBean?.bluetoothDevice)
                        clickDeviceScanBean = deviceScanBean
                        findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        //上次连接的设备
        var conn = SharePreferecnceUtils.getConectDevice()
        // The last device is read from preferences. If the link is still up it is only displayed.
        // Otherwise a reconnect is made to the saved MAC through getRemoteDevice (the device itself
        // is not saved).
        if (conn != null && conn.toString()!= "") {
            if ( BT?.isConnected() == true) {
                findViewById<RelativeLayout>(R.id.rl_connectdevicename).setVisibility(View.VISIBLE)
                findViewById<Button>(R.id.btn_disconnet).setEnabled(true)
                isConnect = true
                try {
                    // Only used for display here; if the saved JSON fails to parse, the exception
                    // is swallowed and the connected label keeps its previous text.
                    deviceScanBeanSharePre = Gson().fromJson(
                        conn.toString(),
                        DeviceScanBean::class.java
                    )
                    findViewById<TextView>(R.id.tv_content).setText(
                        """
                    ${deviceScanBeanSharePre?.deviceName}
                    ${deviceScanBeanSharePre?.macAddress}
                    """.trimIndent()
                    )
                }
                catch (exception:Exception){

                }

            } else {
                findViewById<Button>(R.id.btn_disconnet).setEnabled(false)
                deviceScanBean = Gson().fromJson(
                    conn.toString(),
                    DeviceScanBean::class.java
                )
                // Auto-reconnect mirrors a tap on a row, but builds the BluetoothDevice from the
                // saved MAC address with getRemoteDevice. Setting clickDeviceScanBean lets onBind
                // show the spinner if that device is also listed.
                if (deviceScanBean!= null &&deviceScanBean?.macAddress != null) {
                    CXBlueTooth.getInstance().stopScan()
                    isConnecting = true
                    CXBlueTooth.getInstance().disconnect()
                    val btAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
                    var device: BluetoothDevice? = null
                    device = btAdapter?.getRemoteDevice(deviceScanBean?.macAddress)
                    CXBlueTooth.getInstance().conn(device)
                    clickDeviceScanBean = deviceScanBean
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
                }
            }
        }
        //蓝牙断开连接
        findViewById<Button>(R.id.btn_disconnet).singleClick {

            // Resets both flags and clears the saved device, so the next onInit neither shows it
            // as connected nor tries to reconnect to it.
            if (isConnect == true) {
                findViewById<Button>(R.id.btn_disconnet).setEnabled(false)
                isConnect = false;
                isConnecting = false;
                clickDeviceScanBean = null;
                CXBlueTooth.getInstance().disconnect();
                findViewById<RelativeLayout>(R.id.rl_connectdevicename).setVisibility(View.GONE)
                findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = lists
                findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
                SharePreferecnceUtils.setConnectDevicee("")
            }
        }
        // Runs last so the listener, adapter and restored state are in place before any scan
        // results arrive.
        openBle()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Shows a toast for the result of the view model's bool state: success text on success,
        // otherwise the error message it carries.
        viewModel?.apply {
            //删除结果提示
            observeState(bool){
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the system enable-Bluetooth prompt started in checkAndEnableBluetooth; only
        // RESULT_OK leads to a scan.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                // 用户已启用蓝牙，继续执行操作
                startScan()
            } else {
                // 用户未启用蓝牙
                ZKToastUtils.showShort("请启用蓝牙以继续使用此功能")
            }
        }
    }

    override  fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the scan-permission request code is handled. Requests sent with code 101 or
        // REQUEST_ENABLE_BT reach only the super call. Just the first result is checked, because a
        // single permission is requested under this code.
        if (requestCode == REQUEST_CODE_BLUETOOTH_SCAN) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，执行蓝牙扫描操作
                startScan()
            } else {
                ZKToastUtils.showShort("请启用蓝牙以继续使用此功能")
                // 权限被拒绝，可以显示相应的提示信息
            }
        }
    }
    /**
     * If Bluetooth is on, scanning follows the same permission check as the refresh icon. If it is
     * off, a dialog asks first, and the state is re-checked when the user confirms, since it may
     * have changed while the dialog was open.
     */
    private fun openBle() {
        if (CXBlueTooth.getInstance().isBlueToothOpen()) {
            // 检查蓝牙扫描权限是否已授予
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(mActivity,Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有蓝牙扫描权限，动态请求权限
                ActivityCompat.requestPermissions(mActivity,
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                    REQUEST_CODE_BLUETOOTH_SCAN)
            } else {
                startScan()
            }

        } else {
            Log.e("openBle","false")
            DialogUtils.exitDialog(mActivity,"是否打开蓝牙？","打开"){
                if(!CXBlueTooth.getInstance().isBlueToothOpen()){
                    checkAndEnableBluetooth()
                }
            }
        }
    }
    /**
     * 检查蓝牙状态和权限
     */
    public fun checkAndEnableBluetooth() {
        // With the needed permissions, it opens the system enable prompt, whose answer comes back
        // in onActivityResult; without them, it only requests the permissions.
        if (!CXBlueTooth.getInstance().isBlueToothOpen()) {
            if (checkBluetoothPermissions()) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                mActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            } else {
                // 请求蓝牙权限
                requestBluetoothPermissions()
            }
        }
    }

    /**
     * 检查蓝牙权限
     */
    private fun checkBluetoothPermissions(): Boolean {
        // Android 12 (S) and newer require BLUETOOTH_CONNECT. Older versions need both BLUETOOTH
        // and BLUETOOTH_ADMIN, and both must be granted for this to return true.
        val bluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
        }
        return bluetoothPermission
    }

    /**
     * 请求蓝牙权限
     */
    private fun requestBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Requests the same per-version permission set that checkBluetoothPermissions tests.
            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), REQUEST_ENABLE_BT)
        } else {
            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN), REQUEST_ENABLE_BT)
        }
    }

    /**
     * Starts discovery, whose results arrive later through the receiver, then merges bonded
     * devices in straight away. Bonded devices with an empty name are skipped. Example: bonded A,
     * B, C with only B already listed adds A, then stops at B, so C is not added.
     */
    fun startScan() {
        CXBlueTooth.getInstance().scanDevices()
        val devices = CXBlueTooth.getInstance().getBondedDevices()
        if (devices.size > 0) {
            for (device in devices) {
                var found = false
                for (bean in lists) {
                    if (bean?.bluetoothDevice?.getAddress().equals(device.address)) {
                        found = true
                        break
                    }
                }
                // 遇到已在列表中的配对设备即停止添加
                if (found == true) {
                    break
                } else {
                    if (!TextUtils.isEmpty(device?.name)) {
                        lists.add(DeviceScanBean(device, 0, ByteArray(0)))
                    }
                }
            }
        }
        // The adapter is only reassigned when something was found, so an empty scan leaves the
        // "none" text visible.
        if(lists.size!=0){
            findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = lists
            findViewById<TextView>(R.id.tv_none).setVisibility(View.GONE)
        }
        // Spins the refresh icon to show a scan in progress; the receiver stops it on
        // ACTION_DISCOVERY_FINISHED.
        mTitleView?.getRightIcon()?.startAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.loading_animation))
        if (Build.VERSION.SDK_INT <= 19) {
            mTitleView?.getRightIcon()?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // 1000 * 5 gives 5000 ms until MSG_STOP_SCAN.
        mHandler.sendEmptyMessageDelayed(MSG_STOP_SCAN, (1000 * 5).toLong())
    }

    /**
     * Runs on the main thread via MSG_CONNECTED. It moves from connecting to connected, shows the
     * device in the connected panel, saves it as JSON for the next launch, and removes it from the
     * available list.
     */
    private fun setConnected() {
        isConnecting = false
        isConnect = true
        clickDeviceScanBean = null
        if (deviceScanBean != null) {
            // The label is updated only when both name and MAC address are non-empty; the panel is
            // shown and the device saved either way.
            if ((!TextUtils.isEmpty(deviceScanBean?.deviceName)) && (!TextUtils.isEmpty(deviceScanBean?.macAddress))) {
                findViewById<TextView>(R.id.tv_content).setText(
                    "${deviceScanBean?.deviceName}\r\n${deviceScanBean?.macAddress}"
                )
            }
            findViewById<RelativeLayout>(R.id.rl_connectdevicename).setVisibility(View.VISIBLE)
            // 设置Sp设备
            SharePreferecnceUtils.setConnectDevicee(Gson().toJson(deviceScanBean))
        }
        if (mActivity != null) {

            findViewById<Button>(R.id.btn_disconnet).setEnabled(true)
            if (deviceScanBean != null) {
                if (lists.contains(deviceScanBean)) {
                    lists.remove(deviceScanBean)
                }
                findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = lists
                findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
            }
        }

        // Mirrors the new state into CXBlueTooth.
        CXBlueTooth.getInstance().setConnected(true)
    }
    /**
     * Holds the saved device parsed in onInit when the link was already up; the receiver uses it
     * to keep that device out of the available list.
     */
    private var deviceScanBeanSharePre: DeviceScanBean? = null
    /**
     * Clears both flags and redraws the rows so any spinner disappears. The connected panel and
     * the saved preference are left as they are, so the saved device stays the reconnect target on
     * the next onInit.
     */
    private fun setDisConected() {
        isConnecting = false
        isConnect = false
        findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
        CXBlueTooth.getInstance().setConnected(false)
    }
    /**
     * ACTION_DISCOVERY_STARTED is registered, but the receiver has no branch for it, so it has no
     * effect.
     */
    private fun getIntentFilter(): IntentFilter {
        val filter: IntentFilter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        return filter
    }
    /**
     * Returns the subset of the given permissions that are not granted, in argument order; it is
     * empty when all are granted.
     */
    fun findDeniedPermissions(vararg permission: String): List<String> {
        val denyPermissions = java.util.ArrayList<String>()
        for (value in permission) {
            if (checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value)
            }
        }
        return denyPermissions
    }
    /**
     * On API 23 and newer, any missing coarse or fine location permission is requested with code
     * 101; nothing waits for the answer before onInit continues.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            deniedPermissions.clear()
            val list = findDeniedPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (list.size > 0) {
                requestPermissions(list.toTypedArray(), 101)
            }
            checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
