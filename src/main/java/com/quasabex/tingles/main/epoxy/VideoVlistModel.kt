/*
 * Shows a video as a list row: thumbnail, title, optional badge, artist name and rounded duration,
 * plus lock and originals icons driven by the video's flags. The more button and download state
 * are hidden on every bind. unbind removes the click listener, restores full opacity and passes
 * the thumbnail to GlideViewClearer. getPlaylist exposes the bound video through PlaylistProvider.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.base.formatGeneralMin
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderVideoVlistBinding
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class VideoVlistModel : DataBindingEpoxyModel(), PlaylistProvider {
    open lateinit var video: VideoData
    var clickListener: View.OnClickListener? = null
    var isArtistHidden: Boolean = false
        private set

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderVideoVlistBinding
        binding.root.setOnClickListener(clickListener)

        // Video badge
        if (!video.badgeTitle.isNullOrEmpty()) {
            // A null or empty badgeTitle hides the badge.
            binding.videoBadge.text = video.badgeTitle
            binding.videoBadge.visibility = View.VISIBLE
        } else {
            binding.videoBadge.visibility = View.GONE
        }

        // Title
        binding.videoTitle.text = video.title
        // Artist and duration
        val mins = TimeUnit.SECONDS.toMinutes(video.duration).coerceAtLeast(1).toInt()
        // mins is whole minutes, rounded down but at least 1: 45 s gives 1, 150 s gives 2, 3600 s
        // gives 60.
        val secondsText = binding.root.resources.formatGeneralMin(mins)
        // Example: with the artist shown, the text is the artist name, a bullet, then the minutes
        // text; with isArtistHidden true, only the minutes text.
        binding.videoDuration.text = if (!isArtistHidden) { video.artist.name + " \u2022 " + secondsText } else secondsText
        // Thumbnail image
        GlideHelper.withView(binding.root)
            .load(video.thumbnailImage)
            .placeholder(R.drawable.placeholder_video_entry)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DimensionUtils.dpToPx(8)
                )
            )
            .into(binding.videoThumbnail)

        // Hide lock icon for unlocked videos
        binding.lockIcon.visibility = if (video.isLocked)  View.VISIBLE else View.GONE
        // Show originals logo
        binding.originalsIcon.visibility = if (video.isTinglesOriginal) View.VISIBLE else View.GONE
        // Hide more options
        binding.moreButton.visibility = View.GONE
        // Hide download state
        binding.downloadState.visibility = View.GONE
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderVideoVlistBinding
        binding.root.setOnClickListener(null)
        // Restored here so that a row reused for another video does not keep a changed opacity.
        binding.container.alpha = 1f
        GlideViewClearer.clear(binding.videoThumbnail)
        super.unbind(holder)
    }

    /**
     * Returns the video itself, the single item this row offers as a playlist.
     */
    override fun getPlaylist(): VideoData {
        return video
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_video_vlist
}
