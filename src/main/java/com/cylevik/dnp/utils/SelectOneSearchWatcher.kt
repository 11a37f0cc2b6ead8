/*
 * Filters AddRateBean items by name as the search text changes. It refills one shared list held in
 * an ObjectRef and points the RecyclerView's adapter at that list.
 */
package com.cylevik.dnp.utils

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.bean.AddRateBean
import kotlin.jvm.internal.Ref

class SelectOneSearchWatcher(
    private val searchList: Ref.ObjectRef<MutableList<AddRateBean>>,
    private val data: MutableList<AddRateBean>?,
    private val recyclerView: Ref.ObjectRef<RecyclerView>,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // 空实现
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // 空实现
    }

    /**
     * Matching is a substring test, so empty text matches every bean whose name is non-null. A
     * null name, null text or null data adds nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        searchList.element.clear()
        data?.forEach { bean ->
            if (s?.let { bean.name?.contains(it) } == true) {
                searchList.element.add(bean)
            }
        }
        recyclerView.element.bindingAdapter.models = searchList.element
    }
}
