/*
 * A data-binding Epoxy row whose binding is cast to AbstractTryAgainBinding on both bind and
 * unbind, so its default layout must produce that binding type.
 */
package com.quasabex.common.epoxy

import android.view.View
import com.quasabex.common.epoxy.binding.AbstractTryAgainBinding

/**
 * The row shown when the next page failed to load; its button runs [tryAgainClickListener].
 */
abstract class BaseErrorPlaceholder : DataBindingEpoxyModel() {

    var tryAgainClickListener: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.view_holder_error_placeholder

    override fun bind(holder: DataBindingHolder) {
        (holder.binding as AbstractTryAgainBinding).tryAgainButton.setOnClickListener(tryAgainClickListener)
    }

    /**
     * Clearing the listener keeps a recycled view from firing an earlier model's action.
     */
    override fun unbind(holder: DataBindingHolder) {
        (holder.binding as AbstractTryAgainBinding).tryAgainButton.setOnClickListener(null)
    }
}

typealias ErrorPlaceholderModel_ = ErrorPlaceholderModel
