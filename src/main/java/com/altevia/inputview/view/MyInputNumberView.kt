/*
 * A numeric keypad view that builds a decimal number string as the user presses digit, point and
 * delete buttons, playing a sound clip for most keys. Each keypad edit goes through
 * updateValueText, which keeps at most two decimal places and eight characters and then passes the
 * value to the callback registered through the two-argument serTextValue. The view shows no value
 * itself, so the host needs that callback to display it. getNextcall connects the next and print
 * buttons to host callbacks and relabels them. All handlers share one piece of state, the
 * mValueStr string.
 */
package com.altevia.inputview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.altevia.inputview.R
import com.norlafen.mediaplaylib.MediaPlayerUtils

/**
 * The only constructor takes an AttributeSet, so the view is meant to be inflated from XML.
 */
class MyInputNumberView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Current entry; the starting "0" is a placeholder that the digit handlers replace rather than
     * append to.
     */
    private var mValueStr: String? = "0"
    /**
     * Receives the trimmed value after each edit and is set only by the two-argument serTextValue.
     */
    private var m_onMyInputChange: ((input: String) -> Unit)? = null
    private var m_onMySurePrint: (() -> Unit)? = null
    private var m_onMyNextClick: (() -> Unit)? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_myinputnumber, this)
        // inflate with a parent attaches the layout to this view and returns it, so the button
        // lookups search this layout.
        setUpEvent(view!!)
    }

    //视图从窗口移除
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        println("View销毁了")
    }

    //设置输入值
    public fun serTextValue(text: String? = null) {
        //参数值不合法则 显示默认"0"
        mValueStr = text;
        // A parseable text is stored as given, with no trimming and no callback; only a null or
        // unparseable text becomes "0" and is announced, e.g. "abc" gives "0".
        if (text?.toFloatOrNull() == null) {
            mValueStr = "0"
            updateValueText()
        }
    }

    //自定义onInputChange接口
    public fun serTextValue(text: String?, block: (input: String) -> Unit) {
        //参数值不合法则 显示默认"0"
        m_onMyInputChange = block;
        // The block is stored first so the "0" notification below already reaches it.
        mValueStr = text;
        if (text?.toFloatOrNull() == null) {
            mValueStr = "0"
            updateValueText()
        }else{
            // A parseable text is dropped and the value left empty, so the next key starts a new
            // number: after "12.5", pressing 3 gives "3" and pressing the point gives "0.".
            mValueStr = ""
        }
    }

    // 设置下一项与打印按钮的点击回调, 并设置按钮文字
    public fun getNextcall(block: () -> Unit, block1: () -> Unit, nextStr: String = "下一项", printStr: String? = null) {
        // The next label is always set, to nextStr or its default; the print label changes only
        // when printStr is given.
        m_onMyNextClick = block
        m_onMySurePrint = block1
        findViewById<Button>(R.id.next).setText(nextStr)
        if(printStr != null){
            findViewById<Button>(R.id.print).setText(printStr)
        }
    }

    /**
     * Every digit button follows the same rule and differs only in button id, sound and appended
     * character.
     */
    private fun setUpEvent(myKeyBord: View) {
        myKeyBord.apply {
            findViewById<Button>(R.id.zero).setOnClickListener {  //Button点击监听事件
                playerMedia(R.raw.num0)
                // A lone "0" is replaced, so 5 on "0" gives "5", not "05". The length check runs
                // first, so toInt only sees single-character strings.
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) { //当前值仅为"0"时直接替换
                    mValueStr="0"
                    updateValueText()
                    return@setOnClickListener
                }
                // Otherwise the digit is appended, e.g. "12" becomes "120", and updateValueText
                // then trims the result.
                mValueStr += "0"
                updateValueText()
            }

            findViewById<Button>(R.id.one).setOnClickListener {
                playerMedia(R.raw.num1)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="1"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "1"
                updateValueText()
            }

            findViewById<Button>(R.id.two).setOnClickListener {
                playerMedia(R.raw.num2)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="2"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "2"
                updateValueText()
            }

            findViewById<Button>(R.id.three).setOnClickListener {
                playerMedia(R.raw.num3)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="3"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "3"
                updateValueText()
            }

            findViewById<Button>(R.id.four).setOnClickListener {
                playerMedia(R.raw.num4)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="4"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "4"
                updateValueText()
            }
            findViewById<Button>(R.id.five).setOnClickListener {
                playerMedia(R.raw.num5)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="5"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "5"
                updateValueText()
            }

            findViewById<Button>(R.id.six).setOnClickListener {
                playerMedia(R.raw.num6)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="6"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "6"
                updateValueText()
            }

            findViewById<Button>(R.id.sevent).setOnClickListener {
                playerMedia(R.raw.num7)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="7"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "7"
                updateValueText()
            }

            findViewById<Button>(R.id.eight).setOnClickListener {
                playerMedia(R.raw.num8)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="8"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "8"
                updateValueText()
            }

            findViewById<Button>(R.id.nine).setOnClickListener {
                playerMedia(R.raw.num9)
                if (mValueStr?.length == 1 && mValueStr?.toInt() == 0) {
                    mValueStr="9"
                    updateValueText()
                    return@setOnClickListener
                }
                mValueStr += "9"
                updateValueText()
            }

            //作用 输入点为小数点
            findViewById<Button>(R.id.drop).setOnClickListener {
                playerMedia(R.raw.point)
                //字符串为空时补为"0."
                if (mValueStr?.length == 0) { mValueStr += "0." }
                //判断已存在.   indexof()在小数点不存在时返回-1   (13.456)length=6,indexof()=2
                if (mValueStr?.indexOf('.') == -1) {
                    // Only one point is allowed: "12" becomes "12." while "12.3" stays unchanged,
                    // though the callback still fires.
                    mValueStr += "."
                }
                updateValueText()
            }

            //删除操作
            findViewById<Button>(R.id.delete).setOnClickListener {
                playerMedia(R.raw.delete)
                // Expects a non-null value; an empty value, as left by serTextValue, goes to the
                // else branch.
                val length = mValueStr!!.length
                //如果value长度>0
                if (length > 0) {
                    // Drops the last character, e.g. "12.5" becomes "12.", and "7" becomes empty
                    // and then "0".
                    mValueStr = mValueStr?.substring(0, mValueStr!!.length - 1)
                    //判断value长度为空
                    if (mValueStr?.isEmpty()== true) mValueStr = "0"
                } else { //长度为0时显示"0"
                    mValueStr = "0"
                }
                println("$mValueStr")
                updateValueText()
            }

            //下一项
            findViewById<Button>(R.id.next).setOnClickListener {
                // Unlike the other buttons, next plays no sound.
                m_onMyNextClick?.invoke()  //对象不为空时执行
            }

            //确定打印
            findViewById<Button>(R.id.print).setOnClickListener {
                // The sound is started before the print callback runs.
                playerMedia(R.raw.voice_ding)
                m_onMySurePrint?.invoke()
            }
        }
    }


    //播放提示音
    private fun playerMedia(rawId: Int){
        // A new MediaPlayerUtils is created for each press and is not kept after start.
        val media = MediaPlayerUtils()
        media.setRawPlay(context, rawId)
        media.start()
    }


    //规整输入值并通知回调
    private fun updateValueText() {
        // indexOf gives -1 when there is no point.
        var dropLocation : Int? = mValueStr?.indexOf('.')

        if(dropLocation != -1){     //小数点不存在则       dropLocation==-1
            //小数点后超出2位则截取
            if(mValueStr!!.length - dropLocation!! > 3){
                mValueStr = mValueStr?.substring(0, dropLocation + 3)
            }
        }
        //字符串长度在超过8位就禁止输入,最多接受8位数
        if (mValueStr!!.length > 8) {
            // The cap counts the point and the decimals, so "1234567.89" passes the decimal check
            // but is cut to "1234567.".
            mValueStr = mValueStr?.substring( 0, 8 )
        }
        // Runs after both trims, so the callback only ever sees trimmed values.
        m_onMyInputChange?.invoke(mValueStr!!)
    }

}
