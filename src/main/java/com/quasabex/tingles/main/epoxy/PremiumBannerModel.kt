/*
 * Shows a premium banner where the whole banner and its button share one clickListener. bind
 * attaches it to both views and unbind removes it from both, so any view added to this pairing
 * must be handled in both methods.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderPremiumBannerBinding

@EpoxyModelClass
abstract class PremiumBannerModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderPremiumBannerBinding
        binding.root.setOnClickListener(clickListener)
        // The button gets the listener too because a clickable button consumes its own taps, which
        // would otherwise never reach the root's handler.
        binding.button.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderPremiumBannerBinding
        binding.root.setOnClickListener(null)
        // Both views are cleared so that neither calls this model's listener after recycling.
        binding.button.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_premium_banner

}
