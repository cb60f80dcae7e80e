/*
 * Builds the "more" footer button shown at the end of a horizontal row. getDefaultLayout picks the
 * layout from itemType, and MoreButtonHolder finds the button in whichever of the two binding
 * classes that layout produced. bind sets the button text from footerTitle and adds a click
 * handler that navigates through MoreNavigator with moreUrl, moreTitle and a screen built from
 * trackingTitle. unbind removes that handler. isSupported accepts the same three item types as
 * getDefaultLayout, so callers can check a type before building the model.
 */
package com.quasabex.tingles.main.epoxy

import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.base.analytics2.Screen.IdScreen
import com.quasabex.tingles.data.remote.modules.ItemType
import com.quasabex.tingles.main.MoreNavigator
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.binding.ButtonBaseBinding
import com.quasabex.tingles.main.binding.ThumbnailButtonBaseBinding

@Suppress("EpoxyModelWithoutDefaultLayout")
abstract class HorizontalMoreModel : DataBindingEpoxyModel() {

    /**
     * Lateinit, so it must be assigned before bind; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footerTitle: String

    var trackingTitle: String? = null

    /**
     * Selects the layout. A null value, or any type other than ARTIST, VIDEO or RECENT_VIDEOS,
     * makes getDefaultLayout throw.
     */
    var itemType: ItemType? = null

    /**
     * Lateinit and read only when the button is tapped, so it must be set before the first tap.
     */
    lateinit var moreUrl: String

    var moreTitle: String? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding
        // Throws if the binding is neither a ThumbnailButtonBaseBinding nor a ButtonBaseBinding.
        val moreButton = MoreButtonHolder(binding)
        moreButton.button.text = footerTitle
        // The title and URLs are read when the button is tapped, not at bind time. A null
        // trackingTitle is reported as the "Unknown" screen.
        moreButton.button.setOnClickListener { view ->
            val title = trackingTitle
            val screen = if (title != null) IdScreen(title) else IdScreen("Unknown")
            val controller = Navigation.findNavController(view)
            MoreNavigator.navigate(controller, moreUrl, moreTitle, screen)
        }
    }

    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding

        val moreButton = MoreButtonHolder(binding)
        // Removes the lambda that captures this model, so a recycled view cannot navigate with an
        // earlier model's moreUrl.
        moreButton.button.setOnClickListener(null)

        super.unbind(holder)
    }

    // Both "more" layouts expose their button as moreButton.
    private class MoreButtonHolder(viewDataBinding: ViewDataBinding) {
        /**
         * ThumbnailButtonBaseBinding is checked first; a binding matching both types takes the
         * first branch.
         */
        val button: Button = when (viewDataBinding) {
            is ThumbnailButtonBaseBinding -> viewDataBinding.button
            is ButtonBaseBinding -> viewDataBinding.button
            else -> throw Exception("${viewDataBinding.javaClass.name} not supported.")
        }
    }

    /**
     * Example: ARTIST maps to the artist layout, while VIDEO and RECENT_VIDEOS share the video
     * layout. Any other type throws with its label. A null itemType skips the let block and
     * reaches the final throw, whose message then reads "null".
     */
    override fun getDefaultLayout(): Int {
        itemType?.let {
            return when (it) {
                ItemType.ARTIST -> R.layout.view_holder_horizontal_more_artist
                ItemType.VIDEO,
                ItemType.RECENT_VIDEOS -> R.layout.view_holder_horizontal_more_video
                else -> throw Exception("ItemType ${it.label} is not supported.")
            }
        }
        throw Exception("ItemType ${itemType?.label} is not supported.")
    }

    companion object {
        /**
         * Returns false for null and for every type that getDefaultLayout would reject.
         */
        fun isSupported(type: ItemType?) = when (type) {
            ItemType.ARTIST,
            ItemType.VIDEO,
            ItemType.RECENT_VIDEOS -> true
            else -> false
        }
    }
}
