/*
 * Renders a playlist row with a title text, two images (the cover and a cover title image) and a
 * click listener on the whole row. bind starts both Glide loads with the same placeholder and
 * transforms and sets the listener. unbind removes the listener and passes both image views to
 * GlideViewClearer before the parent unbind runs.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderPlaylistVlistBinding

@EpoxyModelClass
abstract class PlaylistVlistModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var playlist: PlaylistData

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null


    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderPlaylistVlistBinding
        binding.playlistTitle.text = playlist.title

        // The image is fitted inside its view with CenterInside, then given corners of 4 dp
        // converted to pixels. The transforms apply in this order, so the corners are rounded on
        // the already fitted bitmap.
        GlideHelper.withView(binding.root)
            .load(playlist.coverImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(
                CenterInside(),
                RoundedCorners(DimensionUtils.dpToPx(4))
            )
            .into(binding.playlistImage)

        // This repeats the cover's placeholder and transforms, so changing either means editing
        // both calls.
        GlideHelper.withView(binding.root)
            .load(playlist.coverTitleImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(
                CenterInside(),
                RoundedCorners(DimensionUtils.dpToPx(4))
            )
            .into(binding.playlistTitleImage)

        // A null clickListener removes any handler a recycled root still held.
        binding.root.setOnClickListener(clickListener)
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderPlaylistVlistBinding
        // This reverses everything bind attached, listener and both image views alike.
        binding.root.setOnClickListener(null)
        GlideViewClearer.clear(binding.playlistImage)
        GlideViewClearer.clear(binding.playlistTitleImage)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_playlist_vlist

}
