/*
 * A banner row in which both the whole row and its shuffle button call the same clickListener.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderShuffleBannerBinding

@EpoxyModelClass(layout = R.layout.view_holder_shuffle_banner)
abstract class ShuffleBannerModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.view_holder_shuffle_banner

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderShuffleBannerBinding
        // Both views get the listener, so a tap anywhere on the banner triggers it. The clickable
        // button handles its own taps, so each tap calls the listener once.
        binding.root.setOnClickListener(clickListener)
        binding.shuffleButton.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderShuffleBannerBinding
        // Both listeners are cleared, matching the two set in bind.
        binding.root.setOnClickListener(null)
        binding.shuffleButton.setOnClickListener(null)
        super.unbind(holder)
    }

}
