/*
 * Shows a send-feedback row whose only behaviour is the clickListener on its button, set in bind
 * and removed in unbind. Unlike the premium banner, taps on the rest of the row do nothing here.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderSendFeedbackBinding

@EpoxyModelClass
abstract class SendFeedbackModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderSendFeedbackBinding
        // Only the button is wired, and a null clickListener leaves it without a handler.
        binding.button.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderSendFeedbackBinding
        // Clearing here keeps a recycled view from calling this model's listener.
        binding.button.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_send_feedback

}
