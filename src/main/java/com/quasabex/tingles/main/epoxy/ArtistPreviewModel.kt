/*
 * Binds one artist preview card into a data-binding view holder, and the card can serve as a
 * horizontal list item or a grid item. bind writes the artist name and starts a cover load with a
 * placeholder, a center crop and 12 dp rounded corners, then sets the click listener. When the
 * cover arrives, ArtistPreviewImageListener hides the name, so the name shows only until a cover
 * is ready. unbind removes the click listener and clears the cover view before the holder is
 * reused.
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
import com.quasabex.common.epoxy.HorizontalList
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.ArtistPreviewData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderArtistPreviewCompatBinding

/**
 * A basic EpoxyModel to display a [ArtistPreviewData] in a horizontal list or a grid
 */
abstract class ArtistPreviewModel : DataBindingEpoxyModel(),
    HorizontalList.Item, GridLayoutItem.Item {

    /**
     * Must be set before bind runs, because reading this lateinit property unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var artistPreview: ArtistPreviewData
    /**
     * May stay null, in which case bind passes null and the card gets no click handler.
     */
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    /**
     * A tablet gets one more card per screen than a phone: 3.5 against 2.5.
     */
    override fun numViewsToShowOnScreen(isTablet: Boolean): Float = if (isTablet) 3.5f else 2.5f

    override fun getDefaultLayout(): Int = R.layout.view_holder_artist_preview_compat

    override fun getSpanConfig(): GridLayoutItem.SpanConfig =
        GridLayoutItem.SpanConfig.create(10, 10, 10, 20, 0)

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderArtistPreviewCompatBinding

        // Set the text
        binding.artistName.text = artistPreview.artist.name
        // This is reset on every bind because a recycled holder may still have the name GONE from
        // an earlier cover. It is set before the load starts, so a cover that is ready at once can
        // still hide it.
        binding.artistName.visibility = View.VISIBLE

        // Set the background image
        GlideHelper
            .withView(binding.root)
            .load(artistPreview.previewCover)
            .placeholder(R.drawable.placeholder_artist_preview_video_entry)
            .transform(
                CenterCrop(),
                RoundedCorners(DimensionUtils.dpToPx(12))
            )
            .listener(ArtistPreviewImageListener(binding))
            .into(binding.previewCover)

        // Set the click listener
        binding.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val binding = holder.binding as ViewHolderArtistPreviewCompatBinding

        // Clear the images for this view
        GlideViewClearer.clear(binding.previewCover)
        // Passing null drops this model's listener, so a reused card is not clickable until it is
        // bound again.
        binding.root.setOnClickListener(null)

        super.unbind(holder)
    }

    /**
     * Hides the artist name once the preview cover is ready
     */
    class ArtistPreviewImageListener(
        private val binding: ViewHolderArtistPreviewCompatBinding
    ) : RequestListener<Drawable> {
        /**
         * Returning false keeps Glide's usual failure handling, and the name stays visible as the
         * fallback label.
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
            // Hide the artist name
            binding.artistName.visibility = View.GONE
            // Returning false lets Glide still put the drawable into the target.
            return false
        }
    }
}
