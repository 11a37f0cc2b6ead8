package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.velvelix.dnp.R
import kotlin.reflect.typeOf

/**
 * 树形分类
 */
internal class TypeTreeSetup(val recyclerView: RecyclerView, val activity: BillingActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.apply {

            // An interface is registered in interfacePool and a class in typePool, and both use
            // the same item layout.
            if (TypeTreeNodeModel::class.java.isInterface) {
                interfacePool[typeOf<TypeTreeNodeModel>()] =
                    TypeTreeInterfaceLayout(R.layout.item_goods_recycler)
            } else {
                typePool[typeOf<TypeTreeNodeModel>()] = TypeTreeTypeLayout(R.layout.item_goods_recycler)
            }
            // Colours are read from the constructor's recyclerView, not the lambda parameter.
            onBind(TypeTreeOnBind(this@TypeTreeSetup.recyclerView))
            onClick(R.id.item, block = TypeTreeOnClick(activity))
        }
    }
}
