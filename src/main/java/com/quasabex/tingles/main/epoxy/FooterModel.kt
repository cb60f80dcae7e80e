/*
 * Renders a list footer as one button labelled with footerTitle. A tap hands moreUrl, moreTitle
 * and a tracking screen to MoreNavigator along with the nav controller found from the tapped view.
 */
package com.quasabex.tingles.main.epoxy

import androidx.navigation.Navigation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.main.MoreNavigator
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderFooterBinding

@EpoxyModelClass
abstract class FooterModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var footerTitle: String

    @EpoxyAttribute
    lateinit var moreUrl: String

    @EpoxyAttribute
    var moreTitle: String? = null

    @EpoxyAttribute
    var trackingTitle: String? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderFooterBinding
        binding.moreButton.text = footerTitle
        // trackingTitle, moreUrl and moreTitle are read at tap time from the bound model.
        // findNavController searches up from the tapped view and throws if no navigation host
        // encloses it.
        binding.moreButton.setOnClickListener {
            // A null trackingTitle falls back to the id "Unknown".
            val screen = if (trackingTitle != null) Screen.IdScreen(trackingTitle!!) else Screen.IdScreen("Unknown")
            MoreNavigator.navigate(Navigation.findNavController(it), moreUrl, moreTitle, screen)
        }
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderFooterBinding
        // Without this, a recycled footer would navigate to this model's URL.
        binding.moreButton.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_footer

}
