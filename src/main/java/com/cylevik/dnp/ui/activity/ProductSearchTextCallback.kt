/*
 * Runs when a search suggestion is picked. It writes the text into the search box and moves the
 * cursor to the end. It then asks the view model for either the waiting goods summary, filtered by
 * the text and time, or the sorted orders filtered by the text, depending on goodssort.
 */
package com.cylevik.dnp.ui.activity

import android.widget.AutoCompleteTextView
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

internal class ProductSearchTextCallback(
    private val activity: OnlineSortingActivity
) : Function1<String, Unit> {
    override fun invoke(str: String) {
        activity.run {
            val etSearch = findViewById<AutoCompleteTextView>(R.id.etSearch)
            etSearch.setText(str)
            // The length is read after setText, so the cursor ends after the new text.
            etSearch.setSelection(etSearch.text.length)
            // goodssort is nullable, so both null and false take the sorted-orders branch.
            if (goodssort == true) {
                // An empty box is sent as null rather than an empty string.
                getViewModel<DNPViewModel>().getWaitSortGoodsSummary(
                    if (etSearch.text.isNullOrEmpty()) null else etSearch.text.toString(),
                    time
                )
            } else {
                getViewModel<DNPViewModel>().getSortedOrders(
                    if (etSearch.text.isNullOrEmpty()) null else etSearch.text.toString()
                )
            }
        }
    }

}
