/*
 * Shows one artist as a grid cell with the name and a circle-cropped profile picture loaded
 * through Glide. Through GridLayoutItem.Item it also gives the grid a fixed span configuration.
 * bind fills the views and sets the click listener. unbind hands the image to GlideViewClearer and
 * drops the listener before the base class releases the holder, so reused cells start empty.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.common.epoxy.GridLayoutItem
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderArtistMiniGridBinding

@EpoxyModelClass
abstract class ArtistMiniGridModel : DataBindingEpoxyModel(), GridLayoutItem.Item {

    lateinit var artist: ArtistData
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderArtistMiniGridBinding
        binding.artistName.text = artist.name
        Glide.with(binding.root).load(artist.profileImage)
            .placeholder(R.drawable.background_gray_circle)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.artistImage)
        binding.root.setOnClickListener(clickListener)
    }

    /**
     * The five numbers go unchanged to SpanConfig.create and are the same for every artist, so all
     * cells of this model share one span configuration.
     */
    override fun getSpanConfig(): GridLayoutItem.SpanConfig = GridLayoutItem.SpanConfig.create(10, 0, 10, 20, 0)

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderArtistMiniGridBinding
        GlideViewClearer.clear(binding.artistImage)
        binding.root.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_artist_mini_grid
}
