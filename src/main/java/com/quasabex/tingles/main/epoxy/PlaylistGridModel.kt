/*
 * Binds a playlist grid cell that shows a text title over a cover image. bind makes the title
 * visible, loads the cover with a placeholder and the title image, and sets the click listener.
 * Both images are center-cropped and then rounded at 8 dp. Once the title image is ready,
 * PlaylistGridImageListener hides the text title, so the text shows only as a fallback. unbind
 * removes the click listener and clears both image views, and super.unbind runs after that.
 */
package com.quasabex.tingles.main.epoxy

import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.GridLayoutItem
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderPlaylistGridBinding

/**
 * A basic EpoxyModel to display a [PlaylistData] in a grid
 */
abstract class PlaylistGridModel : DataBindingEpoxyModel(), GridLayoutItem.Item {
    /**
     * Must be set before bind, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var playlist: PlaylistData
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.view_holder_playlist_grid

    override fun getSpanConfig(): GridLayoutItem.SpanConfig = GridLayoutItem.SpanConfig.create(15, 10, 15, 20, 0)

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)
        // The cast depends on getDefaultLayout inflating view_holder_playlist_grid.
        val binding = holder.binding as ViewHolderPlaylistGridBinding

        // Set the text
        binding.playlistTitle.text = playlist.title
        // This is needed on each bind because a recycled cell may still hide the title from an
        // earlier title image. Setting it before the load means a title image that is ready at
        // once still hides it.
        binding.playlistTitle.visibility = View.VISIBLE

        // Set the background image
        GlideHelper
            .withView(binding.root)
            .load(playlist.coverImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
            .into(binding.playlistImage)

        // Load the title image; the text title is hidden once it is shown
        GlideHelper
            .withView(binding.root)
            .load(playlist.coverTitleImage)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
            .listener(PlaylistGridImageListener(binding))
            .into(binding.playlistTitleImage)

        // Set the click listener
        binding.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val binding = holder.binding as ViewHolderPlaylistGridBinding
        // Passing null keeps a reused cell from calling this model's listener.
        binding.root.setOnClickListener(null)

        // Clear the images for this view
        GlideViewClearer.clear(binding.playlistImage)
        // Both views are cleared because bind starts one load into each.
        GlideViewClearer.clear(binding.playlistTitleImage)

        super.unbind(holder)
    }

    /**
     * Hides the text title once the title image is ready
     */
    class PlaylistGridImageListener(
        private val binding: ViewHolderPlaylistGridBinding
    ) : RequestListener<Drawable> {
        /**
         * Returning false keeps Glide's usual failure handling, and the text title stays visible
         * as the fallback.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean = false

        /**
         * The class is nested, not inner, so it holds the binding but no reference to the model.
         */
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Hide the text title
            binding.playlistTitle.visibility = View.GONE
            // Returning false lets Glide still set the drawable on playlistTitleImage.
            return false
        }
    }
}
