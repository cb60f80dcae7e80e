/*
 * Binds a playlist card for a horizontal list, with a text title and description over a cover
 * image. bind makes the description visible, then starts two loads. The first is the cover with a
 * placeholder. The second is a title image whose HorizontalPlaylistImageListener hides the
 * description once it is ready, so the text shows only while no title image is shown. Both loads
 * are center-cropped and then rounded at 12 dp. unbind removes the click listener and clears both
 * image views.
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
import com.quasabex.common.epoxy.HorizontalList
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderPlaylistHorizontalBinding

abstract class HorizontalPlaylistModel : DataBindingEpoxyModel(), HorizontalList.Item {
    /**
     * Must be set before bind. Its title, description, coverImage and coverTitleImage all feed the
     * view.
     */
    @EpoxyAttribute lateinit var playlist: PlaylistData
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    /**
     * A tablet fits one more card per screen than a phone: 2.5 against 1.5.
     */
    override fun numViewsToShowOnScreen(isTablet: Boolean): Float = if (isTablet) 2.5f else 1.5f

    override fun getDefaultLayout(): Int = R.layout.view_holder_playlist_horizontal

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderPlaylistHorizontalBinding
        binding.root.setOnClickListener(clickListener)

        // Set the main text
        binding.descriptionContainer.visibility = View.VISIBLE
        binding.title.text = playlist.title
        binding.description.text = playlist.description

        // Set the background image
        GlideHelper
            .withView(binding.root)
            .load(playlist.coverImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(12)))
            .into(binding.playlistImage)

        // Load the title image; the description is hidden once it is shown
        GlideHelper
            .withView(binding.root)
            .load(playlist.coverTitleImage)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(12)))
            .listener(HorizontalPlaylistImageListener(binding))
            .into(binding.playlistTitleImage)
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val binding = holder.binding as ViewHolderPlaylistHorizontalBinding
        // Passing null keeps a reused card from calling this model's listener.
        binding.root.setOnClickListener(null)

        // Clear the images for this view
        GlideViewClearer.clear(binding.playlistImage)
        // Both image views are cleared because bind starts a load into each of them.
        GlideViewClearer.clear(binding.playlistTitleImage)

        super.unbind(holder)
    }

    /**
     * Hides the description once the title image is ready
     */
    class HorizontalPlaylistImageListener(
        private val binding: ViewHolderPlaylistHorizontalBinding
    ) : RequestListener<Drawable> {
        /**
         * Returning false keeps Glide's usual failure handling and leaves the description visible
         * as the fallback.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean = false

        /**
         * The class is nested, not inner, so it keeps the binding but not the model.
         */
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Hide the description
            binding.descriptionContainer.visibility = View.GONE
            // Returning false lets Glide still set the drawable on playlistTitleImage.
            return false
        }
    }
}
