/*
 * Shows a three-level product category tree one level at a time and lets the user add second- and
 * third-level categories. When vm.productJsonOutput succeeds, the flat lists a, b and c are linked
 * into a tree by parentId, and categories saved earlier in "my_data.json" are merged in. The step,
 * index1 and index2 fields record the current level and the chosen rows; the row clicks, the
 * breadcrumb clicks and the add button all read them to choose which child list the adapter shows.
 * A successful vm.productFullTypeModel inserts the new node into the visible list, appends it to
 * dataList and rewrites the file.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.PickerItemOutput
import com.cylevik.dnp.bean.ProductFullTypeModel
import com.cylevik.dnp.bean.ProductJsonOutput
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityClassManagerBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.setVisible
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_class_manager.*

class ClassManagerActivity : ZKBaseTitleActivity<ActivityClassManagerBinding, DNPViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ClassManagerActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_class_manager

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("分类管理")
    }

    override fun initVariableId() = BR.viewModel

    var m_json: ProductJsonOutput? = null
    // Locally created categories; the file is rewritten after each merge or addition, so entries
    // that the merge finds on the server are dropped from it.
    var dataList: MutableList<ProductFullTypeModel> = mutableListOf()
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // When the loader returns null, dataList stays empty and no local categories are merged.
        Utils.loadAnyListFromFile(mActivity,"my_data.json")?.let {
            dataList.addAll(it)
        }
        // The list stays empty until vm.productJsonOutput reports success, because only that
        // observer assigns m_json and the first models.
        viewModel.allTypes()
        recyclerView.layoutManager = LinearLayoutManager(this)

        recyclerView.linear(RecyclerView.VERTICAL).setup {
            addType<PickerItemOutput>(R.layout.item_class)
            onBind {
                val data = getModel<PickerItemOutput>()
                findView<TextView>(R.id.tvName).text = data.value
                findView<TextView>(R.id.tv_all_num).text = "(共${data.child?.size}种)"
                // Level-three rows have no deeper level, so the drill-down view and the child
                // count are hidden once step is 2.
                if (step!! > 1) {
                    findView<TextView>(R.id.tvFM).visibility = View.GONE
                    findView<TextView>(R.id.tv_all_num).visibility = View.GONE
                } else {
                    findView<TextView>(R.id.tvFM).visibility = View.VISIBLE
                    findView<TextView>(R.id.tv_all_num).visibility = View.VISIBLE
                }
            }


            onClick(R.id.tvFM) {
                if (step != 0) {
                    if (step != null && step == 1) {
                        index2 = modelPosition
                        step = 2
                        ll_step2.setVisible(true)
                        tv_step2.text = getModel<PickerItemOutput>().value
                        ll_bottom.setVisible(true)
                        tvAddPerson.text = "新增三级分类"
                        // index2 is the row's position inside a[index1].child, so the adapter now
                        // shows that node's third-level children.
                        recyclerView.bindingAdapter.models = m_json?.a?.get(index1!!)?.child?.get(index2!!)?.child
                        recyclerView.bindingAdapter.notifyDataSetChanged()
                    } else {
                        // Drilling down stops at level three; this branch changes only step and
                        // leaves the list as it is.
                        step = 3
                    }
                } else {
                    index1 = modelPosition
                    step = 1
                    ll_step1.setVisible(true)
                    tv_step1.text = getModel<PickerItemOutput>().value
                    ll_bottom.setVisible(true)
                    tvAddPerson.text = "新增二级分类"
                    // modelPosition indexes m_json.a directly because at step 0 the adapter holds
                    // that list.
                    recyclerView.bindingAdapter.models = m_json?.a?.get(modelPosition)?.child
                    recyclerView.bindingAdapter.notifyDataSetChanged()
                }
            }
        }


        // Breadcrumb to the root: the level markers and add bar are hidden, and the top-level list
        // is shown again.
        tv_step0.singleClick {
            ll_step1.setVisible(false)
            ll_step2.setVisible(false)
            ll_bottom.setVisible(false)
            step = 0
            recyclerView.bindingAdapter.models = m_json?.a
            recyclerView.bindingAdapter.notifyDataSetChanged()
        }
        // Returning to level two reuses the saved index1 rather than a row position, so index1
        // must still point into m_json.a.
        ll_step1.singleClick {
            ll_step2.setVisible(false)
            ll_bottom.setVisible(true)
            tvAddPerson.text = "新增二级分类"
            step = 1
            recyclerView.bindingAdapter.models = m_json?.a?.get(index1!!)?.child
            recyclerView.bindingAdapter.notifyDataSetChanged()
        }

        ll_step2.singleClick {
            ll_bottom.setVisible(true)
            tvAddPerson.text = "新增三级分类"
            step = 2
            recyclerView.bindingAdapter.models = m_json?.a?.get(index1!!)?.child?.get(index2!!)?.child
            recyclerView.bindingAdapter.notifyDataSetChanged()
        }
        // At step 0 neither branch matches, so the button does nothing.
        tvAddPerson.singleClick {
            if (step != null && step == 1) {
                DialogUtils.titleInputDialog(mActivity, "新增二级分类", "请输入分类名称", "确定") {
                    if (it.isEmpty()) {
                        ZKToastUtils.showShort("请输入分类名称")
                        return@titleInputDialog
                    }
                    val map = HashMap<String, Any?>()
                    // A new second-level entry sends only its parent's id and its own title. The
                    // typeId2 and typeTitle3 slots are put as null.
                    map.put("typeId1", m_json?.a?.get(index1!!)?.id?.toLong())
                    map.put("typeId2", null)
                    map.put("typeTitle2", it)
                    map.put("typeTitle3", null)
                    viewModel.createType(map as HashMap<String, Any>)
                }
            } else if (step != null && step == 2) {
                DialogUtils.titleInputDialog(mActivity, "新增三级分类", "请输入分类名称", "确定") {
                    if (it.isEmpty()) {
                        ZKToastUtils.showShort("请输入分类名称")
                        return@titleInputDialog
                    }
                    val map = HashMap<String, Any?>()
                    map.put("typeId1", m_json?.a?.get(index1!!)?.id?.toLong())
                    // A third-level entry also carries the existing second-level id and title,
                    // read through index1 and index2.
                    map.put("typeId2", m_json?.a?.get(index1!!)?.child?.get(index2!!)?.id?.toLong())
                    map.put("typeTitle2", m_json?.a?.get(index1!!)?.child?.get(index2!!)?.value)
                    map.put("typeTitle3", it)
                    viewModel.createType(map as HashMap<String, Any>)
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { vm ->
            observeState(vm.productJsonOutput) {
                onSuccess {
                    m_json = it
                    // The !! on both sizes means the response must carry non-null a and b lists.
                    // For example, an a node with id 5 takes a b node with parentId 5. That b node
                    // (say id 12) first collects every c node whose parentId is 12, then goes
                    // under the a node. Ids are compared as Int.
                    for (i1 in 0 until m_json?.a?.size!!) {
                        for (i in 0 until m_json?.b?.size!!) {
                            if (m_json?.a?.get(i1)?.id?.toInt() == m_json?.b?.get(i)?.parentId?.toInt()) {
                                m_json?.c?.forEach {
                                    if (it.parentId?.toInt() == m_json?.b?.get(i)?.id?.toInt()) {
                                        m_json?.b?.get(i)?.child?.add(it)
                                    }
                                }
                                m_json?.a?.get(i1)?.child?.add(m_json?.b?.get(i)!!)
                            }
                        }
                    }
                    // Merges locally saved types into the tree. If the item's type3 is already
                    // under its type2, or it has no type3 and the tree holds its type2, the server
                    // already has it, so the item is removed from dataList. Otherwise a type3 is
                    // appended under the matching type2, or, when the tree lacks that type2,
                    // item.type2 is appended under the matching type1.
                    val iterator = dataList.iterator()
                    // return@let ends the work only for the current item, and the loop goes on to
                    // the next iterator entry.
                    while (iterator.hasNext()) {
                        // entries that are not ProductFullTypeModel are skipped
                        (iterator.next() as? ProductFullTypeModel)?.let { item ->
                            m_json?.a?.forEach {
                                if (item.type1?.id?.toInt() == it.id?.toInt()) {
                                    it.child?.forEach {
                                        if (it.id?.toInt() == item.type2?.id?.toInt()) {
                                            it.child?.forEach {
                                                if (item.type3?.id?.toInt() == it.id?.toInt()) {
                                                    iterator.remove()
                                                    return@let
                                                }
                                            }
                                            // The item holds a type3 that is not yet under that
                                            // type2. The type3 is added to the tree, and the item
                                            // stays in dataList until the server returns it.
                                            if (item.type3 == null) iterator.remove() else it.child?.add(item.type3)
                                            return@let
                                        }
                                    }
                                    // No child matched item.type2, so the whole type2 object joins
                                    // the type1 node together with any children it already holds.
                                    // This step needs type2 to be non-null.
                                    it.child?.add(item.type2!!)
                                }
                            }
                        }

                    }

                    Utils.saveAnyListToFile(mActivity, dataList,"my_data.json")
                    recyclerView.bindingAdapter.models = m_json?.a
                    recyclerView.bindingAdapter.notifyDataSetChanged()
                }
                onFailed {
                    //执行失败
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // This observer handles the result of createType, one of the calls made from the add
            // dialogs.
            observeState(vm.productFullTypeModel) {
                onSuccess {
                    val iterator = dataList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // The duplicate check looks only at dataList, not at the server tree. For
                        // example, with type1 id 5, type2 id 12 and type3 null on both sides, the
                        // "已存在该分类" toast shows and nothing is added.
                        if (it.type1?.id?.toInt() == item.type1?.id?.toInt() &&
                            it.type2?.id?.toInt() == item.type2?.id?.toInt() &&
                            it.type3?.id?.toInt() == item.type3?.id?.toInt()
                        ) {
                            ZKToastUtils.showShort("已存在该分类")
                            return@onSuccess
                        }

                    }
                    if (step != null && step == 1) {
                        // step still holds the level where the dialog opened, so the new node is
                        // added at the end of the list shown now. At step 1 the result needs a
                        // non-null type2, and at step 2 a non-null type3.
                        m_json?.a?.get(index1!!)?.child?.add(it.type2!!)

                        recyclerView.bindingAdapter.models = m_json?.a?.get(index1!!)?.child
                        recyclerView.bindingAdapter.notifyDataSetChanged()
                    } else if (step != null && step == 2) {
                        m_json?.a?.get(index1!!)?.child?.get(index2!!)?.child?.add(it.type3!!)
                        recyclerView.bindingAdapter.models = m_json?.a?.get(index1!!)?.child?.get(index2!!)?.child
                        recyclerView.bindingAdapter.notifyDataSetChanged()
                    }
                    // The result is added to dataList only after the tree is updated, so the next
                    // productJsonOutput merge can reconcile it.
                    dataList.add(it)
                    Utils.saveAnyListToFile(mActivity, dataList,"my_data.json")
                    ZKToastUtils.showShort("添加成功")


                }
                onFailed {
                    //执行失败
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    // step is 0 for top-level categories, 1 for the children of a[index1], and 2 for the children
    // of a[index1].child[index2]. All three fields are read with !!, so they must not be set to
    // null.
    var step: Int? = 0
    var index1: Int? = 0
    var index2: Int? = 0

}
