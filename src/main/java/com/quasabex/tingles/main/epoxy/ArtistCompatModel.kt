/*
 * Shows one artist as a row with the name and a circle-cropped profile picture loaded through
 * Glide, with the whole row clickable. bind fills the views and attaches the listener. unbind
 * hands the image view to GlideViewClearer and removes the listener before the base class
 * finishes, so a recycled row keeps neither the previous artist's image nor its click handler.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderArtistCompatBinding

@EpoxyModelClass
abstract class ArtistCompatModel : DataBindingEpoxyModel() {

    lateinit var artist: ArtistData
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        // The cast holds only because getDefaultLayout supplies view_holder_artist_compat; any
        // other layout would throw ClassCastException here and in unbind.
        val binding = holder.binding as ViewHolderArtistCompatBinding
        binding.artistName.text = artist.name
        Glide.with(binding.root).load(artist.profileImage)
            .placeholder(R.drawable.background_gray_circle)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.artistImage)
        binding.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderArtistCompatBinding
        GlideViewClearer.clear(binding.artistImage)
        binding.root.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_artist_compat
}
