/*
 * Wraps a PageRefreshLayout and a RecyclerView, inflated from one layout, into a single view whose
 * behavior is set by XML attributes read at construction. Callers pick a layout manager through
 * linear, grid or staggered; the fullest linear overload also registers built-in footer and
 * empty-placeholder item types and sends create and bind calls for all other types to caller
 * callbacks. Data then enters through setNewModels for a fresh first page, optionally led by a
 * header marker, and addData for later pages, both handing lists to the refresh layout. The show
 * methods and read-only properties forward to the inner page and adapter.
 */
package com.dranerio.common.widget.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.dranerio.common.R
import com.dranerio.core.http.httpbase.exception.AppException

/**
 * 自定义brv
 *
 * 对BRV在进行进一步封装，使使用更方便
 * linear表示线性布局，grid表示网格布局，staggered表示瀑布流布局
 */
class ZKBrv : FrameLayout {

    /**
     * Both shorter constructors chain down to the three-argument one, so createView runs exactly
     * once whichever constructor the inflater uses.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // Runs after the property initializers below, so attribute values read here overwrite
        // their defaults rather than being reset by them.
        createView(context, attrs, defStyleAttr)
    }

    private fun createView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // With attachToRoot true the inflated children are added to this FrameLayout, and the
        // returned view is this, so the lookups below search this view's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.module_common_brv_layout, this, true)
        rv = view.findViewById(R.id.rv)
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        page = view.findViewById(R.id.page)
        // Defaults when an attribute is absent: refresh on, load-more off, no header, and the
        // empty-view height taken from the app_keyboard_height dimension.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ZKBrv)
        page.setEnableRefresh(array.getBoolean(R.styleable.ZKBrv_Brv_enableRefresh, true))
        page.setEnableLoadMore(array.getBoolean(R.styleable.ZKBrv_Brv_enableLoadMore, false))
        isHeader = array.getBoolean(R.styleable.ZKBrv_Brv_isHeaderView, false)
        nullViewHeight = array.getDimensionPixelSize(R.styleable.ZKBrv_Brv_nullViewHeight, context.resources.getDimensionPixelSize(
            R.dimen.app_keyboard_height))
        // Only replaced when the attribute is present, so the declared default text survives
        // otherwise; an attribute that is present but unresolvable could set it to null.
        if(array.hasValue(R.styleable.ZKBrv_Brv_noMoreText)) noMoreText = array.getString(R.styleable.ZKBrv_Brv_noMoreText)
        // All reads happen before recycle, because the TypedArray must not be used afterwards.
        array.recycle()
    }

    /**
     * viewTpe 结尾的特殊类表示是一种特定的viewType
     *
     * 列表为null时底部的空视图
     */
    class AdapterViewTypeNull
        /**
        * 刷新时是否需要在数据前加入头部
        */
        private var isHeader = false
        //列表为null时底部空视图的高度
        var nullViewHeight = 0
        //没有更多数据的提示文字
        var noMoreText: String? = "没有更多了"

    /**
     * 没有更多数据时的底部视图
     */
    class AdapterViewTypeFooterView

    /**
     * 刷新框架
     */
    lateinit var page: PageRefreshLayout

    /**
     * 列表
     */
    lateinit var rv: RecyclerView

    /**
     * 列表使用线性布局，orientation为列表方向，默认纵向
     */
    fun linear(orientation: Int = 1, reverseLayout: Boolean = false, scrollEnabled: Boolean = true, stackFromEnd: Boolean = false, block: RecyclerView.() -> Unit): ZKBrv{
        // rv.linear returns the same RecyclerView after setting its layout manager, so block runs
        // with it as receiver, typically to call setup; returning this allows chaining.
        block.invoke(rv.linear(orientation, reverseLayout, scrollEnabled, stackFromEnd))
        return this@ZKBrv
    }

    /**
     * 列表使用线性布局，orientation为列表方向，默认纵向
     */
    fun linear(orientation: Int = 1, reverseLayout: Boolean = false, scrollEnabled: Boolean = true, stackFromEnd: Boolean = false, blockAddType: BindingAdapter.() -> Unit, blockOnBind: BindingAdapter.BindingViewHolder.() -> Unit, blockClick: BindingAdapter.() -> Unit): ZKBrv{
        // Same as the fuller overload with no per-viewholder create callback.
        linear(orientation, reverseLayout, scrollEnabled, stackFromEnd, blockAddType, null, blockOnBind, blockClick)
        return this@ZKBrv
    }

    /**
     * 列表使用线性布局，orientation为列表方向，默认纵向
     */
    fun linear(orientation: Int = 1, reverseLayout: Boolean = false, scrollEnabled: Boolean = true, stackFromEnd: Boolean = false, blockAddType: BindingAdapter.() -> Unit, blockOnCreate: (BindingAdapter.BindingViewHolder.(Int) -> Unit)?, blockOnBind: BindingAdapter.BindingViewHolder.() -> Unit, blockClick: BindingAdapter.() -> Unit): ZKBrv{
        // Order matters: the footer type is registered before the caller's types and the null
        // placeholder after them, and blockClick runs last so click handlers see every registered
        // type.
        rv.linear(orientation, reverseLayout, scrollEnabled, stackFromEnd).setup {
            addType<AdapterViewTypeFooterView>(R.layout.module_recycler_footer_no_more_view)
            blockAddType.invoke(this)
            addType<AdapterViewTypeNull>(R.layout.item_keyboard_null)
            onCreate {
                // The viewType compared here is the layout id, so the caller's onCreate is skipped
                // for the two built-in layouts and only sees its own.
                if(it != R.layout.module_recycler_footer_no_more_view
                    && it != R.layout.item_keyboard_null){
                    blockOnCreate?.invoke(this, it)
                }
            }
            onBind {
                // Dispatch is by model class: the three marker classes are handled here and any
                // other model goes to blockOnBind.
                when(this.getModel<Any>()){
                    is AdapterViewTypeNull -> {
                        // Stretches the placeholder row to the configured nullViewHeight in
                        // pixels.
                        itemView.layoutParams.height = nullViewHeight
                    }
                    is AdapterViewTypeFooterView -> {
                        findView<TextView>(R.id.textNoMore).text = noMoreText
                    }
                    is AdapterViewTypeHeaderView -> {

                    }
                    else -> {
                        blockOnBind.invoke(this)
                    }
                }
            }
            blockClick.invoke(this)
        }
        return this@ZKBrv
    }

    /**
     * 列表使用网格布局，orientation为列表方向，默认纵向，spanCount表示列数，如果是纵向，增加的是列数，如果横向，增加的是行数
     */
    fun grid(spanCount: Int = 1, orientation: Int = 1, reverseLayout: Boolean = false, scrollEnabled: Boolean = true, block: RecyclerView.() -> Unit): ZKBrv{
        // Like the short linear overload this only sets a grid layout manager and passes the
        // RecyclerView to block; no built-in item types are added.
        block.invoke(rv.grid(spanCount, orientation, reverseLayout, scrollEnabled))
        return this@ZKBrv
    }

    /**
     * 列表使用瀑布流布局，orientation为列表方向，默认纵向，spanCount表示列数，如果是纵向，增加的是列数，如果横向，增加的是行数
     */
    fun staggered(spanCount: Int, orientation: Int = 1, reverseLayout: Boolean = false, scrollEnabled: Boolean = true, block: RecyclerView.() -> Unit): ZKBrv{
        // Sets a staggered layout manager with the given spanCount and hands the RecyclerView to
        // block.
        block.invoke(rv.staggered(spanCount, orientation, reverseLayout, scrollEnabled))
        return this@ZKBrv
    }

    /**
     * 设置刷新和列表的点击等参数
     */
    fun pageSetup(block: PageRefreshLayout.(BindingAdapter?) -> Unit): ZKBrv{
        // page.rv is nullable, so block receives null for the adapter when the refresh layout has
        // no RecyclerView.
        val rv = page.rv
        block.invoke(page, rv?.bindingAdapter)
        return this@ZKBrv
    }

    /**
     * 刷新模型
     *
     * @param models 数据
     * @param hasMore 是否还有数据，修改该参数可设置是否实现加载更多功能，仅有一页时请设置为false
     */
    fun setNewModels(models: List<Any?>?, hasMore: Boolean = true){
        // Clearing models and resetting index to startIndex makes the following addData load as a
        // first page.
        bindingAdapter.models = null
        page.index = PageRefreshLayout.startIndex
        if (!isHeader) {
            // The fixed hasMore flag is wrapped in a lambda because page.addData takes a function.
            page.addData(models, hasMore = { hasMore })
        }else{
            // With a header enabled, a header marker is prepended even for null or empty input;
            // models [a, b] become [header, a, b], and null becomes [header].
            val modelList = mutableListOf<Any?>()
            modelList.add(AdapterViewTypeHeaderView())
            if (!models.isNullOrEmpty()) {
                modelList.addAll(models)
            }
            page.addData(modelList, hasMore = { hasMore })
        }
    }

    /**
     * 头部视图
     */
    class AdapterViewTypeHeaderView

    /**
     * 增加数据
     *
     * @param data 数据
     * @param hasMore BindingAdapter.() -> Boolean 高阶函数，返回一个Boolean表示是否还有更多数据
     */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }){
        // hasMore is evaluated by the refresh layout; the default always reports more data.
        page.addData(data, hasMore = hasMore)
    }

    /**
     * 获取rv adapter中的数量，方便使用
     */
    val modelsCount: Int
        get() = rv.bindingAdapter.modelCount

    /**
     * 获取适配器
     */
    val bindingAdapter: BindingAdapter
        get() = rv.bindingAdapter

    /**
     * 获取当前页面，方便使用
     */
    val index: Int
        get() = page.index

    /**
     * 请求回调
     */
    inner class BrvResultCallBack<T>{
      /**
       * Each callback stays null until its onX setter stores a lambda, and a later call replaces
       * the earlier one.
       */
      var success : ((T) -> Unit) ? = null
      var failed : ((AppException) -> Unit) ? = null
      var loading : ((Boolean) -> Unit) ? = null
      fun onSuccess(call: (T) -> Unit){
          success = call
      }
      fun onFailed(call: (AppException) -> Unit){
          failed = call
      }
      fun onLoading(call: (Boolean) -> Unit){
          loading = call
      }
    }

    /**
     * 显示内容时调用
     *
     * @param hasMore 是否还有更多数据，默认true
     * @param tag     显示内容时传递的标记
     */
    fun showContent(hasMore: Boolean = true, tag: Any? = null){
        // Forwards unchanged to the refresh layout; the same holds for the other show methods.
        page.showContent(hasMore, tag)
    }

    /**
     * 显示加载时调用
     *
     * @param tag     显示加载时传递的标记
     * @param refresh 是否刷新，默认true
     */
    fun showLoading(tag: Any? = null, refresh: Boolean = true){
        page.showLoading(tag, refresh)
    }

    /**
     * 显示错误时调用
     *
     * @param tag   显示错误时传递的标记
     * @param force 是否强制显示，默认false
     */
    fun showError(tag: Any? = null, force: Boolean = false){
        page.showError(tag, force)
    }

    /**
     * 显示空界面时调用
     *
     * @param tag 显示空界面时传递的标记
     */
    fun showEmpty(tag: Any? = null){
        page.showEmpty(tag)
    }
}
