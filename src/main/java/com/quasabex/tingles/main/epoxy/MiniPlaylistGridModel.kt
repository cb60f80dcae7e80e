/*
 * Binds a small playlist grid cell. bind sets the title as text, loads a cover image with a
 * placeholder and a title image, and sets the click listener. Both images are center-cropped
 * before being rounded at 8 dp, so the corners are cut on the final cropped bounds. Unlike the
 * other playlist models, no listener hides the text title when the title image loads, so the text
 * and the image both stay visible. unbind removes the click listener and clears both image views.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.GridLayoutItem
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderPlaylistMiniGridBinding

/**
 * A mini playlist grid item with a title
 */
abstract class MiniPlaylistGridModel :
    DataBindingEpoxyModel(), GridLayoutItem.Item {

    /**
     * Must be set before bind. Its title, coverImage and coverTitleImage feed the cell.
     */
    @EpoxyAttribute lateinit var playlist: PlaylistData
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.view_holder_playlist_mini_grid

    override fun getSpanConfig(): GridLayoutItem.SpanConfig = GridLayoutItem.SpanConfig.create(10, 0, 10, 20, 0)

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)
        // The cast only holds while getDefaultLayout inflates view_holder_playlist_mini_grid.
        val binding = holder.binding as ViewHolderPlaylistMiniGridBinding

        // Set the text
        binding.playlistTitle.text = playlist.title

        // Set the background image
        GlideHelper
            .withView(binding.root)
            .load(playlist.coverImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
            .into(binding.playlistImage)

        // Load the title image
        GlideHelper
            .withView(binding.root)
            .load(playlist.coverTitleImage)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
            .into(binding.playlistTitleImage)

        // Set the click listener
        binding.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val binding = holder.binding as ViewHolderPlaylistMiniGridBinding
        // Nulling the click listener keeps a reused cell from calling this model's listener.
        binding.root.setOnClickListener(null)

        // Clear the images for this view
        GlideViewClearer.clear(binding.playlistImage)
        // Both views are cleared because bind starts one load into each.
        GlideViewClearer.clear(binding.playlistTitleImage)

        // super.unbind runs after this model's own cleanup, the reverse of bind, where super.bind
        // runs first.
        super.unbind(holder)
    }
}
