// Stand-in for com.drake.statelayout (StateLayout), which no registry serves: only the members the
// app calls, written from its calls.
package com.drake.statelayout

import android.view.View

/**
 * The defaults every StateLayout starts from: the layouts of the empty, error and loading states,
 * the id of the view in them that retries, and a hook run when the loading state shows.
 */
object StateConfig {
    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID
    var loadingLayout: Int = View.NO_ID
    var retryIds: Int = View.NO_ID
    internal var loadingBlock: (View.(Any?) -> Unit)? = null

    fun onLoading(block: View.(tag: Any?) -> Unit) {
        loadingBlock = block
    }
}
