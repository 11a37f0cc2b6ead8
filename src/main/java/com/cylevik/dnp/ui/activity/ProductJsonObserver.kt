/*
 * Takes a loaded ProductJsonOutput, keeps it on the activity as m_json, and prepares it for the
 * three category pickers. It first nests c entries under b entries and b entries under a entries,
 * matching parentId to id. It then merges entries saved in my_data.json into that tree and writes
 * back only those the tree lacked. Last, it finds the indexes of the texts shown in
 * tv_select_step0 to 2. Each step reads what the one before built.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.cylevik.dnp.bean.ProductFullTypeModel
import com.cylevik.dnp.bean.ProductJsonOutput
import com.cylevik.dnp.utils.Utils
import com.velvelix.dnp.R
import com.dranerio.common.ext.HttpResultCallBack

class ProductJsonObserver(
    private val activity: AddAndModifyGoodsActivity,
    private val callBack: HttpResultCallBack<ProductJsonOutput>
) :
    (ProductJsonOutput) -> Unit {
    override fun invoke(it: ProductJsonOutput) {
        activity.m_json = it
        //组装三级分类树
        for (i in 0 until activity.m_json?.a?.size!!) {
            for (j in 0 until activity.m_json?.b?.size!!) {
                val type2 = activity.m_json?.a?.get(i)?.id?.toInt()
                val type21 = activity.m_json?.b?.get(j)?.parentId?.toInt()
                if (type2 == type21) {
                    // b[j] gets its matching c entries before it is added to a[i], so a[i].child
                    // holds b[j] together with its own children.
                    activity.m_json?.c?.forEach {
                        val type3 = it.parentId?.toInt()
                        val type31 = activity.m_json?.b?.get(j)?.id?.toInt()
                        if (type3 == type31) {
                            activity.m_json?.b?.get(j)?.child?.add(it)
                        }
                    }
                    activity.m_json?.a?.get(i)?.child?.add(activity.m_json?.b?.get(j)!!)
                }
            }
        }
        //合并本地保存的分类
        val newList = Utils.loadAnyListFromFile(activity.mActivity, "my_data.json")
        if (newList != null) {
            // A mutable copy lets the iterator drop matched entries, so the list written back
            // keeps only saved entries the tree did not hold.
            val list = mutableListOf<ProductFullTypeModel>().apply {
                addAll(newList)
            }
            val iterator = list.iterator()
            l1@ while (iterator.hasNext()) {
                val item = iterator.next() ?: continue
                val type1s = activity.m_json?.a ?: continue
                for (output2 in type1s) {
                    // Only entries whose type1 id equals a top entry's id are looked at further;
                    // any other entry stays in the file as it is.
                    if (item.type1?.id?.toInt() == output2.id?.toInt()) {
                        for (output3 in output2.child.orEmpty()) {
                            if (output3.id?.toInt() == item.type2?.id?.toInt()) {
                                for (output4 in output3.child.orEmpty()) {
                                    if (item.type3?.id?.toInt() == output4.id?.toInt()) {
                                        iterator.remove()
                                        continue@l1
                                    }
                                }
                                // Otherwise a saved type3 is added under the type2 the tree holds; a
                                // saved second level (no type3) is there already and is removed.
                                if (item.type3 == null) iterator.remove() else output3.child?.add(item.type3)
                                continue@l1
                            }
                        }
                        // A saved type2 the tree lacks is added under its type1.
                        output2.child?.add(item.type2!!)
                    }
                }
            }
            // Saved even when nothing changed; e.g. three saved entries, one of which the tree
            // already held, leave two in the file.
            Utils.saveAnyListToFile(activity.mActivity, list, "my_data.json")
        }
        //匹配下拉选择器选中项
        if (activity.productBean != null) {
            if (activity.m_json != null && activity.m_json!!.a != null) {
                // If several top entries carry the shown text, the last matching index is the one
                // kept.
                activity.m_json!!.a!!.forEachIndexed { index, output ->
                    if (output.value == activity.findViewById<TextView>(R.id.tv_select_step0)?.text?.toString()) {
                        activity.select0 = index
                    }
                }
            }
            // A value of -1 stops here, before select0 is used as an index below.
            if (activity.select0 != null && activity.select0 == -1) {
                return
            }
            if (activity.m_json != null && activity.m_json!!.a != null) {
                // select1 is searched only among the children of the entry at select0.
                activity.m_json!!.a!![activity.select0!!]?.child?.forEachIndexed { index, output ->

                    if (output.value == activity.findViewById<TextView>(R.id.tv_select_step1)?.text?.toString()) {
                        activity.select1 = index
                    }
                }
            }
            if (activity.select1 != null && activity.select1 == -1) {
                return
            }
            if (activity.m_json != null && activity.m_json!!.a != null) {
                // select2 comes from the children of the entry at select0 and select1; no check
                // follows, so unmatched text leaves select2 unchanged.
                activity.m_json!!.a!![activity.select0!!]?.child?.get(activity.select1!!)?.child?.forEachIndexed { index, it ->

                    if (it.value == activity.findViewById<TextView>(R.id.tv_select_step2)?.text?.toString()) {
                        activity.select2 = index
                    }
                }
            }
        }
    }
}
