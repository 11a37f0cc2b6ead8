/*
 * A search bar built from an inflated layout, holding a back icon, a text field and a search
 * button. searchTextFlow lets callers collect every text change as a Flow. setSearchListener runs
 * a builder block on a fresh SearchListener, then hooks its callbacks to the back icon, the search
 * button and the keyboard's search action. Both search paths pass the field's current text and do
 * nothing when it is empty.
 */
package com.dranerio.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dranerio.common.R
import com.dranerio.common.utils.singleClick

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ZKSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    LinearLayout(context, attrs) {

    var etSearch: EditText
    var tvSearch: TextView
    var ivBack: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_view, this, true)
        etSearch = findViewById(R.id.etSearch)
        tvSearch = findViewById(R.id.tvSearch)
        ivBack = findViewById(R.id.ivBack)
    }

    /**
     * 获取输入框输入内容的Flow
     */
    fun searchTextFlow(): Flow<String> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The whole current text is sent on each change; trySend never suspends, so if the
                // flow's buffer is full the value is dropped and the UI thread is not blocked.
                trySend(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
        etSearch.addTextChangedListener(watcher)
        // The flow stays open until the collector cancels it, and the watcher is then removed, so
        // each collection adds exactly one watcher and cleans it up.
        awaitClose { etSearch.removeTextChangedListener(watcher) }
    }

    /**
     * Holds two optional callbacks filled in by the builder block; onBack and onSearchButtonClick
     * only store them.
     */
    inner class SearchListener {
        var back: (() -> Unit)? = null
        fun onBack(onBackClick: () -> Unit) {
            back = onBackClick
        }

        fun onSearchButtonClick(function: (String) -> Unit) {
            searchClick = { function.invoke(it) }
        }

        var searchClick: ((String) -> Unit)? = null
    }

    /**
     * Each call makes a new listener and replaces the earlier click and editor handlers; any
     * callback the block leaves unset is skipped.
     */
    fun setSearchListener(block: SearchListener.() -> Unit) {
        val listener = SearchListener()
        listener.block()
        tvSearch.singleClick {
            val text = etSearch.text.toString()
            if (text.isNotEmpty())
                listener.searchClick?.invoke(text)
        }
        ivBack.singleClick {
            listener.back?.invoke()
        }
        // Returns true only for IME_ACTION_SEARCH, so that action counts as handled even when the
        // text is empty; other actions fall through to default handling.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                etSearch.text.toString().apply {
                    if (isNotEmpty())
                        listener.searchClick?.invoke(this)
                }
                true
            } else {
                false
            }
        }
    }
}
