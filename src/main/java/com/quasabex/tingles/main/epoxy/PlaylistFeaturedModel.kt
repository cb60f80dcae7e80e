/*
 * Shows a featured playlist card: a cover image, a title and description, an optional badge, and a
 * title image drawn over the text. Both images load through GlideHelper with center crop and 12 dp
 * rounded corners, and the cover loads at high priority. When the title image loads,
 * PlaylistFeaturedImageListener hides the description block, so the text is only a fallback.
 * unbind drops the click listener and passes both image views to GlideViewClearer.
 */
package com.quasabex.tingles.main.epoxy

import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderPlaylistFeaturedBinding

@EpoxyModelClass
abstract class PlaylistFeaturedModel : DataBindingEpoxyModel() {

    lateinit var playlist: PlaylistData
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderPlaylistFeaturedBinding

        binding.root.setOnClickListener(clickListener)

        // Shown again on every bind because the listener may have hidden it for the playlist that
        // used this recycled view before.
        binding.descriptionContainer.visibility = View.VISIBLE
        binding.title.text = playlist.title
        binding.description.text = playlist.description
        // Only null hides the badge; an empty badgeTitle still shows an empty badge.
        if (playlist.badgeTitle != null) {
            binding.badge.text = playlist.badgeTitle
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }

        GlideHelper.withView(binding.root)
            .load(playlist.coverImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DimensionUtils.dpToPx(12)
                )
            )
            .priority(Priority.HIGH)
            .into(binding.playlistImage)


        // The description is hidden once the title image is shown
        GlideHelper.withView(binding.root)
            .load(playlist.coverTitleImage)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DimensionUtils.dpToPx(12)
                )
            )
            .addListener(PlaylistFeaturedImageListener(binding))
            .into(binding.playlistTitleImage)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderPlaylistFeaturedBinding
        binding.root.setOnClickListener(null)
        GlideViewClearer.clear(binding.playlistImage)
        GlideViewClearer.clear(binding.playlistTitleImage)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_playlist_featured

    /**
     * Keeps the binding so that a successful load can change views outside the image target.
     */
    class PlaylistFeaturedImageListener(private val binding: ViewHolderPlaylistFeaturedBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves Glide to handle the failure as usual, and the description
            // stays visible.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The title image now stands in for the text. Returning false still lets Glide set the
            // image on its target.
            binding.descriptionContainer.visibility = View.GONE
            return false
        }
    }
}
