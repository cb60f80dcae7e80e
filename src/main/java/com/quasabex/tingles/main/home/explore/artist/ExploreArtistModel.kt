/*
 * Epoxy model for one artist row in the explore list. bind fills in the name, language and
 * description, loads the profile image circle-cropped, and sets two click handlers: clickListener
 * for the whole row and artistClickListener for the artist button. unbind clears both handlers.
 * The fields marked @EpoxyAttribute are set on the model before it is bound.
 */
package com.quasabex.tingles.main.home.explore.artist

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderExploreArtistBinding

// The name callers use for the generated model.
typealias ArtistShortDescriptionModel_ = ArtistShortDescriptionModel

@EpoxyModelClass
abstract class ExploreArtistModel : DataBindingEpoxyModel() {

    /**
     * The callback receives the context of the clicked button along with the artist.
     */
    interface ArtistClickListener {
        fun onArtistClick(context: Context, artist: ArtistData)
    }

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var artistClickListener: ArtistClickListener? = null

    /**
     * This must be set before bind runs. Otherwise reading it throws.
     */
    @EpoxyAttribute
    lateinit var artist: ArtistData

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)

        (holder.binding as ViewHolderExploreArtistBinding).apply {
            artistName.text = artist.name
            artistLanguage.text = artist.contentLanguage
            artistDescription.text = artist.description
            // The image request is tied to the row's root view. The gray circle placeholder shows
            // until the circle-cropped image loads.
            Glide.with(root)
                .load(artist.profileImage)
                .placeholder(R.drawable.background_gray_circle)
                .apply(RequestOptions.circleCropTransform())
                .into(profileImage)
            root.setOnClickListener(clickListener)
            // The artist is read from this model when the button is clicked, not copied when the
            // handler is set.
            artistButton.setOnClickListener {
                artistClickListener?.onArtistClick(it.context, artist)
            }
        }
    }

    /**
     * Clearing both handlers keeps a recycled row from calling back into this model.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        (holder.binding as ViewHolderExploreArtistBinding).root.setOnClickListener(null)
        (holder.binding as ViewHolderExploreArtistBinding).artistButton.setOnClickListener(null)
        super.unbind(holder)
    }

    /**
     * This layout must generate ViewHolderExploreArtistBinding, because bind and unbind cast the
     * holder's binding to that type.
     */
    override fun getDefaultLayout(): Int = R.layout.view_holder_explore_artist
}
