/*
 * Collects app-wide helpers in one singleton: date pickers with festival labels, share intents
 * aimed at a messaging app's package, image saving, phone and password checks, Gson-based JSON
 * storage in private files and assets, a Bluetooth printer reconnect and an app version check. The
 * only mutable state it holds is typeList; initBlueTooth also reads ZKBaseActivity.BT and stored
 * preferences. Version checking runs in a fixed order: fetchVersion makes a blocking request on a
 * worker thread, posts the body to the UI thread, compares version codes and only then calls
 * updateApp. updateApp clears a cache directory with deleteInstallCacheDir before it configures
 * and starts UpdateAppUtils.
 */
package com.cylevik.dnp.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.core.FestivalProvider
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import com.cylevik.dnp.bean.BrandBean
import com.cylevik.dnp.bean.MainBean
import com.cylevik.dnp.bean.ProductFullTypeModel
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.bean.VersionOutputModel
import com.cylevik.dnp.bean.VersionResponse
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.utils.SharePreferecnceUtils
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.constant.ZKConstant
import com.dranerio.core.utils.ZKMmkvUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.concurrent.thread

import listener.Md5CheckResultListener

import model.UiConfig
import model.UpdateConfig

import okhttp3.OkHttpClient
import okhttp3.Request

import site.cyrero.bluetoothdemo.bean.DeviceScanBean
import site.cyrero.lib.bluetooth.CXBlueTooth

import update.UpdateAppUtils

/**
 * Each helper works only on its arguments, its constants or outside stores (preferences, MMKV,
 * files, MediaStore, Bluetooth), so calls do not depend on one another except along the
 * version-update path.
 */
object Utils {
    // 微信好友分享包名
    const val PACKAGE_WECHAT = "com.tencent.mm"

    // QQ好友分享包名
    const val PACKAGE_MOBILE_QQ = "com.tencent.mobileqq"

    // QQ空间分享包名
    const val PACKAGE_QZONE = "com.qzone"

    // 新浪微博分享包名
    const val PACKAGE_SINA = "com.sina.weibo"

    // 员工类型名称，下标即类型值
    var typeList = arrayOf("", "店主", "店铺管理员", "普通员工")

    /**
     * Returns a new list of default-constructed MainBean items whose size changes on every call.
     */
    fun getData(): MutableList<MainBean> {
        val list = mutableListOf<MainBean>()

        // Both ends of the range are included, so a call can yield 4, 30 or any count in between.
        val randomCount = (4..30).random()

        for (i in 1..randomCount) {
            list.add(MainBean())
        }
        return list
    }

    /**
     * Builds a fresh list each time, so a caller may add to or remove from it without affecting
     * later calls.
     */
    fun getBrandData(): MutableList<BrandBean> {
        val list = mutableListOf<BrandBean>()

        list.add(BrandBean("餐饮"))
        list.add(BrandBean("购物"))
        list.add(BrandBean("定影"))
        list.add(BrandBean("定向"))

        return list
    }

    /**
     * Opens a single-date picker preselected at timeInMillis, which defaults to now; block is
     * called only from the pick listener and receives the chosen day as a yyyy-MM-dd string.
     */
    fun showDate(
        activity: Activity,
        timeInMillis: Long = System.currentTimeMillis(),
        block: (String) -> Unit
    ) {
        // 创建日期选择器对象
        val picker = CalendarPicker(activity)
        // 设置初始选中日期，若不设置，默认为当天
        picker.setSelectedDate(timeInMillis)
        // 设置节日描述文字
        picker.setFestivalProvider(MyFestivalProvider())

        // 设置日期选择结果回调，OnSingleDatePickListener和OnMultipleDatePickListener分别为单选和多选回调
        picker.setOnSingleDatePickListener { date ->
            // 先定义的时刻格式化器
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The formatter uses the device's default locale and time zone, so the day shown is
            // the local calendar day of the picked instant.
            val formattedTime: String = formatter.format(date)
            block(formattedTime)
        }
        picker.show()
    }

    /**
     * Opens a range picker with today and the same time tomorrow preselected (now plus 86,400,000
     * ms); block receives the start and end days in that order, each formatted as yyyy-MM-dd.
     */
    fun showTowDate(
        activity: Activity,
        block: (String, String) -> Unit
    ) {
        // 创建日期选择器对象
        val picker = CalendarPicker(activity)
        // 设置初始选中日期范围：今天到明天
        picker.setSelectedDate(
            System.currentTimeMillis(),
            System.currentTimeMillis() + 24 * 60 * 60 * 1000L
        )
        // Sets the labels the picker shows on the first and last day of the range.
        picker.setIntervalNotes("开始", "结束")
        // 设置节日描述文字
        picker.setFestivalProvider(MyFestivalProvider())
        // 设置日期范围选择结果回调
        picker.setOnRangeDatePickListener { startDate, endDate ->
            // 先定义的时刻格式化器
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            // Both ends use the same zero-padded pattern, so the two strings sort as text in the
            // same order as the dates while the year has four digits.
            val formattedStartTime: String = formatter.format(startDate)
            val formattedEndTime: String = formatter.format(endDate)
            block(formattedStartTime, formattedEndTime)
        }

        picker.show()
    }

    /**
     * Maps a date to a fixed label by month and day only, so the label repeats every year; it
     * covers fourteen month-day keys.
     */
    private class MyFestivalProvider : FestivalProvider {
        override fun provideText(date: Date): String {
            // 先定义的时刻格式化器
            val formatter: DateFormat = SimpleDateFormat("MMdd", Locale.PRC)
            val formattedTime: String = formatter.format(date)
            when (formattedTime) {
                "0101" -> return "元旦节"
                "0214" -> return "情人节"
                "0308" -> return "妇女节"
                "0312" -> return "植树节"
                "0401" -> return "愚人节"
                "0501" -> return "劳动节"
                "0504" -> return "青年节"
                "0601" -> return "儿童节"
                "0701" -> return "建党节"
                "0801" -> return "建军节"
                "0910" -> return "教师节"
                "1001" -> return "国庆节"
                "1111" -> return "光棍节"
                "1225" -> return "圣诞节"
                else -> {
                    // An empty string is the result for any day without a label.
                    return ""
                }
            }
        }
    }

    /**
     * 分享到微信好友
     *
     * @param context
     * @param content
     */
    fun shareWechatFriend(context: Context, content: String?) {
        // Checks that the target package is installed before starting its explicit share activity;
        // otherwise it shows a long toast and nothing is started.
        if (isInstallApp(context, PACKAGE_WECHAT)) {
            val intent = Intent()
            intent.component =
                ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI")
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, content)
            // EXTRA_TEXT gets content as passed, which may be null, while this extra falls back to
            // an empty string when content is null or empty.
            intent.putExtra("Kdescription", if (TextUtils.isEmpty(content)) "" else content)
            // NEW_TASK is needed because context may be an application context rather than an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Inserts the bitmap into MediaStore to obtain a content URI string, then sends it through a
     * chooser to the messaging package. isCircle picks the timeline share activity, and false
     * picks the friend share activity.
     */
    fun shareImage(context: Context?, bitmap: Bitmap?, isCircle: Boolean = false) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val url: Uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                context?.contentResolver,
                bitmap,
                "IMG" + Calendar.getInstance().time,
                null
            )
        )
        // The package and the component both name the same app, so the chooser offers only that
        // target.
        intent.setPackage("com.tencent.mm")
        intent.type = "image/*"

        if (isCircle) {
            // 分享到朋友圈
            intent.component =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")

        } else {
            // 分享给好友
            intent.component =
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"
                )
        }
        // EXTRA_STREAM carries the MediaStore URI parsed above rather than a file path.
        intent.putExtra(Intent.EXTRA_STREAM, url)
        context?.startActivity(Intent.createChooser(intent, "title"))
    }

    /**
     * 判断 用户是否安装指定包名的客户端
     */
    fun isInstallApp(context: Context, app_package: String): Boolean {
        val packageInfo = context.packageManager.getInstalledPackages(0)
        for (i in packageInfo.indices) {
            if (app_package == packageInfo[i].packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Writes the bitmap as a JPEG into an app-specific external directory, then copies that file
     * into MediaStore and broadcasts a scan for it. A toast reports the result, and any exception
     * in the sequence produces the failure toast.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        // The directory name is formed by appending "image" to the path string, and mkdir creates
        // only that one level.
        val appDir = File(context.getExternalFilesDir(null)?.path + "image")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // The current milliseconds are prefixed to the file name, for example 1234image.jpg, so
        // names differ between calls made at different milliseconds.
        val fileName = System.currentTimeMillis().toString() + "image.jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting the compress call accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            // Flushing and closing come before insertImage so the file is complete when MediaStore
            // reads it by path.
            fos.flush()
            fos.close()
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                fileName,
                null
            )
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse(file.absolutePath)
                )
            )
            ZKToastUtils.showShort("保存成功")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("printStackTrace", e.toString())
            ZKToastUtils.showShort("保存失败")
        }
    }

    /**
     * Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     * matches() tests the whole string, so "13812345678" passes while "12812345678" and any string
     * with spaces fail.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val regex = Regex("^1[3456789]\\d{9}$")
        return phoneNumber.matches(regex)
    }

    /**
     * Requires at least 6 characters with at least one uppercase letter, one lowercase letter and
     * one digit; there is no upper length limit and other characters are allowed. For example,
     * "abcDE1" passes, while "abcdef1" fails for lack of an uppercase letter.
     */
    fun isValidPassword(password: String): Boolean {
        val minLength = 6

        // 检查长度
        if (password.length < minLength) {
            return false
        }

        // 检查是否有大写字母
        if (!password.any { it.isUpperCase() }) {
            return false
        }

        // 检查是否有小写字母
        if (!password.any { it.isLowerCase() }) {
            return false
        }

        // 检查是否有数字
        if (!password.any { it.isDigit() }) {
            return false
        }

        return true
    }

    /**
     * Returns 34 fixed pairs of pinyin code and display name in the order listed; some entries are
     * cities rather than provinces.
     */
    fun getDQ(): MutableList<SellerUserBean> {
        val list = mutableListOf<SellerUserBean>()

        list.add(SellerUserBean("hainan", "海南"))
        list.add(SellerUserBean("guizhou", "贵州"))
        list.add(SellerUserBean("beijing", "北京"))
        list.add(SellerUserBean("gansu", "甘肃"))
        list.add(SellerUserBean("zhejiang", "浙江"))
        list.add(SellerUserBean("sichuan", "四川"))
        list.add(SellerUserBean("ningxia", "宁夏"))
        list.add(SellerUserBean("jilin", "吉林"))
        list.add(SellerUserBean("liaoning", "辽宁"))
        list.add(SellerUserBean("qinghai", "青海"))
        list.add(SellerUserBean("shaanxi", "陕西"))
        list.add(SellerUserBean("jiangsu", "江苏"))
        list.add(SellerUserBean("shanxi", "山西"))
        list.add(SellerUserBean("chongqing", "重庆"))
        list.add(SellerUserBean("jiangxi", "江西"))
        list.add(SellerUserBean("shandong", "山东"))
        list.add(SellerUserBean("guangdong", "广东"))
        list.add(SellerUserBean("hunan", "湖南"))
        list.add(SellerUserBean("anhui", "安徽"))
        list.add(SellerUserBean("qingdao", "青岛"))
        list.add(SellerUserBean("xiamen", "厦门"))
        list.add(SellerUserBean("dalian", "大连"))
        list.add(SellerUserBean("ningbo", "宁波"))
        list.add(SellerUserBean("shenzhen", "深圳"))
        list.add(SellerUserBean("neimeng", "内蒙"))
        list.add(SellerUserBean("shanghai", "上海"))
        list.add(SellerUserBean("xinjiang", "新疆"))
        list.add(SellerUserBean("xizang", "西藏"))
        list.add(SellerUserBean("henan", "河南"))
        list.add(SellerUserBean("guangxi", "广西"))
        list.add(SellerUserBean("hebei", "河北"))
        list.add(SellerUserBean("heilongjiang", "黑龙江"))
        list.add(SellerUserBean("hubei", "湖北"))
        list.add(SellerUserBean("tianjin", "天津"))


        return list
    }

    /**
     * Serializes the list as a JSON array and overwrites the app-private file, because
     * MODE_PRIVATE truncates it. Only FileNotFoundException is caught, so other write errors reach
     * the caller. loadAnyListFromFile reads the file back.
     */
    fun saveAnyListToFile(context: Context, anyList: List<ProductFullTypeModel>, fileName: String) {
        val gson = Gson()
        val jsonString = gson.toJson(anyList) // 将对象转换为Json字符串

        try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).bufferedWriter().use { writer ->
                writer.write(jsonString) // 将Json字符串写入文件
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the whole private file and parses it as a JSON array. A missing file gives null, and
     * any other read error is rethrown as a RuntimeException.
     */
    fun loadAnyListFromFile(context: Context, fileName: String): List<ProductFullTypeModel>? {
        var jsonString: String? = null
        try {
            val inputStream = context.openFileInput(fileName)
            jsonString = BufferedReader(InputStreamReader(inputStream)).use { it.readText() } // 读取文件内容
            inputStream.close()
        } catch (e: FileNotFoundException) {
            return null
        } catch (e: IOException) {
            throw RuntimeException("Error reading from the file", e)
        }

        if (jsonString == null) {
            return null
        }

        // 将Json字符串反序列化为对象
        val gson = Gson()
        // Parsing into an array class keeps the element type, which a plain List class would lose
        // to erasure; toList then gives the caller a List.
        val obj: Array<ProductFullTypeModel> = gson.fromJson(jsonString, Array<ProductFullTypeModel>::class.java)
        return obj.toList()

    }


    /**
     * Works like saveAnyListToFile for any object; Gson turns a null argument into the text
     * "null", which is then written to the file.
     */
    @Throws(IOException::class)
    fun saveAnyToFile(context: Context, any: Any?, fileName: String) {
        val gson = Gson()
        val jsonString = gson.toJson(any) // 将对象转换为Json字符串

        try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).bufferedWriter().use { writer ->
                writer.write(jsonString) // 将Json字符串写入文件
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Lines are appended without their line breaks, which keeps JSON meaning intact but joins
     * plain text. An IOException yields null instead of a partial string.
     */
    fun readJsonFromAssets(context: Context, fileName: String): String? {
        val jsonStringBuilder = StringBuilder()
        try {
            context.assets.open(fileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).forEachLine {
                    jsonStringBuilder.append(it)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return jsonStringBuilder.toString()
    }


    /**
     * Maps 1 to 散售 and 2 to 整售整价; every other value, including the null default, maps to 整售散价.
     */
    fun getBindStr(saleType: Int? = null): String {

        val bindStr = when (saleType) {
            1 -> {
                "散售"
            }
            2 -> {
                "整售整价"
            }
            else -> {
                "整售散价"
            }
        }

        return bindStr
    }

    /**
     * Replaces whatever is currently on the clipboard with a plain-text clip labeled "Copied
     * Text".
     */
    fun copyTextToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个新的剪贴板条目
        val clip = ClipData.newPlainText("Copied Text", text)
        // 将该条目设置为剪贴板的主要剪贴数据
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Reconnects the saved printer only when the MMKV flag "printer" is true, a saved device
     * string is present and non-empty, and the shared connection object reports that it is not
     * connected. The saved string is parsed as a DeviceScanBean, and only an entry with a MAC
     * address leads to a connection attempt.
     */
    fun initBlueTooth() {
        val printer = ZKMmkvUtils.getBoolean("printer")
        if (!printer) {
            return
        }

        val conectDevice = SharePreferecnceUtils.getConectDevice()

        if (conectDevice == null || conectDevice.toString() == "") {
            return
        }

        val device = ZKBaseActivity.BT
        val b = device?.isConnected()

        // Comparing with false skips the null case, so when ZKBaseActivity.BT is null nothing is
        // reconnected.
        if (b == false) {

            val bean = Gson().fromJson(conectDevice, DeviceScanBean::class.java) ?: return

            if (bean.macAddress != null) {
                // Any scan in progress and any earlier link are ended before conn is called for
                // the stored address.
                CXBlueTooth.getInstance().stopScan()
                CXBlueTooth.getInstance().disconnect()

                // getDefaultAdapter returns null on hardware without Bluetooth, and in that case
                // conn receives a null device.
                val bluetoothManager: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
                val bluetoothDevice = bluetoothManager?.getRemoteDevice(bean.macAddress)

                CXBlueTooth.getInstance().conn(bluetoothDevice)

            }

        }

    }

    /**
     * Runs the version request on a new thread, because execute blocks. A body that parses with
     * non-null data is compared on the UI thread against the installed version code. Network and
     * read errors are only printed.
     */
    fun fetchVersion(context: Context) {
        thread {
            try {
                val isDev = ZKConstant.ZKHost.DEV == "RELEASE"
                var currentHost = "${ZKConstant.ZKHost.DEV_HOST}/version/getLastVersionInfo?projectCode=dnpapp"
                if (isDev) {
                    currentHost = "${ZKConstant.ZKHost.DEV_HOST}/version/getLastVersionInfo?projectCode=dnpapp"
                } else if (ZKConstant.ZKHost.RELEASE == "RELEASE") {
                    currentHost = "${ZKConstant.ZKHost.DEV_HOST}/version/getLastVersionInfo?projectCode=dnpapp"
                }

                val call = OkHttpClient().newCall(
                    Request.Builder()
                        .url(currentHost)
                        .build()
                )

                // The body can be read only once, so it is turned into a string immediately and
                // passed on as that string.
                val response = call.execute()
                val responseString = response.body?.string()

                responseString?.let {
                    PictureThreadUtils.runOnUiThread {

                        // This runs outside the try: an answer that is not JSON or has no data is
                        // dropped here.
                        val gsonData: VersionResponse? = runCatching { Gson().fromJson(it, VersionResponse::class.java) }.getOrNull()
                        // Returning only from this lambda means a missing or unparsable answer
                        // silently ends the check.
                        val data = gsonData?.data ?: return@runOnUiThread

                        Log.i("updateApp", data.toString())

                        // versionCode is widened to Long for the comparison, so an installed 12
                        // against a server 13 starts an update, while equal or higher installed
                        // codes do nothing.
                        val currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()

                        if (currentVersion < data.verNumber) {
                            updateApp(context, data)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears a stale install cache, then sets up UpdateAppUtils for a forced update with Wi-Fi and
     * MD5 checks, the PLENTIFUL dialog style and no notification or download toast. A null data or
     * url throws at the !! before any dialog appears.
     */
    private fun updateApp(context: Context, data: VersionOutputModel?) {

        val dir = File(context.codeCacheDir.absolutePath, ".overlay/base.apk")

        // The path is deleted only when it exists as a directory; a plain file at that path is
        // left in place.
        if (dir.exists() && dir.isDirectory) {

            deleteInstallCacheDir(dir)
        }
        // init has to run before getInstance is configured, so this call comes first.
        UpdateAppUtils
            .init(context)

        val updateConfig = UpdateConfig()
        //更多配置（可选）
        updateConfig.setCheckWifi(true)
        updateConfig.setNeedCheckMd5(true)
        updateConfig.setAlwaysShowDownLoadDialog(true)
        updateConfig.setShowNotification(false)
        updateConfig.setShowDownloadingToast(false)
        updateConfig.setForce(true)


        val uiConfig = UiConfig()
        uiConfig.setUiType("PLENTIFUL")
        UpdateAppUtils.getInstance()
            .apkUrl(data?.url!!)
            .updateTitle("版本更新")
            .updateContent("${data?.description}")
            .uiConfig(uiConfig)
            .updateConfig(updateConfig)
            .setMd5CheckResultListener(object : Md5CheckResultListener {
                override fun onResult(result: Boolean) {
                    // Only a failed MD5 check adds a short toast here; a passing check leaves the
                    // rest to the update library.
                    if (!result) {
                        Toast.makeText(context, "Md5检验未通过，请晚些再更新！", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }).update()

    }


    /**
     * Deletes a tree depth-first, removing children before their parent because File.delete fails
     * on a non-empty directory. The result is that of the final delete, so a child that could not
     * be removed makes it false, and a null or missing path gives false. A plain file has no child
     * list and is deleted directly.
     */
    fun deleteInstallCacheDir(dir: File?): Boolean {
        if (dir != null && dir.exists()) {
            val children = dir.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.isDirectory) {
                        deleteInstallCacheDir(child)
                    } else {
                        child.delete(); //删除文件夹下的所有文件
                    }
                }
            }
            return dir.delete();//删除文件夹
        }

        return false;
    }

}
