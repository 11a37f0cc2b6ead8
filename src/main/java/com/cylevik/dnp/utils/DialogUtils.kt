/*
 * Builds and shows the app's modal dialogs: pick lists, confirm prompts, a text-input prompt, a
 * search overlay, a QR-code view and a unit picker. Each function creates a fresh Dialog, inflates
 * a layout, sets its window to full width and content height, anchors it at the bottom, centre or
 * top, wires the buttons, then shows it. Results go back only through the lambdas the caller
 * passes in, run on confirm, selection or search. The list dialogs pass row binding and selection
 * to setup objects given to the library's setup call. selecUnitDialog alone returns its dialog,
 * and it listens on a LiveEventBus channel until it is dismissed.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.bean.AddRateBean
import com.cylevik.dnp.bean.BrandBean
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.bean.SupplierOrderItem
import com.velvelix.dnp.R
import com.yzq.zxinglibrary.encode.CodeCreator
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.brv.ZKBrv
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own. Each call builds and owns a separate Dialog, so two open dialogs
 * never share views, lists or callbacks.
 */
object DialogUtils {

    /**
     * Shows a bottom sheet listing data with a name filter. block, the dialog and the backing list
     * go to SelectOneSetup, which handles row clicks.
     */
    fun selectOne(
        context: Context?,
        data: MutableList<AddRateBean>?,
        title: String? = "常用项目",
        block: (item:AddRateBean,tag:String) -> Unit
    ) {
        // A null context throws NullPointerException here despite the nullable parameter. The same
        // holds in every function below except selecUnitDialog.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_select)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //点击外部关闭dialog
        mDialog.setCanceledOnTouchOutside(true)
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim)
        // The attributes are changed on the copy, and the setter on the window is what applies
        // them. Full width, content height and BOTTOM gravity make the window sit as a sheet along
        // the bottom edge.
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp
        var recyclerView = mDialog.findViewById<RecyclerView>(R.id.recyclerView)
        val tvQH = mDialog.findViewById<TextView>(R.id.tvQH)
        val imDis = mDialog.findViewById<ImageView>(R.id.imDis)
        val etSearch = mDialog.findViewById<EditText>(R.id.etSearch)
        tvQH.text = title
        //关闭按钮
        imDis.singleClick {
           mDialog.dismiss()
        }
        // This one instance is reused for every keystroke: it is cleared and refilled, and then
        // bound as the adapter's models.
        var list = mutableListOf<AddRateBean>()
        //搜索框
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            // The filter is a case-sensitive substring match on name. For names Tea, Tax and Milk,
            // typing "Ta" leaves Tea and Tax. Clearing the box matches every item with a non-null
            // name, because any string contains "", but items whose name is null are left out.
            override fun onTextChanged(ee: CharSequence?, p1: Int, p2: Int, p3: Int) {
                ee?.let {
                    list.clear()
                    data?.forEach {
                        if (it.name?.contains(ee) == true){//搜索逻辑
                            list.add(it)
                        }
                    }
                    // Rebinds the filtered list. The delete handler removes a row from it and
                    // from data.
                    recyclerView.bindingAdapter.models = list
                }
            }
            override fun afterTextChanged(p0: Editable?) {

            }
        })
        // If data is null, the setup gets a new empty list that is not the one shown in the
        // adapter.
        recyclerView.linear(RecyclerView.VERTICAL).setup(SelectOneSetup(block, mDialog, data ?: mutableListOf()))
        recyclerView.bindingAdapter.models = data
        mDialog.show()
    }

    //商品比较弹框
    fun compareGoods(
        context: Context?,
        data: List<SupplierOrderItem>?,
    ) {
        // Shows a bottom sheet listing the given order items. Binding is done by CompareSetup,
        // which is given the RecyclerView itself.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_compare)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //点击外部关闭dialog
        mDialog.setCanceledOnTouchOutside(true)
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp
        var recyclerView = mDialog.findViewById<RecyclerView>(R.id.recyclerView)
        val imDis = mDialog.findViewById<ImageView>(R.id.imDis)
        val etSearch = mDialog.findViewById<EditText>(R.id.etSearch)
        //关闭按钮
        imDis.singleClick {
            mDialog.dismiss()
        }
        recyclerView.linear(RecyclerView.VERTICAL).setup(CompareSetup(recyclerView))
        recyclerView.bindingAdapter.models = data
        mDialog.show()
    }

    fun selectSellerUserBean(
        context: Context?,
        data: List<SellerUserBean>?,
        index:Int,
        block: (item:SellerUserBean,index:Int) -> Unit
    ) {
        // Reuses the dialog_select layout for SellerUserBean rows. The caller's index, block and
        // the dialog go to SelectSellerUserBeanSetup.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_select)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //点击外部关闭dialog
        mDialog.setCanceledOnTouchOutside(true)
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp
        var recyclerView = mDialog.findViewById<RecyclerView>(R.id.recyclerView)
        val tvAdd = mDialog.findViewById<TextView>(R.id.tvAdd)
        val imDis = mDialog.findViewById<ImageView>(R.id.imDis)
        val etSearch = mDialog.findViewById<EditText>(R.id.etSearch)
        // This list has no filtering, so the search box is hidden.
        etSearch.visibility = View.GONE
        //关闭按钮
        imDis.singleClick {
            mDialog.dismiss()
        }
        recyclerView.linear(RecyclerView.VERTICAL).setup(SelectSellerUserBeanSetup(index, block, mDialog))
        recyclerView.bindingAdapter.models = data
        mDialog.show()
    }

    fun selectSellerStr(
        context: Context?,
        data: List<String>?,
        index:Int,
        block: (item:String,index:Int) -> Unit
    ) {
        // Same as selectSellerUserBean but for plain strings, with binding done by
        // SelectSellerStrSetup.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_select)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //点击外部关闭dialog
        mDialog.setCanceledOnTouchOutside(true)
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp
        var recyclerView = mDialog.findViewById<RecyclerView>(R.id.recyclerView)
        val tvAdd = mDialog.findViewById<TextView>(R.id.tvAdd)
        val imDis = mDialog.findViewById<ImageView>(R.id.imDis)
        val etSearch = mDialog.findViewById<EditText>(R.id.etSearch)
        etSearch.visibility = View.GONE
        //关闭按钮
        imDis.singleClick {
            mDialog.dismiss()
        }
        recyclerView.linear(RecyclerView.VERTICAL).setup(SelectSellerStrSetup(index, block, mDialog))
        recyclerView.bindingAdapter.models = data
        mDialog.show()
    }

    fun addCommon(
        context: Context?,
        block: (item:BrandBean) -> Unit,
    ) {
        val data = mutableListOf<BrandBean>()
        // A centred dialog with one name field. Confirm wraps the raw text in a BrandBean.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_addcommon)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //点击外部关闭dialog
        mDialog.setCanceledOnTouchOutside(true)
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialogWindow.attributes = lp
        var btnCancle: TextView = mDialog.findViewById<TextView>(R.id.btn_dialog_cancel)
        val btnConfirm: TextView = mDialog.findViewById<TextView>(R.id.btn_dialog_confirm)
        var etName: EditText = mDialog.findViewById<EditText>(R.id.etName)
        //取消
        btnCancle.singleClick {
            mDialog.dismiss()
        }
        //保存
        btnConfirm.singleClick {
            // The text is not checked, so an empty field still calls block with an empty name. The
            // dialog is dismissed before block runs, so block runs with the dialog already
            // closing.
            etName.text.toString().let {
                mDialog.dismiss()
                block.invoke(BrandBean(it))
            }
        }
        mDialog.show()
    }


    fun exitDialog(
        context: Context?,
        title: String? = "确认提交",
        btn:String? = "确定",
        block: (context: String) -> Unit
    ) {
        // A confirm prompt that cannot be cancelled: back and outside touches do nothing, and only
        // the two buttons close it.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(com.dranerio.common.R.layout.dialog_cancellation)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(com.dranerio.common.R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialogWindow.attributes = lp
        var btn_close = mDialog.findViewById<TextView>(com.dranerio.common.R.id.bt_close)
        val confirm_button = mDialog.findViewById<TextView>(com.dranerio.common.R.id.confirm_button)
        val tvTitle = mDialog.findViewById<TextView>(com.dranerio.common.R.id.tvTitle)
        // A null btn or title sets the TextView text to null, which shows as empty.
        confirm_button.text = btn
        tvTitle.text = title
        // block always gets an empty string. It runs before dismiss, so if block throws, the
        // dialog stays open.
        confirm_button.setOnClickListener {
            block.invoke("")
            mDialog.dismiss()
        }
        btn_close.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    fun titleTwoBtnDialog(
        context: Context?,
        title: String? = "确认提交",
        content: String?="",
        btn:String? = "确定",
        cancelBut:String? = "取消",
        block: (context: String) -> Unit
    ) {
        // Same as exitDialog but with a content line and a caption for the cancel button. It uses
        // the common module's two-button layout.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(com.dranerio.common.R.layout.dialog_title_two_btn)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(com.dranerio.common.R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialogWindow.attributes = lp
        var btnCancle = mDialog.findViewById<TextView>(com.dranerio.common.R.id.btn_dialog_cancel)
        val btnConfirm = mDialog.findViewById<TextView>(com.dranerio.common.R.id.btn_dialog_confirm)
        val tvTitle = mDialog.findViewById<TextView>(com.dranerio.common.R.id.tv_dialog_title)
        val tvcontent = mDialog.findViewById<TextView>(com.dranerio.common.R.id.tv_dialog_content)
        btnConfirm.text = btn
        btnCancle.text = cancelBut
        tvTitle.text = title
        tvcontent.text = content
        // The cancel button only dismisses and never calls block.
        btnConfirm.setOnClickListener {
            block.invoke("")
            mDialog.dismiss()
        }
        btnCancle.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }
    fun titleInputDialog(
        context: Context?,
        title: String? = "确认提交",
        hit: String? = "请输入分类名称",
        btn:String? = "确定",
        @LayoutRes layoutRes:Int? = R.layout.dialog_oneline_input_two_btn,
        block: (etName: String) -> Unit
    ) {
        // A single-line input prompt. Passing null for layoutRes throws here. A custom layout must
        // hold the four ids looked up below, or those lookups return null and the setters throw.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(layoutRes!!)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(com.dranerio.common.R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialogWindow.attributes = lp
        var btnCancle = mDialog.findViewById<TextView>(com.dranerio.common.R.id.btn_dialog_cancel)
        val btnConfirm = mDialog.findViewById<TextView>(com.dranerio.common.R.id.btn_dialog_confirm)
        val tvTitle = mDialog.findViewById<TextView>(com.dranerio.common.R.id.tv_dialog_title)
        val etName = mDialog.findViewById<EditText>(com.dranerio.common.R.id.etName)
        btnConfirm.text = btn
        tvTitle.text = title
        // hit only sets the placeholder hint, not the initial text.
        etName.hint = hit
        btnConfirm.setOnClickListener {
            // The raw text, which may be empty, goes to block before the dialog closes.
            block.invoke(etName.text.toString())
            mDialog.dismiss()
        }
        btnCancle.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    //搜索  block点击列表项  block1回车搜索
    fun searchDialog(
        context: Context?,
        data: List<String>?,
        block: (str:String) -> Unit,
        block1: (str:String) -> Unit
    ) {
        // A search overlay at the top of the screen. Tapping a list row goes through SearchSetup
        // with block. Pressing the keyboard search action sends the typed text to block1.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_layout_search_view)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        dialogWindow.setWindowAnimations(com.dranerio.common.R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // TOP gravity with full width places the search bar along the top edge.
        lp.gravity = Gravity.TOP
        dialogWindow.attributes = lp
        val tvCancle = mDialog.findViewById<TextView>(R.id.tvSearch_Cancel)
        val recyclerView = mDialog.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setup(SearchSetup(block, mDialog))
        // data fills the list of suggestions shown under the search box.
        recyclerView.models = data
        val etSearch = mDialog.findViewById<EditText>(R.id.etSearch)
        // actionId 3 is EditorInfo.IME_ACTION_SEARCH. Returning false leaves the event for the
        // default editor handling, which still runs after block1 and the dismiss.
        etSearch.setOnEditorActionListener{vx, actionId, event ->
            if (actionId == 3){
                block1.invoke(etSearch.text.toString())
                mDialog.dismiss()
            }
            false
        }
        val decorView = mDialog.window?.decorView
        // An outside touch dismisses the dialog and is consumed. Every other event returns false
        // so normal dispatch goes on.
        decorView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                mDialog.dismiss()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
            // 若事件未被消费，则交给事件传递机制继续处理
        }
        tvCancle.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    //二维码生成
    fun imageDialog(
        context: Context?,
        imageUrl:String?
    ) {
        // Shows a fixed, non-cancelable dialog with a QR code. Only the cancel button closes it.
        val mDialog = Dialog(context!!, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_image)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        //获取对话框window处理
        val dialogWindow = mDialog.window!!
        //设置dialog出现动画
        dialogWindow.setWindowAnimations(com.dranerio.common.R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialogWindow.attributes = lp
        var btn_close = mDialog.findViewById<TextView>(R.id.btn_dialog_cancel)
        val ivQR_Code = mDialog.findViewById<ImageView>(R.id.ivQR_Code)
        // The imageUrl string itself is encoded as a 400x400 QR bitmap with no logo. It is not
        // fetched as an image.
        val mBitmap = CodeCreator.createQRCode(imageUrl, 400, 400, null)
        // Coil loads the bitmap into the ImageView asynchronously through the context's shared
        // image loader.
        ivQR_Code.context.imageLoader.enqueue(
            ImageRequest.Builder(ivQR_Code.context).data(mBitmap).target(ivQR_Code).build()
        )
        //取消
        btn_close.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Shows a centred unit picker for one order item and returns the Dialog so the caller can keep
     * or dismiss it. The list refreshes through a paging wrapper. Confirm passes the chosen row on
     * through SelecUnitConfirmClick, which receives block. The dialog listens for
     * "UnitBeanRefresh" posts for as long as it is open.
     */
    fun selecUnitDialog(
        context: Context,
        itemModel: OrderItemModel?,
        block: (CreateOrEditProductModel) -> Unit
    ): Dialog {
        val mDialog = Dialog(context, R.style.dialog)
        // Inflated with the caller's context, so the list's refresh finds the screen's lifecycle.
        mDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_stock_up_supplier, null))
        val dialogWindow = mDialog.window!!
        mDialog.setCanceledOnTouchOutside(true)
        dialogWindow.setWindowAnimations(R.style.dialog3)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialogWindow.attributes = lp
        val tvGoodsName = mDialog.findViewById<TextView>(R.id.tvGoodsName)
        // When itemModel is null, the safe call gives null and toString() turns it into the text
        // "null".
        tvGoodsName.text = itemModel?.goodsName.toString()
        val rv = mDialog.findViewById<ZKBrv>(R.id.recyclerView)
        val ll_add_unit = mDialog.findViewById<LinearLayout>(R.id.ll_add_unit)
        // The add-unit row goes to SelectUnitCreateClick with the item and the caller's context.
        ll_add_unit.singleClick(block = SelectUnitCreateClick(itemModel, context))

        // Any post on "UnitBeanRefresh" reloads the unit list, for example after a unit is added
        // from AddAndModifyGoodsActivity.
        val observer: Observer<Any?> = Observer {
            rv.page.autoRefresh()
        }
        rv.page.autoRefresh()
        // -1 means no row has been chosen yet; the first bound row becomes the default.
        val select = Ref.IntRef().apply { element = -1 }
        // Each refresh loads through selecUnitAltProducts(itemModel), and the result is handled by
        // SelecUnitRefreshCallback for this rv. The linear setup gets the shared select holder so
        // bound rows can read and set the chosen index.
        rv.linear(block = SelecUnitLinearSetup(select)).doOnRefresh({
            selecUnitAltProducts(itemModel)
        }, SelecUnitRefreshCallback(rv))
        // The confirm click reads the same IntRef the list setup writes, so it sees the latest
        // selection. A plain local Int could not be shared and changed by both.
        mDialog.findViewById<View>(R.id.btn_dialog_confirm).singleClick(block = SelecUnitConfirmClick(select, mDialog, rv, itemModel, block))
        mDialog.findViewById<View>(R.id.btn_dialog_cancel).singleClick {
            mDialog.dismiss()
        }
        // observeForever is not tied to any lifecycle. Without this removal the observer, and
        // through it rv, would stay registered and keep refreshing after the dialog closes.
        mDialog.setOnDismissListener {
            LiveEventBus.get<Any?>("UnitBeanRefresh").removeObserver(observer)
            mDialog.dismiss()
        }
        mDialog.show()
        // 单位列表变化时刷新
        LiveEventBus.get<Any?>("UnitBeanRefresh").observeForever(observer)
        return mDialog
    }

}
