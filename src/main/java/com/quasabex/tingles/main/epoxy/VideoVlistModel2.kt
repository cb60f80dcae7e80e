/*
 * Extends VideoVlistModel by showing its more button, which opens a popup menu with remove and
 * share actions. Each action passes this model's video to listener. bind runs the parent bind
 * first and then sets up the button; unbind clears the button's listener before the parent unbind.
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
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderVideoVlistBinding

@EpoxyModelClass
abstract class VideoVlistModel2 : VideoVlistModel(), PlaylistProvider {

    /**
     * Overrides the parent's video and marks it as an Epoxy attribute of this model; it must be
     * set before bind.
     */
    @EpoxyAttribute
    override lateinit var video: VideoData

    @EpoxyAttribute
    var listener: VideoOptionsListener? = null

    private fun showOptionsMenu(binding: ViewHolderVideoVlistBinding) {
        // A new popup, anchored at the end of moreButton, is built on each tap. The menu actions
        // read video only when clicked.
        val popup = PopupMenu(binding.context, binding.moreButton, Gravity.END)
        with(popup.menu.add(binding.getString(R.string.video_options_dialog_remove_from_liked)) ) {
            // Returns true to mark the item click as handled; a null listener makes the action do
            // nothing.
            setOnMenuItemClickListener {
                listener?.onRemoveClicked(video)
                true
            }
        }
        with(popup.menu.add(binding.getString(R.string.video_options_dialog_share))) {
            setOnMenuItemClickListener {
                listener?.onShareClicked(video)
                true
            }
        }

        popup.show()
    }

    interface VideoOptionsListener {
        fun onShareClicked(video: VideoData)

        fun onRemoveClicked(video: VideoData)
    }

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderVideoVlistBinding

        // Made visible on every bind, together with its click handler.
        binding.moreButton.visibility = View.VISIBLE
        binding.moreButton.setOnClickListener { showOptionsMenu(binding) }
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderVideoVlistBinding

        // Drops the lambda that holds the binding and this model, so a recycled row cannot open
        // this model's menu.
        binding.moreButton.setOnClickListener(null)

        super.unbind(holder)
    }
}
