/*
 * A row holding a share button whose taps go straight to clickListener; the listener is set on
 * bind and cleared on unbind.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderShareAppBinding

@EpoxyModelClass(layout = R.layout.view_holder_share_app)
abstract class ShareAppModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.view_holder_share_app

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderShareAppBinding
        // A null clickListener leaves the button with no listener, so tapping it does nothing.
        binding.shareButton.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderShareAppBinding
        // Cleared before super.unbind, so a recycled view never calls this model's listener.
        binding.shareButton.setOnClickListener(null)
        super.unbind(holder)
    }

}
