/*
 * Binds one featured video entry in an Epoxy list through data binding. bind fills the title, a
 * description made of the artist name and the duration in minutes, an optional badge, two images
 * loaded with Glide, and the lock and originals icons. unbind detaches both click listeners and
 * clears the thumbnail before it hands the holder back to the base class. The video attribute must
 * be set before bind or getPlaylist runs.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.tingles.base.formatGeneralMin
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderVideoFeaturedBinding
import java.util.concurrent.TimeUnit

abstract class VideoFeaturedEpoxyModel : DataBindingEpoxyModel(), PlaylistProvider {

    /**
     * Lateinit, so reading it through bind or getPlaylist before Epoxy sets it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var video: VideoData

    override fun getPlaylist(): VideoData = video

    @EpoxyAttribute
    var rootClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var secondaryClickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.view_holder_video_featured

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)

        val binding = holder.binding as ViewHolderVideoFeaturedBinding
        binding.run {
            root.setOnClickListener(rootClickListener)
            artistImage.setOnClickListener(secondaryClickListener)
            title.text = video.title

            // Seconds are truncated to whole minutes and then raised to at least 1, so 59 seconds
            // shows as 1 minute and 150 seconds as 2; toInt then narrows the Long.
            val duration = TimeUnit.SECONDS.toMinutes(video.duration).coerceAtLeast(1).toInt()
            val formattedDuration = with(root) {
                resources.formatGeneralMin(duration)
            }

            description.text = "${video.artist.name}  \u2022  $formattedDuration"

            // A null badgeTitle hides the badge with GONE, so it takes no space in the layout.
            if (video.badgeTitle != null) {
                badge.text = video.badgeTitle
                badge.visibility = View.VISIBLE
            } else {
                badge.visibility = View.GONE
            }

            // The thumbnail is center-cropped before its 12 dp corners are rounded, and it loads
            // at high priority; unbind clears this target through GlideViewClearer.
            GlideHelper.withView(root)
                .load(video.thumbnailImage)
                .placeholder(R.drawable.placeholder_video_entry)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(12)))
                .priority(Priority.HIGH)
                .into(thumbnail)

            GlideHelper.withView(root)
                .load(video.artist.profileImage)
                .placeholder(R.drawable.background_gray_circle)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(artistImage)

            lockIcon.visibility = if (video.isLocked) View.VISIBLE else View.GONE
            originalsIcon.visibility = if (video.isTinglesOriginal) View.VISIBLE else View.GONE
        }
    }

    /**
     * Listeners are removed before super.unbind so that the recycled view keeps no reference to
     * this model's listeners.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val binding = holder.binding as ViewHolderVideoFeaturedBinding
        binding.run {
            root.setOnClickListener(null)
            artistImage.setOnClickListener(null)

            GlideViewClearer.clear(thumbnail)
        }

        super.unbind(holder)
    }
}
