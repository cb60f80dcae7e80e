/*
 * Shows a dismissible info card with a text and an optional icon. bind hides the whole card if its
 * text is already in PreferenceSession's item set; otherwise it shows the text and loads iconUrl
 * through Glide. Tapping iconView hides the card, adds the text to that set and forwards the tap
 * to clickListener. The text works as the card's key, so two cards with the same text are
 * dismissed together.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.persistent.preferences.PreferenceSession
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderInfoCardBinding

@EpoxyModelClass(layout = R.layout.view_holder_info_card)
abstract class InfoCardModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    var iconUrl: String? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.view_holder_info_card

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderInfoCardBinding

        // Cards the user has already dismissed stay hidden.
        val seenItems = PreferenceSession.getItems()
        // The early return skips setting the text, the icon and the iconView listener for a hidden
        // card.
        if (seenItems.contains(text)) {
            binding.container.visibility = View.GONE
            return
        } else {
            // Needed because a recycled view may still be GONE from a card that was dismissed
            // earlier.
            binding.container.visibility = View.VISIBLE
        }

        binding.text.text = text

        // A null or empty iconUrl hides the icon and starts no Glide request.
        if (!iconUrl.isNullOrEmpty()) {
            Glide.with(binding.root)
                .load(iconUrl)
                .placeholder(R.drawable.ic_baloon)
                .transform(CenterCrop())
                .into(binding.icon)

            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        // Order: the card is hidden at once, then its text is recorded so later binds keep it
        // hidden, then clickListener runs. The listener receives the root view, not iconView.
        binding.iconView.setOnClickListener {
            binding.container.visibility = View.GONE
            (PreferenceSession.getItems() as MutableSet<String>).add(text)
            clickListener?.onClick(binding.root)
        }
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderInfoCardBinding
        GlideViewClearer.clear(binding.icon)
        // Stops a recycled view from dismissing this model's card.
        binding.iconView.setOnClickListener(null)
        super.unbind(holder)
    }
}
