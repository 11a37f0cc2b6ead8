// Stand-in for BRV (com.drake.brv), which no registry serves: only the members the app calls,
// written from its calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * An adapter whose rows are its models: each model's type names its item layout (typePool for
 * classes, interfacePool for interfaces), and the create, bind, click and checked callbacks run on
 * the rows.
 */
@Suppress("UNCHECKED_CAST")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val checkedPositions = ArrayList<Int>()

    /** The rows' models; an ArrayList is kept as given, so its owner's changes show after a notify. */
    var models: List<Any?>? = null
        @JvmName("putModels") set(value) {
            field = if (value is ArrayList) value else value?.let { ArrayList(it) }
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    val modelCount: Int get() = models?.size ?: 0

    val checkedCount: Int get() = checkedPositions.size

    /** The checked models; typed List<Nothing> so that a list of any model type takes it. */
    val checkedModels: List<Nothing> get() = checkedPositions.map { models!![it] } as List<Nothing>

    inline fun <reified M> addType(@LayoutRes layout: Int) = addType<M> { layout }

    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        val pool = if (Modifier.isInterface(M::class.java.modifiers)) interfacePool else typePool
        pool[typeOf<M>()] = block as Any.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    @JvmName("onClickOf")
    fun @receiver:IdRes Int.onClick(listener: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = listener
    }

    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun @receiver:IdRes Int.onFastClick(listener: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = listener
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedCount == modelCount)
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked) (0 until modelCount).forEach { setChecked(it, true) }
        else checkedPositions.toList().forEach { setChecked(it, false) }
    }

    fun <M> getModel(position: Int): M = models!![position] as M

    /** Appends a further page of models. */
    internal fun addModels(data: List<Any?>?) {
        if (data.isNullOrEmpty()) return
        val list = models as ArrayList<Any?>? ?: ArrayList<Any?>().also { models = it }
        list.addAll(data)
        notifyItemRangeInserted(list.size - data.size, data.size)
    }

    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val layout = typePool.entries.firstOrNull { (it.key.classifier as KClass<*>).javaObjectType == model.javaClass }
            ?: interfacePool.entries.firstOrNull { (it.key.classifier as KClass<*>).javaObjectType.isInstance(model) }
            ?: throw NoSuchElementException("No item layout for ${model.javaClass.name}: addType<${model.javaClass.simpleName}>(layout)")
        return layout.value.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { block.invoke(holder, id) }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.item = getModel(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        internal var item: Any? = null
        @PublishedApi internal var viewBinding: ViewBinding? = null

        @get:JvmName("modelPositionOf")
        val modelPosition: Int get() = layoutPosition

        fun getModelPosition(): Int = layoutPosition

        fun <M> getModel(): M = item as M

        fun <M> model(): M = item as M

        fun <V : View?> findView(@IdRes id: Int): V = itemView.findViewById<View>(id) as V

        /** The item view's binding, made once by the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
    }
}
