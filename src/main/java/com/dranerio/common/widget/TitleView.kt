/*
 * A title bar that inflates its layout and routes clicks on its back button, right icon and right
 * text button to listener fields that callers may set at any time. It paints its own background
 * according to a Style. setColor stores a colour and hands it to setStyle, and setStyle repaints
 * with whatever colour is stored. The right icon, with its caption, and the right text share one
 * slot, so showing one hides the other. onMeasure adds the status bar height unless the height
 * spec is AT_MOST, and onLayout then asks the first child to fill the view and sit at its bottom.
 */
package com.dranerio.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.dranerio.common.utils.ZKStatusBarUtil
import com.dranerio.common.utils.getDp
import com.dranerio.common.utils.gone
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.visible

class TitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Used by setRightTextEnabled for the right text when it is disabled, in both
         * RightTextStyle modes; NORMAL_TEXT_COLOR is the enabled colour on a white or text-only
         * button.
         */
        val DISABLED_TEXT_COLOR = Color.parseColor("#ABAFB3")
        val NORMAL_TEXT_COLOR = Color.parseColor("#333333")
    }

    private val btnBack: LinearLayoutCompat
    private val btnMore: ImageView
    private val btnMoreText: TextView
    private val titleText: TextView
    private val showAllText: TextView
    private val btnRight: TextView
    private var onBackClickListener: OnClickListener? = null
    private var onMoreClickListener: OnClickListener? = null
    private var onRightTextClickListener: OnClickListener? = null
    /**
     * Last colour accepted by setColor, starting with the one set in init; setStyle reads it
     * whenever it repaints, and getColor returns it.
     */
    private var color = 0
    /**
     * Set by onMeasure when the height mode is not AT_MOST and never cleared afterwards; onLayout
     * reads it to decide whether to re-place the first child.
     */
    private var IS_EXACTLY: Boolean = false

    enum class Style {
        ROUND_CORNER, NORMAL, NONE
    }

    enum class RightTextStyle {
        TEXT_ONLY, TEXT_ROUND_BACKGROUND
    }

    /**
     * Starts as NORMAL, so the setColor call in init paints a plain background colour.
     */
    private var style = Style.NORMAL
    private var rightTextStyle = RightTextStyle.TEXT_ONLY
    /**
     * These three drawables are built together on the first ROUND_CORNER repaint and then reused,
     * so later colour changes only re-tint them.
     */
    private var gradientDrawable: GradientDrawable? = null
    private var colorDrawable: ColorDrawable? = null
    private var layerDrawable: LayerDrawable? = null

    /**
     * Kept so setRightTextEnabled can restore the pill's tint after a disabled state has turned it
     * white.
     */
    private var rightTextBgColor: Int = Color.WHITE

    init {
        LayoutInflater.from(context).inflate(com.dranerio.common.R.layout.title_view, this)
        btnBack = findViewById(com.dranerio.common.R.id.btnBack)
        btnMore = findViewById(com.dranerio.common.R.id.btnMore)
        btnMoreText = findViewById(com.dranerio.common.R.id.btnMoreText)
        titleText = findViewById(com.dranerio.common.R.id.title)
        showAllText = findViewById<TextView>(com.dranerio.common.R.id.tv_showall)
        btnRight = findViewById(com.dranerio.common.R.id.btnRight)

        setColor(Color.parseColor("#F9F9F9"))

        // Each handler reads its listener field at click time, so listeners may be set after
        // construction; while a field is null the click does nothing.
        btnBack.singleClick {
            onBackClickListener?.onClick(it)
        }
        btnMore.singleClick {
            onMoreClickListener?.onClick(it)
        }
        btnRight.singleClick {
            onRightTextClickListener?.onClick(it)
        }
    }

    fun getColor(): Int {
        return color
    }

    fun setTitle(title: String?): TitleView {
        titleText.text = title
        return this
    }

    /**
     * Getting this view also makes it visible.
     */
    fun getshowAllView():TextView{
        showAllText.visible()
        return showAllText
    }

    fun getTitle(): CharSequence {
        return titleText.text
    }

    fun setBackButtonBackground(res: Int) {
    }

    fun hideBackButton(): TitleView {
        btnBack.gone()
        return this
    }

    fun setRightIcon(res: Int) {
        btnMore.setImageResource(res)
        // The icons are plain shapes, so the word of what each does shows over it.
        btnMoreText.text = when (res) {
            com.dranerio.common.R.mipmap.icon_search -> "搜索"
            com.dranerio.common.R.mipmap.ic_refresh -> "刷新"
            else -> null
        }
        // Setting an icon always shows it, which also hides the right text button.
        showMoreButton(true)
    }

    fun getRightIcon() = btnMore

    fun showMoreButton(show: Boolean): TitleView {
        btnMore.visibility = if (show) View.VISIBLE else View.GONE
        // The caption always follows the icon's visibility.
        btnMoreText.visibility = btnMore.visibility
        if (show)
            btnRight.gone()
        return this
    }

    fun setRightText(text: String?, color: Int? = null): TitleView {
        // Null or empty text hides the button and leaves its old text in place. A colour, when
        // given, is applied whether or not the button ends up visible.
        btnRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (btnRight.isVisible) {
            showMoreButton(false)
            btnRight.text = text
        }
        color?.let {
            btnRight.setTextColor(it)
        }
        return this
    }

    fun getRightText(): CharSequence {
        return btnRight.text
    }

    fun setColor(color: Int): TitleView {
        // While the style is NONE the colour is dropped, not stored, so a later switch to another
        // style repaints with the colour stored before.
        if (style == Style.NONE) {
            return this
        }
        this.color = color
        setStyle(style)
        return this
    }

    fun setStyle(style: Style): TitleView {
        this.style = style
        when (style) {
            // NONE hides the whole view and leaves its background as it was.
            Style.NONE -> this.gone()
            Style.NORMAL -> setBackgroundColor(color)
            Style.ROUND_CORNER -> {
                if (gradientDrawable == null) {
                    val radius = getDp(24).toFloat()
                    val gradientDrawable =
                        GradientDrawable().apply {
                            // Radii come as x,y pairs for top-left, top-right, bottom-right and
                            // bottom-left, so only the two bottom corners are rounded, by 24dp.
                            cornerRadii = floatArrayOf(
                                0f, 0f,
                                0f, 0f,
                                radius, radius,
                                radius, radius
                            )
                        }
                    this.gradientDrawable = gradientDrawable
                    this.colorDrawable = ColorDrawable(Color.TRANSPARENT)
                    // The transparent colorDrawable is drawn first, under the gradient, and shows
                    // only where the bottom corners are cut away; setBottomBackgroundColor colours
                    // that layer.
                    this.layerDrawable = LayerDrawable(arrayOf(colorDrawable, gradientDrawable))
                }
                // Re-tinted on every call, so a setColor made while ROUND_CORNER is active
                // recolours the shared gradient.
                gradientDrawable?.color = ColorStateList.valueOf(color)
                background = layerDrawable
            }
        }
        return this
    }

    fun setBottomBackgroundColor(color: Int): TitleView {
        // Ignored unless ROUND_CORNER is the current style; in the other styles colorDrawable may
        // still be null.
        if (style == Style.ROUND_CORNER)
            colorDrawable?.color = color
        return this
    }

    fun setRightTextStyle(style: RightTextStyle, bgColor: Int = Color.WHITE): TitleView {
        rightTextStyle = style
        // TEXT_ONLY drops any background and padding and uses 16dp text. The other branch uses
        // 12dp text and builds an 18dp-radius pill only when there is no background yet. A second
        // call with another bgColor therefore keeps the old pill colour, though bgColor is still
        // stored for setRightTextEnabled.
        if (style == RightTextStyle.TEXT_ONLY) {
            rightTextBgColor = bgColor
            btnRight.background = null
            btnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            btnRight.setPadding(0, 0, 0, 0)
        } else {
            rightTextBgColor = bgColor
            btnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            if (btnRight.background == null) {
                val drawable = GradientDrawable()
                drawable.cornerRadius = getDp(18).toFloat()
                drawable.color = ColorStateList.valueOf(bgColor)
                btnRight.background = drawable
            }
            btnRight.setPadding(getDp(14), getDp(4), getDp(14), getDp(5))
            // A non-white pill gets white text; a white pill keeps the current text colour.
            if (bgColor != Color.WHITE)
                btnRight.setTextColor(Color.WHITE)
        }
        return this
    }

    fun setRightTextEnabled(enabled: Boolean): TitleView {
        // The enabled flag is only changed while the button is visible, but the colours below
        // change either way.
        if (btnRight.visibility == View.VISIBLE) {
            btnRight.isEnabled = enabled
        }
        // The background here is the pill, which setRightTextStyle creates whenever it selects
        // this style. Example: enabled with a white stored colour gives a white pill and
        // NORMAL_TEXT_COLOR text; enabled with any other colour gives a pill of that colour and
        // white text; disabled always gives a white pill and DISABLED_TEXT_COLOR text.
        if (rightTextStyle == RightTextStyle.TEXT_ROUND_BACKGROUND) {
            if (enabled) {
                btnRight.background.setTint(rightTextBgColor)
                val textColor = if (rightTextBgColor == Color.WHITE) {
                    NORMAL_TEXT_COLOR
                } else {
                    Color.WHITE
                }
                btnRight.setTextColor(textColor)
            } else {
                btnRight.background.setTint(Color.WHITE)
                btnRight.setTextColor(DISABLED_TEXT_COLOR)
            }
        } else {
            val textColor = if (enabled) {
                NORMAL_TEXT_COLOR
            } else {
                DISABLED_TEXT_COLOR
            }
            btnRight.setTextColor(textColor)
        }
        return this
    }

    fun setOnBackClickListener(l: OnClickListener) {
        onBackClickListener = l
    }

    fun setOnMoreClickListener(l: OnClickListener) {
        onMoreClickListener = l
    }

    fun setOnRightTextClickListener(l: OnClickListener) {
        onRightTextClickListener = l
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For EXACTLY or UNSPECIFIED the status bar height is added, so a measured 44dp plus a
        // 24dp bar gives 68dp. AT_MOST always yields 44dp, whatever the content measured.
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        if (mode != MeasureSpec.AT_MOST) {
            IS_EXACTLY = true
            val width = measuredWidth
            val height = measuredHeight + ZKStatusBarUtil.getStatusBarHeight(context)
            setMeasuredDimension(width, height)
        } else {
            val height = getDp(44)
            setMeasuredDimension(measuredWidth, height)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout params set here only take effect on the next layout pass.
        if (IS_EXACTLY) {
            val titleLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            titleLp.gravity = Gravity.BOTTOM
            getChildAt(0).layoutParams = titleLp
        }
    }
}
