/*
 * Renders one saved search term as an Epoxy list row through data binding. It puts the term into
 * the text view, sends clicks on the whole row to itemClickListener and clicks on the image to
 * removeClickListener. Listeners are attached in bind and cleared in unbind, so a recycled view
 * holder does not keep an earlier row's callbacks.
 */
package com.quasabex.tingles.main.search.history

import android.view.View
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.tingles.data.search.SearchHistoryData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderSearchHistoryBinding

// The name callers use for the generated model.
typealias SearchHistoryModel_ = SearchHistoryModel2

abstract class SearchHistoryModel : DataBindingEpoxyModel() {
    /**
     * Must be assigned before bind runs, or reading it there throws.
     */
    lateinit var searchHistoryData: SearchHistoryData
    var itemClickListener: View.OnClickListener? = null
    var removeClickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)

        (holder.binding as ViewHolderSearchHistoryBinding).apply {
            text.text = searchHistoryData.term
            root.setOnClickListener(itemClickListener)
            image.setOnClickListener(removeClickListener)
        }
    }

    override fun unbind(holder: DataBindingHolder) {
        (holder.binding as ViewHolderSearchHistoryBinding).root.setOnClickListener(null)
        (holder.binding as ViewHolderSearchHistoryBinding).image.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout() = R.layout.view_holder_search_history
}
