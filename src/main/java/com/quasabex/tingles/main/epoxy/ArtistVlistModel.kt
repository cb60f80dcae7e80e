/*
 * Binds an artist row. bind sets the name as text, loads the profile image cropped to a circle
 * with a placeholder, and sets the click listener. unbind clears the image and the listener before
 * the holder is reused.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderArtistVlistBinding

/**
 * A basic EpoxyModel to display a [ArtistData]
 */
abstract class ArtistVlistModel : DataBindingEpoxyModel() {

    /**
     * Must be set before bind, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var artist: ArtistData
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.view_holder_artist_vlist

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)
        // The cast throws ClassCastException unless the inflated layout is the one
        // getDefaultLayout returns.
        val binding = holder.binding as ViewHolderArtistVlistBinding

        // Set the text
        binding.artistName.text = artist.name

        // Load the image
        Glide.with(binding.root)
            .load(artist.profileImage)
            .placeholder(R.drawable.background_gray_circle)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.artistImage)

        // Set the click listener
        binding.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val binding = holder.binding as ViewHolderArtistVlistBinding

        // Clear the images for this view
        GlideViewClearer.clear(binding.artistImage)
        // Setting null drops the reference to this model's listener, so a reused row is not
        // clickable until it is bound again.
        binding.root.setOnClickListener(null)

        super.unbind(holder)
    }
}
