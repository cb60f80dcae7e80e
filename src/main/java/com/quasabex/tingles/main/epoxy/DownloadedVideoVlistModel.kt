/*
 * Shows a row for a downloaded video. It reuses the VideoVlistModel row, feeds it the video from
 * the download's request, and adds a more-button menu plus a progress bar or status icon driven by
 * the download's numeric state. bind wires the button and sets the state views. Each tap builds a
 * fresh popup whose entries forward the bound download to the listener, and unbind removes the
 * button's click listener before the parent unbind runs.
 */
package com.quasabex.tingles.main.epoxy

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.common.ui.keyboard.context
import com.quasabex.common.ui.keyboard.getString
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderVideoVlistBinding

@EpoxyModelClass
abstract class DownloadedVideoVlistModel : VideoVlistModel() {
    @EpoxyAttribute
    lateinit var downloadedItem: Download

    @EpoxyAttribute
    var listener: VideoOptionsListener? = null

    interface VideoOptionsListener {
        fun onDownloadRetry(v: View, item: Download)
        fun onDownloadDelete(v: View, item: Download)
        fun onDownloadShare(v: View, item: Download)
    }

    /**
     * The parent row gets its video from the download's request, so it renders whatever the
     * request holds.
     */
    override fun getPlaylist(): VideoData = downloadedItem.request.video

    private fun showOptionsMenu(binding: ViewHolderVideoVlistBinding) {
        // A new popup is built on every tap, anchored to the more button and aligned to its end,
        // so the retry entry matches the download state at the moment of the tap.
        val popup = PopupMenu(binding.context, binding.moreButton, Gravity.END)
        // Retry is only offered in state 4, the one shown as failed
        if (downloadedItem.state == 4) {
            popup.menu.add(binding.getString(R.string.video_options_dialog_retry_download))
                .setOnMenuItemClickListener {
                    // Listeners receive the row's root view and the download bound at tap time. A
                    // null listener makes the entry do nothing, but returning true still consumes
                    // the click.
                    listener?.onDownloadRetry(binding.root, downloadedItem)
                    true
                }
        }
        // Delete and share are added in every state, so a failed download shows three entries and
        // any other state shows two.
        popup.menu.add(binding.getString(R.string.video_options_dialog_delete_download))
            .setOnMenuItemClickListener {
                listener?.onDownloadDelete(binding.root, downloadedItem)
                true
            }
        popup.menu.add(binding.getString(R.string.video_options_dialog_share))
            .setOnMenuItemClickListener {
                listener?.onDownloadShare(binding.root, downloadedItem)
                true
            }
        popup.show()
    }

    /**
     * Every branch below sets both the progress bar and the icon visibility, so a recycled view
     * never keeps the previous item's state display.
     */
    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderVideoVlistBinding
        binding.moreButton.visibility = View.VISIBLE
        binding.moreButton.setOnClickListener { showOptionsMenu(binding) }
        binding.downloadState.visibility = View.VISIBLE

        // States 0, 2 and 7 show progress, 1 and 4 a failure icon, 3 a success icon
        when (downloadedItem.state) {
            0, 2, 7 -> {
                binding.downloadProgress.visibility = View.VISIBLE
                // A percentDone of 0 or less shows an indeterminate bar. For example, 35 sets the
                // bar's progress to 35 and turns indeterminate off.
                if (downloadedItem.percentDone > 0) {
                    binding.downloadProgress.progress = downloadedItem.percentDone
                    binding.downloadProgress.isIndeterminate = false
                } else {
                    binding.downloadProgress.isIndeterminate = true
                }
                binding.downloadStateIcon.visibility = View.GONE
            }
            1, 4 -> {
                binding.downloadProgress.visibility = View.GONE
                binding.downloadStateIcon.visibility = View.VISIBLE
                binding.downloadStateIcon.setImageResource(R.drawable.ic_download_failed_small)
            }
            3 -> {
                binding.downloadProgress.visibility = View.GONE
                binding.downloadStateIcon.visibility = View.VISIBLE
                binding.downloadStateIcon.setImageResource(R.drawable.ic_download_successful_small)
            }
            else -> {
                // Any unlisted state hides both progress and icon, while the state container set
                // visible above stays shown.
                binding.downloadProgress.visibility = View.GONE
                binding.downloadStateIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Only the click listener needs clearing, because bind overwrites all the visibilities on the
     * next bind.
     */
    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderVideoVlistBinding
        binding.moreButton.setOnClickListener(null)
        super.unbind(holder)
    }


}
