/*
 * Builds one editable sale-type row for a goods form and writes its choices back into the SaleType
 * passed in. The radio buttons pick a mode: 1 sells by a chosen unit, 2 sets a packing capacity,
 * and 3 sets a step length. Each mode's handler shows or hides rows, fixes unit labels and records
 * the mode in saleType. Unit pickers share one ListPopupWindow filled from mUnitList. Picks made
 * with index 0 are broadcast on the "unit" LiveEventBus channel, so every attached instance, and
 * the file-level STATIC_VAR and STATIC_MinUnit, follow the last minimum unit. getValue must be
 * called last: it validates the inputs and then stores them.
 */
package com.cylevik.dnp.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvelix.dnp.R
import com.cylevik.dnp.adapter.PopWindowAdapter
import com.cylevik.dnp.bean.SaleType
import com.cylevik.dnp.utils.DecimalDigitsInputFilter
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import kotlinx.android.synthetic.main.item_add_and_modify_goods.view.*

var STATIC_VAR="斤"
/**
 * Like STATIC_VAR above, this is shared by every SaleTypeView. unitObserver and edit mode set it,
 * and modes 2 and 3 copy it into tv_guige_unit1.
 */
var STATIC_MinUnit="斤"

/**
 * delete shows tv_delete and hides radio1, edit prefills the row from mSaleType, and block
 * receives this view when tv_delete is clicked.
 */
class SaleTypeView(
    context: Context,
    mUnitList: List<String>,
    delete:Boolean,
    private var mSaleType: SaleType? = null,
    edit:Boolean = false,
    val packingMinUnit: String? = null,
    private val block: (SaleTypeView) -> Unit

) : RelativeLayout(context) {

    /**
     * It is refilled from mUnitList before each popup opens, and the adapter reads this same list,
     * so the index in the item listener picks the matching unit.
     */
    internal val mList = ArrayList<String>()

    private var mValueStr: String = "0"

    private var m_onMyNextClick: (() -> Unit)? = null
    private var m_onMyInputChange: ((String) -> Unit)? = null
    private var m_onMySurePrint: (() -> Unit)? = null

    /**
     * One popup serves every picker; selectOrder replaces its adapter, anchor and listener, so
     * only the picker opened last is live.
     */
    internal var listPopupWindow: ListPopupWindow? = ListPopupWindow(context)

    /**
     * Runs in every attached instance for each post on "unit", including posts made by this
     * instance.
     */
    private val unitObserver = Observer<String> {
        tv_guige_unit1.text = it
        STATIC_MinUnit = it

        //售卖单位类型为售卖按斤
        if (mSaleType?.saleType == 1L) {
            // The sell unit follows the broadcast only in mode 1; in modes 2 and 3 it stays fixed.
            tv_sell_unit.text = it
            STATIC_VAR = tv_sell_unit.text.toString()
        }
    }

    init {
        // The synthetic view properties used below resolve against this inflated layout, so
        // inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.item_add_and_modify_goods, this)

        // Mode 1 resets the sell unit to "斤" and makes it pickable. STATIC_VAR keeps that text so
        // that mode 3 can restore it.
        val SellUnitModeClick:(RadioButton) ->Unit = {
            radio1.setTextColor(resources.getColor(R.color.theme))
            radio2.setTextColor(Color.BLACK)
            radio3.setTextColor(Color.BLACK)
            //规格布局
            ll_guige.visibility = View.GONE
            //计价单位布局
            ll_unit.visibility = View.GONE

            //售卖单位可点击
            tv_sell_unit.isEnabled = true

            //符号可见
            iv_sell_image.visibility = View.VISIBLE

            //售卖按斤
            tv_sell_unit.text = "斤"

            mSaleType?.saleType = 1

            STATIC_VAR = tv_sell_unit.text.toString()
        }
        radio1.singleClick(block = SellUnitModeClick)

        // Mode 2 fixes both tv_guige_unit2 and tv_sell_unit to "件" and rebinds tv_guige_unit1 to a
        // picker.
        val SpecUnitModeClick:(RadioButton) ->Unit = {
            radio1.setTextColor(Color.BLACK)
            radio2.setTextColor(resources.getColor(R.color.theme))
            radio3.setTextColor(Color.BLACK)
            //规格布局
            ll_guige.visibility = View.VISIBLE
            //计价单位布局
            ll_unit.visibility = View.VISIBLE


            tv_guige_unit2.setText("件")
            tv_sell_unit.setText("件")
            tv_guige_unit1.setText(STATIC_MinUnit)


            tv_guige_unit2.isEnabled = false
            tv_sell_unit.isEnabled = false

            //符号不可见
            iv_guige_iamge2.visibility = View.GONE
            iv_sell_image.visibility = View.GONE

            tv_guige_unit1.singleClick {
                mList.clear()
                for(s in mUnitList){
                    mList.add(s)
                }
                // Index 0 means this pick is broadcast, so unitObserver also updates
                // STATIC_MinUnit.
                selectOrder(it,0)
                listPopupWindow?.show()
            }

            mSaleType?.saleType = 2

        }
        radio2.singleClick(block = SpecUnitModeClick)

        // Mode 3 is like mode 2, but it restores the sell unit from STATIC_VAR instead of "件".
        val NumberUnitModeClick:(RadioButton) ->Unit = {
            radio1.setTextColor(Color.BLACK)
            radio2.setTextColor(Color.BLACK)
            radio3.setTextColor(resources.getColor(R.color.theme))
            //规格表单可见
            ll_guige.visibility = View.VISIBLE
            //计价单位布局
            ll_unit.visibility = View.VISIBLE

            tv_number_unit.setText("件")
            tv_guige_unit2.setText("件")
            tv_sell_unit.setText(STATIC_VAR)
            tv_guige_unit1.setText(STATIC_MinUnit)


            tv_guige_unit2.isEnabled = false
            tv_sell_unit.isEnabled = false

            //符号不可见
            iv_guige_iamge2.visibility = View.GONE
            iv_sell_image.visibility = View.GONE

            tv_guige_unit1.singleClick {
                mList.clear()
                for (s in mUnitList) {
                    mList.add(s)
                }
                // Besides broadcasting, the pick is copied straight into tv_sell_unit, because
                // unitObserver updates that field only for saleType 1.
                selectOrder(it, 0, tv_sell_unit)
                listPopupWindow?.show()
            }

            mSaleType?.saleType = 3

        }
        radio3.singleClick(block = NumberUnitModeClick)

        // A sell-unit pick is broadcast (index 0) and also copied into tv_guige_unit2.
        tv_sell_unit.singleClick {

            mList.clear()
            for (s in mUnitList) {
                mList.add(s)
            }

            selectOrder(it,0,tv_guige_unit2)
            listPopupWindow?.show()

        }

        tv_guige_unit2.singleClick {

            mList.clear()
            for (s in mUnitList) {
                mList.add(s)
            }

            // Index -1 means this pick is not broadcast; the chosen unit is mirrored into
            // tv_sell_unit.
            selectOrder(it,-1,tv_sell_unit)
            listPopupWindow?.show()

        }

        tv_number_unit.singleClick {

            mList.clear()
            for (s in mUnitList) {
                mList.add(s)
            }
            // saleType is a Long, hence 2L. In mode 2 the number unit also becomes the sell unit;
            // otherwise only tv_guige_unit2 follows it.
            if (mSaleType?.saleType == 2L) {
                selectOrder(it, -1, tv_guige_unit2, tv_sell_unit)
            }else{
                selectOrder(it,-1,tv_guige_unit2)
            }
            listPopupWindow?.show()

        }


        // onAttachedToWindow removes and re-adds this observer, so attaching keeps a single
        // registration.
        LiveEventBus.get("unit",String::class.java).observeForever(unitObserver)

        tv_delete.singleClick(block = {
            this.block(this)
        })

        if(edit){
            tv_sell_input.setText(mSaleType?.salePrice.toString())

            // For saleType 0 or 1 only the saved price unit is restored; no radio click runs.
            if (mSaleType?.saleType?.toInt() == 1||mSaleType?.saleType?.toInt() == 0) {

                tv_sell_unit.text = mSaleType?.goodsPriceUnit

                STATIC_VAR = tv_sell_unit.text.toString()

            }
            if (mSaleType?.saleType?.toInt() == 2) {
                radio1.setTextColor(Color.BLACK)
                radio2.setTextColor(resources.getColor(R.color.theme))
                radio3.setTextColor(Color.BLACK)
                // performClick runs the mode-2 handler first, which writes the "件" defaults, so
                // the saved values below must come after it to overwrite them.
                radio2.performClick()
                //规格表单可见
                ll_guige.visibility = View.VISIBLE
                //计价单位布局
                ll_unit.visibility = View.VISIBLE
                tv_sell_unit.text = mSaleType?.goodsPriceUnit
                tv_guige_unit2.text = mSaleType?.goodsUnit
                tv_number_unit.text = mSaleType?.goodsUnit

                // The minimum unit comes from the packingMinUnit argument, not from mSaleType.
                tv_guige_unit1.setText(packingMinUnit)
                STATIC_MinUnit = tv_guige_unit1.text.toString()


                tv_guige_input.setText(mSaleType?.packingCapacity.toString())
                tv_guige_unit2.isEnabled = false
                tv_sell_unit.isEnabled = false

                iv_guige_iamge2.visibility = View.GONE
                iv_sell_image.visibility = View.GONE

            }

            if(mSaleType?.saleType?.toInt()==3){
                radio1.setTextColor(Color.BLACK)
                radio2.setTextColor(Color.BLACK)
                radio3.setTextColor(resources.getColor(R.color.theme))
                // The order is the same as for mode 2: the handler first, then the saved step
                // length and units.
                radio3.performClick()
                //规格表单可见
                ll_guige.visibility = View.VISIBLE
                //计价单位布局
                ll_unit.visibility = View.VISIBLE
                tv_guige_unit2.text = mSaleType?.goodsUnit
                tv_number_unit.text = mSaleType?.goodsUnit
                tv_guige_input.setText(mSaleType?.stepLength.toString())
                tv_sell_unit.text = mSaleType?.goodsPriceUnit

                tv_guige_unit1.setText(packingMinUnit)
                STATIC_MinUnit = tv_guige_unit1.text.toString()


                tv_guige_unit2.isEnabled = false
                tv_sell_unit.isEnabled = false

                iv_guige_iamge2.visibility = View.GONE
                iv_sell_image.visibility = View.GONE

            }

            //计价单位为 XX(元/XX)
            if (mSaleType?.goodsPriceUnit?.contains("元") == true) {
                tv_sell_unit.text = mSaleType?.goodsPriceUnit
                tv_sell_input.setText(mSaleType?.salePrice.toString())
                tv_sell_input.isFocusable = true
                tv_sell_input.requestFocus()

            }

            // Rows that can be deleted hide radio1, so they cannot be switched to mode 1.
            if(!delete){
                tv_delete.visibility = GONE

            }else{
                tv_delete.visibility = VISIBLE
                radio1.isEnabled = false
                radio1.visibility = View.GONE
            }

        }else
            if(!delete){
                tv_delete.visibility = GONE
                radio1.performClick()


            }else{
                tv_delete.visibility = VISIBLE
                radio1.isEnabled = false
                radio1.visibility = View.GONE
                radio2.performClick()

            }
        tv_sell_input.filters = arrayOf(DecimalDigitsInputFilter(2))
        tv_guige_input.filters = arrayOf(DecimalDigitsInputFilter(2))
    }

    // Returns false and focuses the first required field that is empty or not a number; nothing
    // is written then. This block parameter shadows the constructor's block. If mSaleType is null,
    // nothing is stored but true is still returned.
    fun getValue(block: (String) -> Unit):Boolean {

        // Blank text or a lone "." gives null here, so the check fails and the value is not
        // stored.
        if (tv_sell_input.text.toString().toDoubleOrNull() == null) {
            ZKToastUtils.showShort("请输入价格")
            tv_sell_input.isFocusable = true
            tv_sell_input.requestFocus()
            return false
        }
        // Modes 2 and 3 both require tv_guige_input and differ only in the toast text; mode 1
        // ignores that field.
        if (radio2.isChecked) {
            if (tv_guige_input.text.toString().toDoubleOrNull() == null) {
                ZKToastUtils.showShort("请输入规格数量")
                tv_guige_input.isFocusable = true
                tv_guige_input.requestFocus()
                return false
            }

        }
        if (radio3.isChecked) {
            if (tv_guige_input.text.toString().toDoubleOrNull() == null) {
                ZKToastUtils.showShort("请输入包装数量")
                tv_guige_input.isFocusable = true
                tv_guige_input.requestFocus()
                return false
            }

        }
        mSaleType?.salePrice = tv_sell_input.text.toString().toDouble()
        // In mode 1 both units take the sell unit, stepLength and packingCapacity are 1.0, and
        // block receives the sell unit.
        if (radio1.isChecked) {
            mSaleType?.goodsUnit = tv_sell_unit.text.toString()
            mSaleType?.goodsPriceUnit = tv_sell_unit.text.toString()
            mSaleType?.stepLength = 1.0
            mSaleType?.packingCapacity = mSaleType?.stepLength
            block(tv_sell_unit.text.toString())

        }
        // In mode 2 the input is the packing capacity, so "12" stores packingCapacity 12.0 with
        // stepLength 1.0; block receives the minimum unit.
        if (radio2.isChecked) {

            mSaleType?.goodsUnit = tv_guige_unit2.text.toString()
            mSaleType?.goodsPriceUnit = tv_sell_unit.text.toString()
            mSaleType?.packingCapacity = tv_guige_input.text.toString().toDouble()
            mSaleType?.stepLength = 1.0
            block(tv_guige_unit1.text.toString())

        }
        // In mode 3 the input is the step, and packingCapacity copies it: "0.5" stores 0.5 in
        // both.
        if (radio3.isChecked) {
            mSaleType?.goodsUnit = tv_guige_unit2.text.toString()
            mSaleType?.goodsPriceUnit = tv_sell_unit.text.toString()
            mSaleType?.stepLength = tv_guige_input.text.toString().toDouble()
            mSaleType?.packingCapacity = mSaleType?.stepLength
            block(tv_guige_unit1.text.toString())

        }

        return true
    }
    /**
     * index 0 broadcasts the pick on "unit"; any other value, including null, does not. textview1
     * and textview2, when given, receive the same text.
     */
    private fun selectOrder(textview: TextView?, index: Int? = -1,textview1:TextView? = null,textview2:TextView? = null) {

        // A fresh adapter over the current mList is built on every open.
        val adapter = PopWindowAdapter(context, mList)

        listPopupWindow?.setAdapter(adapter)
        listPopupWindow?.anchorView = textview
        listPopupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow?.isModal = true
        // The current entry is marked by its text, so the highlight follows whatever the field
        // shows now.
        adapter.setSelectedPosition(textview?.text.toString())
        listPopupWindow?.setOnItemClickListener { adapterView, view, i, l ->

            if (index == 0) {
                // Posting also reaches this view's own unitObserver, which sets tv_guige_unit1 and
                // STATIC_MinUnit.
                LiveEventBus.get<String>("unit").post(mList[i])
            }

            textview?.text = mList[i]
            textview1?.text = mList[i]
            textview2?.text = mList[i]

            adapter.setSelectedPosition(textview?.text.toString())
            listPopupWindow?.dismiss()
        }
    }

    /**
     * Removing first means an observer already added in init is not added twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LiveEventBus.get("unit",String::class.java).removeObserver(unitObserver)
        LiveEventBus.get("unit",String::class.java).observeForever(unitObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer is removed here to stop a
     * detached view from receiving updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventBus.get("unit",String::class.java).removeObserver(unitObserver)
        println("View销毁了")
    }
}
