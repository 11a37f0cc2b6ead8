/*
 * Runs the screen for creating or editing a goods item: it gathers a three-part name, a
 * three-level category picked from a tree held in m_json, a description and a list of sale-type
 * rows, then sends the assembled CreateOrEditProductModel to the view model's create or edit call.
 * onInit reads the intent extras, chooses new or edit mode, fills the fields, wires the listeners
 * and requests units and category data. initViewObservable hands each view-model result to a
 * handler object built with this activity. The indices select0, select1 and select2 are shared
 * between the category popup in selectOrder and the save click, which turns them into ids by
 * walking m_json. dispatchTouchEvent hides the keyboard when a tap lands outside the focused
 * EditText and can request name suggestions.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.allViews
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.cylevik.dnp.adapter.PopWindowAdapter
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.ProductJsonOutput
import com.cylevik.dnp.bean.SaleType
import com.cylevik.dnp.bean.SuggestionTypeModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.view.SaleTypeView
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityAddAndModifyGoodsBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.core.log.ZKLog

class AddAndModifyGoodsActivity : ZKBaseTitleActivity<ActivityAddAndModifyGoodsBinding, DNPViewModel>() {
    /**
     * One popup is reused for all three category levels; selectOrder replaces its adapter, anchor
     * and click listener each time it is opened.
     */
    private var listPopupWindow: ListPopupWindow? = null
    var mTitleView: TitleView? = null
    /**
     * Category tree: a is the top level, and each entry carries a value label, an id and a child
     * list. The pickers and the save click both walk it with the select indices.
     */
    var m_json: ProductJsonOutput? = null
    /**
     * A null value after onInit means a brand-new product. The save click either creates the model
     * or overwrites fields on this same instance.
     */
    var productBean: CreateOrEditProductModel? = null
    var enterpriseType = "1"
    /**
     * Labels of the level currently shown in the popup. It is rebuilt just before each selectOrder
     * call, and the item click reads it by position.
     */
    private val mList = arrayListOf<String>()
    /**
     * The same list object is handed to every SaleTypeView this screen creates.
     */
    val mUnitList = mutableListOf<String>()
    /**
     * Holds one SaleType per row in ll_sale_type_view. Rows and entries are added and removed
     * together, and the save click sends this list as saleTypes.
     */
    val mSaleTypeList = mutableListOf<SaleType>()

    //之前选择的下标
    var select0: Int? = -1
    var select1: Int? = -1
    var select2: Int? = -1

    //true 为新建 false 编辑
    private var isNewProduct: Boolean? = true

    /**
     * Read from the intent. When it is true and a bean was passed, the fields are prefilled from
     * the bean, but the screen is treated as a new product.
     */
    private var isQZNewProduct: Boolean? = false
    override fun getLayoutId() = R.layout.activity_add_and_modify_goods


    companion object {
        /**
         * The screen is opened only when context is an Activity, so the result can return under
         * the request code passed in. For any other context the as? cast yields null and nothing
         * starts. itemID is added as an extra only when it is non-null.
         */
        fun start(
            context: Context,
            productBean: CreateOrEditProductModel?,
            code: Int,
            isQZNewProduct: Boolean? = false,
            itemID: String? = null
        ) {
            val intent = Intent(context, AddAndModifyGoodsActivity::class.java)
            intent.putExtra("ProductBean", productBean)
            intent.putExtra("isQZNewProduct", isQZNewProduct)
            itemID?.apply {
                intent.putExtra("itemID", itemID)
            }
            (context as? Activity)?.startActivityForResult(intent, code)
        }
    }

    /**
     * onInit dereferences mTitleView with !!, so this callback must have run before onInit.
     */
    override fun customTitleView(titleView: TitleView) {
        this.mTitleView = titleView
        titleView.setRightText("保存")
        titleView.setRightTextStyle(TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND, getColor(R.color.theme))
        // Checks run in order (middle name, then category levels one to three), and the first
        // failure shows a toast and stops the save.
        titleView.setOnRightTextClickListener {
            val name=findViewById<EditText>(R.id.etMidName).text.toString()
            if (name.isEmpty()) {
                ZKToastUtils.showShort("请输入商品名称")
                findViewById<EditText>(R.id.etMidName).isFocusable = true
                findViewById<EditText>(R.id.etMidName).requestFocus()
                // Setting the text fires the etMidName watcher, which on empty text shows etName
                // again and moves focus there.
                findViewById<EditText>(R.id.etMidName).setText("")
                return@setOnRightTextClickListener
            }
            val step0=findViewById<TextView>(R.id.tv_select_step0).text.toString()
            if (step0.isEmpty()) {
                ZKToastUtils.showShort("请选择一级分类")
                return@setOnRightTextClickListener
            }
            val step1=findViewById<TextView>(R.id.tv_select_step1).text.toString()
            if (step1.isEmpty()) {
                ZKToastUtils.showShort("请选择二级分类")
                return@setOnRightTextClickListener
            }
            val step2=findViewById<TextView>(R.id.tv_select_step2).text.toString()
            if (step2.isEmpty()) {
                ZKToastUtils.showShort("请选择三级分类")
                return@setOnRightTextClickListener
            }
            // The stored name joins the three fields with no separator, e.g. "Fresh" + "Apple" +
            // "500g" gives "FreshApple500g".
            if (productBean==null){
                productBean = CreateOrEditProductModel(findViewById<EditText>(R.id.etFitstName).text.toString()+findViewById<EditText>(R.id.etMidName).text.toString()+findViewById<EditText>(R.id.etLastName).text.toString())
            }else{
                productBean?.goodsName=findViewById<EditText>(R.id.etFitstName).text.toString()+findViewById<EditText>(R.id.etMidName).text.toString()+findViewById<EditText>(R.id.etLastName).text.toString()
            }
            val llSaleType = findViewById<LinearLayout>(R.id.ll_sale_type_view)

            // allViews covers every descendant of the container, and filterIsInstance keeps only
            // the sale-type rows. The first row whose getValue returns false aborts the save
            // before any request is sent.
            val map=llSaleType.allViews.filterIsInstance<SaleTypeView>()
            for (v in map){
                if (!v.getValue(PackingMinUnitSetter(this@AddAndModifyGoodsActivity))) return@setOnRightTextClickListener
            }
            productBean?.productTypeTitle1 = findViewById<TextView>(R.id.tv_select_step0).text.toString()
            productBean?.productTypeTitle2 = findViewById<TextView>(R.id.tv_select_step1).text.toString()
            productBean?.productTypeTitle3 = findViewById<TextView>(R.id.tv_select_step2).text.toString()
            // In edit mode the indices start at -1, so the ids already in productBean stay unless
            // the user picks again. Re-picking level 0 clears the lower labels, and validation
            // then forces levels 1 and 2 to be picked before a save can go through.
            if (select0 != -1) {
                // For example, select0 = 2 takes the id of m_json.a[2].
                productBean?.productId1 =m_json?.a?.get(select0!!)?.id?.toLong()
            }
            if (select1 != -1) {
                productBean?.productId2 =m_json?.a?.get(select0!!)?.child?.get(select1!!)?.id?.toLong()
            }
            if (select2 != -1) {
                productBean?.productId3 =m_json?.a?.get(select0!!)?.child?.get(select1!!)?.child?.get(select2!!)?.id?.toLong()
            }
            productBean?.goodsContent = findViewById<EditText>(R.id.et_describe).text.toString()
            // Assigns the live list rather than a snapshot.
            productBean?.saleTypes=mSaleTypeList
            // The outcome arrives through the bool observer registered in initViewObservable.
            if (isNewProduct == true) {
                viewModel?.productCreateModel(productBean)
            } else {
                viewModel?.productEditModel(productBean)
            }
        }


    }

    override fun initVariableId(): Int = BR.viewModel

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Units are requested before the extras are read. The result is handled by the
        // mutbaleString observer.
        viewModel.getUnitsModle()

        productBean= intent.getParcelableExtra<CreateOrEditProductModel>("ProductBean")
        isQZNewProduct = intent.getBooleanExtra("isQZNewProduct", false)
        // New product: the bottom area stays hidden, and a single empty sale-type row is added
        // whose removal callback does nothing.
        if (productBean == null) { //新建商品
            //分组 新增 不显示，不可选择，默认为一个分组
            isNewProduct = true
            mTitleView!!.setTitle("新增货品")
            findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = View.GONE
            val saleType = SaleType()
            mSaleTypeList.add(saleType)
            findViewById<LinearLayout>(R.id.ll_sale_type_view).addView(
                SaleTypeView(mActivity, mUnitList, false, saleType, false, productBean?.packingMinUnit) {
                }
            )
        } else { //编辑
            isNewProduct = false
            mTitleView!!.setTitle("编辑货品")
            findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = View.VISIBLE
            // Prefilled-but-new case: the blank SaleType row is added before the loop below
            // appends the bean's own sale types. The list therefore starts with an extra empty
            // entry.
            if (isQZNewProduct == true){
                mTitleView!!.setTitle("新增货品")
                isNewProduct = true
                findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = View.GONE
                val saleType = SaleType()
                mSaleTypeList.add(saleType)
                findViewById<LinearLayout>(R.id.ll_sale_type_view).addView(
                    SaleTypeView(mActivity, mUnitList, false, saleType, false, productBean?.packingMinUnit) {
                    }
                )
            }
            findViewById<EditText>(R.id.etName).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_goodsName).visibility=View.VISIBLE
            findViewById<EditText>(R.id.etName).setText(productBean?.goodsName)
            // When the stored name contains the level-3 title, it is split around that title. For
            // example, "FreshApple500g" with title "Apple" gives first "Fresh", middle "Apple" and
            // last "500g". substringBefore and substringAfter use the first occurrence.
            val checkFirst:Boolean=productBean?.goodsName?.contains(productBean?.productTypeTitle3.toString()) == true

            if (checkFirst){
                findViewById<EditText>(R.id.etFitstName).setText(productBean?.goodsName?.substringBefore(productBean?.productTypeTitle3.toString()))
                findViewById<EditText>(R.id.etLastName).setText(productBean?.goodsName?.substringAfter(productBean?.productTypeTitle3.toString()))
                findViewById<EditText>(R.id.etMidName).setText(productBean?.productTypeTitle3.toString())
            }else{
                findViewById<EditText>(R.id.etMidName).setText(productBean?.goodsName)
            }
            findViewById<TextView>(R.id.tv_select_step0).text = productBean?.productTypeTitle1.toString()
            findViewById<TextView>(R.id.tv_select_step1).text = productBean?.productTypeTitle2.toString()
            findViewById<TextView>(R.id.tv_select_step2).text = productBean?.productTypeTitle3.toString()
            // The first stored sale type gets no removal action. Every later row removes both its
            // view and its list entry, keeping the two in step.
            productBean?.saleTypes?.forEachIndexed { index, saleType ->
                if (index==0){
                    mSaleTypeList.add(saleType)
                    findViewById<LinearLayout>(R.id.ll_sale_type_view).addView(
                        SaleTypeView(mActivity, mUnitList, false, saleType,true, productBean?.packingMinUnit) {
                        }
                    )
                }else{
                    mSaleTypeList.add(saleType)
                    findViewById<LinearLayout>(R.id.ll_sale_type_view).addView(
                        SaleTypeView(mActivity, mUnitList, true, saleType, true, productBean?.packingMinUnit) {view->
                            findViewById<LinearLayout>(R.id.ll_sale_type_view).removeView(view)
                            mSaleTypeList.remove(saleType)
                        }
                    )
                }

            }


            findViewById<EditText>(R.id.et_describe).setText(productBean?.goodsContent)

        }
        viewModel.allTypes()

        listPopupWindow=ListPopupWindow(this)


            // Typing anything into etName swaps to the three-part name row. The text is copied
            // into etMidName, which takes focus with the keyboard shown and the caret at the end.
            findViewById<EditText>(R.id.etName).addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    ZKLog.d("  ------  "+s)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    ZKLog.d("  ------  "+s)
                }

                override fun afterTextChanged(s: Editable) {
                    ZKLog.d("  ------  "+s)
                    if (s.isNotEmpty()){
                        findViewById<LinearLayout>(R.id.ll_goodsName).visibility=View.VISIBLE
                        findViewById<EditText>(R.id.etName).visibility=View.GONE
                        findViewById<EditText>(R.id.etMidName).setText(findViewById<EditText>(R.id.etName).text.toString())
                        findViewById<EditText>(R.id.etMidName)?.requestFocus()
                        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(findViewById<EditText>(R.id.etMidName),InputMethodManager.SHOW_IMPLICIT)
                        findViewById<EditText>(R.id.etMidName).setSelection(findViewById<EditText>(R.id.etMidName).text.length);
                    }
                }

            })
            // Done with non-empty text requests category suggestions. The listener returns true
            // only for Done, so other actions keep their default handling.
            findViewById<EditText>(R.id.etMidName).setOnEditorActionListener { _, actionId, _ ->
                var flag = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val temp = findViewById<EditText>(R.id.etMidName).text.toString()
                    if (temp.isNotEmpty())
                        viewModel.getSuggestTypesModel(temp)
                    flag = true
                }
                flag
            }
            // Clearing the middle name swaps back to the single etName field. The setText("") call
            // fires etName's watcher, but its empty text takes no branch, so the two watchers do
            // not loop.
            findViewById<EditText>(R.id.etMidName).addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    ZKLog.d("  ------  "+s)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    ZKLog.d("  ------  "+s)
                }

                override fun afterTextChanged(s: Editable) {
                    ZKLog.d("  ------  "+s)
                    if (s.isEmpty()){
                        findViewById<EditText>(R.id.etName).visibility=View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_goodsName).visibility=View.GONE
                        findViewById<EditText>(R.id.etName).setText("")
                        findViewById<EditText>(R.id.etName)?.requestFocus()
                        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(findViewById<EditText>(R.id.etName),InputMethodManager.SHOW_IMPLICIT)
                    }
                }

            })
            findViewById<EditText>(R.id.et_describe).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    ZKLog.d("  ------  "+s)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    ZKLog.d("  ------  "+s)
                }

                override fun afterTextChanged(s: Editable) {
                    ZKLog.d("  ------  "+s)
                    // The 40-character limit is only displayed, not enforced. For example, 45
                    // characters shows "(45/40)" plus the over-limit note in red.
                    if (s.length <= 40) {
                        findViewById<TextView>(R.id.tv_describe_count).text = "(" + s.length + "/40)"
                        findViewById<TextView>(R.id.tv_describe_count).setTextColor(Color.parseColor("#B5B6BA"))
                    } else {
                        findViewById<TextView>(R.id.tv_describe_count).text = "(" + s.length + "/40)（超出40字）"
                        findViewById<TextView>(R.id.tv_describe_count).setTextColor(Color.RED)
                    }
                }
            })



        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // Suggestion rows bind SuggestionTypeModel items, and taps on tvFM go to
        // SuggestionTypeSelector.
        findViewById<RecyclerView>(R.id.recyclerView).linear(RecyclerView.VERTICAL).setup {
            addType<SuggestionTypeModel>(R.layout.item_suggest_class)
            onBind(SuggestionTypeBinder)
            onClick(R.id.tvFM, block = SuggestionTypeSelector(this@AddAndModifyGoodsActivity))
        }

        // A row added here is always removable, and its callback drops the view and its SaleType
        // together.
        findViewById<LinearLayout>(R.id.ll_add_sale_type).singleClick {
            SaleType().let {saleType->
                mSaleTypeList.add(saleType)
                findViewById<LinearLayout>(R.id.ll_sale_type_view).addView(
                    SaleTypeView(mActivity, mUnitList, true, saleType, false) {view->
                        findViewById<LinearLayout>(R.id.ll_sale_type_view).removeView(view)
                        mSaleTypeList.remove(saleType)
                    }
                )
            }

        }
        // Level 0 rebuilds mList from the top of the tree. A null value label throws at value!!.
        findViewById<TextView>(R.id.tv_select_step0).singleClick {
            mList.clear()
            m_json?.a?.forEach { m ->
                mList.add(m.value!!)
            }
            selectOrder(findViewById(R.id.tv_select_step0),0)
            listPopupWindow?.show()
        }
        // Opens only after a level-0 pick in this session. In edit mode, select0 stays -1 until
        // the user re-picks level 0.
        findViewById<TextView>(R.id.tv_select_step1).singleClick {
            if (select0 != -1) {
                mList.clear()
                m_json?.a?.get(select0!!)?.child?.forEach { m ->
                    mList.add(m.value!!)
                }
                selectOrder(findViewById<TextView>(R.id.tv_select_step1),1)
                listPopupWindow?.show()
            }
        }
        // Needs both higher levels picked, because the child list is reached through select0 and
        // select1.
        findViewById<TextView>(R.id.tv_select_step2).singleClick {
            if (select0 != -1 && select1 != -1) {
                mList.clear()
                m_json?.a?.get(select0!!)?.child?.get(select1!!)?.child?.forEach { m ->
                    mList.add(m.value!!)
                }
                selectOrder(findViewById<TextView>(R.id.tv_select_step2),2)
                listPopupWindow?.show()
            }
        }
        findViewById<TextView>(R.id.tv_other).singleClick {
            findViewById<LinearLayout>(R.id.ll_mid_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_mid_class).visibility = View.VISIBLE
        }
        //删除货品
        findViewById<AppCompatTextView>(R.id.tvDelete_goods).singleClick {
            DialogUtils.exitDialog(mActivity, "确认删除该货品？", block = DeleteProductCallback(this))

        }

        //停用货品
        findViewById<AppCompatTextView>(R.id.tvStopGoods).singleClick {
            // An existing item is sent offline through OfflineProductCallback. For a new item, the
            // screen closes with RESULT_OK and no request is made.
            DialogUtils.exitDialog(mActivity, "确认停用该货品？") {
                // An existing item is taken offline and closes when the request succeeds.
                when (isNewProduct) {
                    false -> OfflineProductCallback(this)(it)
                    else -> {//新建数据：
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

        }
    }

    /**
     * Builds a fresh adapter over mList on each call and highlights the row whose label matches
     * the anchor's current text. index decides which select fields the item click updates.
     * textview1, when given, receives the same label as textview.
     */
    private fun selectOrder(textview: TextView?, index: Int? = -1, textview1: TextView? = null) {

        val adapter = PopWindowAdapter(this, mList)
        listPopupWindow?.apply {
            this.setAdapter(adapter)
            this.anchorView = textview
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.isModal = true
            adapter.setSelectedPosition(textview?.text.toString())
            this.setOnItemClickListener { _, _, pos, _ ->
                when (index) {
                    0 -> {
                        // Lower indices and labels are cleared because their lists depend on the
                        // parent index.
                        select0 = pos
                        select1 = -1
                        select2 = -1
                        findViewById<TextView>(R.id.tv_select_step1).text = ""
                        findViewById<TextView>(R.id.tv_select_step2).text = ""
                    }

                    1 -> {
                        select1 = pos
                        select2 = -1
                        findViewById<TextView>(R.id.tv_select_step2).text = ""
                    }

                    2 -> {
                        select2 = pos
                        findViewById<EditText>(R.id.etName).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ll_goodsName).visibility = View.VISIBLE
                        // When the middle name contains the picked label but is not equal to it,
                        // the name is split around the label. For example, middle "FreshApple500g"
                        // and pick "Apple" give first "Fresh", middle "Apple" and last "500g".
                        // Otherwise only the middle field is replaced.
                        if (findViewById<EditText>(R.id.etMidName).text.toString() != mList[pos] && findViewById<EditText>(R.id.etMidName).text.toString().contains(mList[pos])) {
                            findViewById<EditText>(R.id.etFitstName).setText(findViewById<EditText>(R.id.etMidName).text.toString().substringBefore(mList[pos]))
                            findViewById<EditText>(R.id.etLastName).setText(findViewById<EditText>(R.id.etMidName).text.toString().substringAfter(mList[pos]))
                            findViewById<EditText>(R.id.etMidName).setText(mList[pos])

                        }else{
                            findViewById<EditText>(R.id.etMidName).setText(mList[pos])
                        }
                    }
                }
                // The label is written after the indices are updated, so the highlight set next
                // matches the new choice.
                textview?.text = mList[pos]
                textview1?.text = mList[pos]

                adapter.setSelectedPosition(textview?.text.toString())
                this.dismiss()
            }
        }
    }

    /**
     * Each observed state routes success to a handler built with this activity and failure to a
     * toast object.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            observeState(state = suggestionData, onBlock = {
                onSuccess(SuggestionListHandler(this@AddAndModifyGoodsActivity))
                onFailed(SuggestionErrorToast)
            })
            observeState(state = mutbaleString, onBlock = {
                onSuccess(UnitListHandler(this@AddAndModifyGoodsActivity))
                onFailed(UnitListErrorToast)
            })
            observeState(state = productJsonOutput, onBlock = {
                onSuccess(ProductJsonObserver(this@AddAndModifyGoodsActivity, this))
                onFailed(ProductDetailErrorToast)
            })
            // A successful save, delete or stop closes the screen with RESULT_OK.
            observeState(state = bool, onBlock = {
                onSuccess(SaveSuccessHandler(this@AddAndModifyGoodsActivity))
                onFailed(SaveErrorToast)
            })
        }

    }

    /**
     * On ACTION_DOWN outside the focused EditText, the keyboard is hidden and focus is cleared. If
     * that view's tag is "etMidName" and it holds text, suggestions are requested. The tag check
     * works only when the layout sets that tag. Every event still goes through normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                v.clearFocus()
                when (v.tag?.toString()) {
                    "etMidName" -> {
                        if (findViewById<EditText>(R.id.etMidName).text.toString().isNotEmpty())
                            viewModel.getSuggestTypesModel(productName = findViewById<EditText>(R.id.etMidName).text.toString())
                    }

                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Compares the touch point with the view's window-relative bounds using strict inequalities,
     * so a tap exactly on an edge counts as outside. For example, a field with left 100 and width
     * 200 treats x 150 as inside and x 100 as outside. A null or non-EditText view returns false.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }
}
