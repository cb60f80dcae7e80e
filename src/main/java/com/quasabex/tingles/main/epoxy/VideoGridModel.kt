/*
 * Renders one video as a thumbnail card that can appear in a horizontal list or in a grid.
 * VideoGridHolder.from maps the data binding to the six views used, so bind and unbind work on any
 * layout whose binding is an OverlayBaseBinding. bind fills the title, the duration line, the
 * thumbnail and the lock and originals icons; unbind clears the click listener and the thumbnail.
 * type controls how many cards fit across a horizontal list, and getSpanConfig supplies the grid
 * spans. For PlaylistProvider, getPlaylist returns the video itself.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.common.epoxy.GridLayoutItem
import com.quasabex.common.epoxy.HorizontalList
import com.quasabex.tingles.base.formatGeneralMin
import com.quasabex.tingles.base.messaging.dpToPx
import com.quasabex.tingles.common.glide.GlideViewClearer
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.binding.OverlayBaseBinding
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class VideoGridModel : DataBindingEpoxyModel(),
    PlaylistProvider,
    HorizontalList.Item,
    GridLayoutItem.Item {

    /**
     * Lateinit; it must be set before bind or getPlaylist.
     */
    @EpoxyAttribute
    lateinit var video: VideoData

    override fun getPlaylist(): VideoData = video

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Lateinit and read by numViewsToShowOnScreen, so it must be set before that call.
     */
    @EpoxyAttribute
    lateinit var type: LayoutType

    @EpoxyAttribute
    var hideChannelName: Boolean = false

    override fun getDefaultLayout() = R.layout.view_holder_video_grid

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        with(VideoGridHolder.from(holder.binding)) {
            root.setOnClickListener(clickListener)

            videoTitle.text = video.title
            // Seconds are converted to whole minutes, truncated, with a minimum of 1. Example: 59
            // s gives 0, raised to 1; 150 s gives 2.
            val minutes = TimeUnit.SECONDS.toMinutes(video.duration).coerceAtLeast(1).toInt()
            val duration = root.resources.formatGeneralMin(minutes)
            // When hideChannelName is true, only the duration is shown; otherwise the line is the
            // artist name, a bullet and the duration.
            videoDuration.text = if (hideChannelName) {
                duration
            } else {
                video.artist.name + " • " + duration
            }

            // CenterCrop runs before RoundedCorners, so the 8 dp corners, converted to pixels,
            // round the cropped image.
            Glide.with(root)
                .load(video.thumbnailImage)
                .placeholder(R.drawable.placeholder_video_entry)
                .transform(CenterCrop(), RoundedCorners(dpToPx(8)))
                .into(videoThumbnail)

            // Both icons are set to VISIBLE or GONE on every bind, so a recycled view does not
            // keep the previous video's icons.
            lockIcon.visibility = if (video.isLocked) View.VISIBLE else View.GONE
            originalsIcon.visibility = if (video.isTinglesOriginal) View.VISIBLE else View.GONE
        }
    }

    override fun unbind(holder: DataBindingHolder) {
        with(VideoGridHolder.from(holder.binding)) {
            root.setOnClickListener(null)
            GlideViewClearer.clear(videoThumbnail)
        }
        super.unbind(holder)
    }

    override fun getSpanConfig(): GridLayoutItem.SpanConfig =
        GridLayoutItem.SpanConfig.create(10, 10, 10, 30, 0)

    /**
     * For HLIST, 3.15 cards fit on wide screens and 2.15 otherwise, which leaves part of the next
     * card showing. GRID falls back to HorizontalList.Item's default, chosen explicitly with the
     * qualified super call.
     */
    override fun numViewsToShowOnScreen(isWide: Boolean) = if (type == LayoutType.HLIST) {
        if (isWide) {
            3.15f
        } else {
            2.15f
        }
    } else {
        super<HorizontalList.Item>.numViewsToShowOnScreen(isWide)
    }

    enum class LayoutType {
        HLIST, GRID
    }

    private class VideoGridHolder(
        val root: View,
        val videoTitle: TextView,
        val videoDuration: TextView,
        val videoThumbnail: ImageView,
        val lockIcon: View,
        val originalsIcon: View
    ) {
        companion object Factory {
            /**
             * Any binding that is not an OverlayBaseBinding throws IllegalArgumentException, so
             * the layout must produce that binding type.
             */
            fun from(dataBinding: ViewDataBinding): VideoGridHolder {
                return when (dataBinding) {
                    is OverlayBaseBinding -> VideoGridHolder(
                        dataBinding.root, dataBinding.videoTitle, dataBinding.videoDuration,
                        dataBinding.videoThumbnail, dataBinding.lockIcon, dataBinding.originalsIcon
                    )
                    else -> throw IllegalArgumentException("Missing mapping for this type.")
                }
            }
        }
    }
}
