/*
 * Builds and shows a dialog that asks the user to leave a store review, choosing its title,
 * message and optional image from a list of artists. showReviewDialog picks one artist and
 * resolves a Content for it, either from the fixed table keyed by uuid or from the Content
 * factories that read string resources. It then binds that Content into the inflated layout and
 * wires the confirm and dismiss buttons. Each call builds its own dialog, and no mutable state is
 * shared between calls.
 */
package com.quasabex.tingles.main.home.review

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.quasabex.tingles.base.formatReviewDialogTitleOriginalArtist
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.base.messaging.IntentUtils
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.isOriginals
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.binding.DialogBinding

/**
 * A dialog asking the user to review the app
 */
object ReviewDialog {
    /**
     * Holds the text and image for one dialog; a null imageUrl makes showReviewDialog hide the
     * image view.
     */
    private data class Content(val title: String, val message: String, val imageUrl: String?) {
        companion object {
            /**
             * The title is formatted with the artist's name through a resources extension, while
             * the message is a fixed string resource.
             */
            fun fromArtist(context: Context, artist: ArtistData): Content {
                val androidRes = context.resources
                return Content(
                        androidRes.formatReviewDialogTitleOriginalArtist(artist.name),
                        context.getString(R.string.review_dialog_message_original_artist),
                        artist.profileImage
                )
            }

            /**
             * Uses the same strings as fallbackContent and ignores the artist's name; only the
             * artist's profile image is kept.
             */
            fun fromYoutubeArtist(context: Context, artist: ArtistData): Content {
                return Content(
                        context.getString(R.string.review_dialog_title_youtube_artist),
                        context.getString(R.string.review_dialog_message_youtube_artist),
                        artist.profileImage
                )
            }

            /**
             * Used only when there is no artist at all; because imageUrl is null, the dialog shows
             * no image.
             */
            fun fallbackContent(context: Context) = Content(
                    context.getString(R.string.review_dialog_title_youtube_artist),
                    context.getString(R.string.review_dialog_message_youtube_artist),
                    null
            )
        }
    }

    /**
     * Keyed by artist uuid; a matching entry replaces the resource-based content for that artist,
     * whether or not the artist is an originals artist.
     */
    private val contentsByTag: Map<String, Content> = mapOf(
            "TIN_xnhX0o4zhQKJLZYKs1Gs" to Content(
                    title = "Hi there, Nora here",
                    message = "I hope you're enjoying our videos. We love to create them! \nIf you like them please leave a quick review. It gives us even more motivation, thank you! \uD83D\uDC9C\uD83D\uDC9C",
                    imageUrl = buildSelfieUrl("TIN_xnhX0o4zhQKJLZYKs1Gs")
            ),
            "TIN_9eg6gYKHy5PYq4MdRj5P" to Content(
                    title = "Hi guys, it's Iris",
                    message = "I hope you're doing well. If you have a moment, please leave Tingles a quick review.\n" +
                            "Every review helps us a lot and we read all of them. \uD83D\uDC9C\uD83E\uDD17",
                    imageUrl = buildSelfieUrl("TIN_9eg6gYKHy5PYq4MdRj5P")
            ),
            "TIN_q48r4tNRNpVhR5EowjUP" to Content(
                    title = "Hello fellow listeners, it's Leon \uD83D\uDE42",
                    message = "I have a small favor to ask. If you find our videos helpful, please leave us a review.\n" +
                            "It really helps out our app and we get a lot of joy hearing from you.",
                    imageUrl = buildSelfieUrl("TIN_q48r4tNRNpVhR5EowjUP")
            ),
            "TIN_ROAYAFzoVgpYDkzIsrsn" to Content(
                    title = "Hello you, Owen here \uD83D\uDE42",
                    message = "I would really appreciate it if you could leave a review for our app.\n" +
                            "It really helps us get the word out and grow our family. We read all the reviews.\n                ",
                    imageUrl = buildSelfieUrl("TIN_ROAYAFzoVgpYDkzIsrsn")
            ),
            "TIN_ZdZ4DOlRwpbxoWsf44Vi" to Content(
                    title = "Hi hi hi, it's Mira",
                    message = "I hope you're enjoying these videos from me and my friends here at Tingles.\n" +
                            "Please consider leaving a review so others can discover our app, too. \uD83D\uDE0A",
                    imageUrl = buildSelfieUrl("TIN_ZdZ4DOlRwpbxoWsf44Vi")
            ),
            "TIN_69YdHH45a8EBDqiMTr0k" to Content(
                    title = "Hi guys, Felix here",
                    message = "I hope you're enjoying our videos. We put a lot of love and work into this app.\n" +
                            "If you could leave a quick review that would mean so much to us. \uD83D\uDC9C\uFE0F",
                    imageUrl = buildSelfieUrl("TIN_69YdHH45a8EBDqiMTr0k")
            ),
            "TIN_Hg77lrsogTYZMkDWQvIW" to Content(
                    title = "Hi gorgeous, it's Helena \uD83D\uDE0A",
                    message = "It would mean a lot to me my team here at Tingles if you left us a review.\n" +
                            "We read every single one and we appreciate hearing back from you. \uD83D\uDC9C",
                    imageUrl = buildSelfieUrl("TIN_Hg77lrsogTYZMkDWQvIW")
            ),
            "TIN_EZZ6bYQXAkFtnM2lpbhx" to Content(
                    title = "Hi babes, it's Greta \uD83D\uDE0A",
                    message = "I hope you had a beautiful day. I would really appreciate it if you could give our app a review.\n" +
                            "We love to hear from you and we read all your feedback. \uD83E\uDD17",
                    imageUrl = buildSelfieUrl("TIN_EZZ6bYQXAkFtnM2lpbhx")
            )
    )

    /**
     * The top artist is the first originals artist in the list, or else the first artist; an empty
     * list yields null and the fallback content.
     */
    fun showReviewDialog(
            context: Context,
            topArtists: List<ArtistData>,
            onConfirmListener: () -> Unit
    ) {
        //Use the topmost originals artist
        val topArtist: ArtistData? = topArtists.firstOrNull { it.isOriginals() } ?: topArtists.firstOrNull()
        // Inflated with a null parent and without attaching, because setView below hands the root
        // view to the dialog.
        val dialogBinding = DataBindingUtil.inflate<DialogBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_review_app,
                null,
                false
        )

        // Because the dialog is not cancelable, back presses and outside touches leave it open;
        // only the two buttons close it.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialog)
                .setCancelable(false).run {
                    setView(dialogBinding.root)
                    this
                }.create()

        // The resolution order is the uuid table, then the originals or non-originals factory,
        // then the fallback. For example, an empty topArtists list gives null here, so the
        // fallback is used with no image.
        val content = topArtist?.let { topArtist ->
            contentsByTag.getOrElse(topArtist.uuid) {
                if (topArtist.isOriginals()) {
                    Content.fromArtist(context, topArtist)
                } else {
                    Content.fromYoutubeArtist(context, topArtist)
                }
            }
        } ?: Content.fallbackContent(context)

        //Add the image
        content.imageUrl?.let { imageUrl ->
            dialogBinding.artistImage.visibility = View.VISIBLE

            // Center-crops the image and rounds only the top-left and top-right corners, each by
            // 12dp converted to pixels; the bottom corners stay square.
            GlideHelper.withView(dialogBinding.root)
                    .load(imageUrl)
                    .transform(CenterCrop(), GranularRoundedCorners(DimensionUtils.dpToPx(12).toFloat(), DimensionUtils.dpToPx(12).toFloat(), 0f, 0f))
                    .into(dialogBinding.artistImage)
        } ?: run {
            // GONE rather than INVISIBLE, so the missing image takes up no space in the layout.
            dialogBinding.artistImage.visibility = View.GONE
        }

        dialogBinding.dialogTitle.text = content.title
        dialogBinding.dialogMessage.text = content.message
        // The caller's callback runs first, then the store page opens, then the dialog closes.
        dialogBinding.confirmButton.setOnClickListener {
            onConfirmListener()
            // The context's package name selects this app's store listing.
            val appPackageName = context.packageName

            //Leave the app rating
            IntentUtils.openUrl(context, "https://play.google.com/store/apps/details?id=$appPackageName")

            dialog.dismiss()
        }
        // Closes the dialog without invoking onConfirmListener.
        dialogBinding.dismissButton.setOnClickListener {
            dialog.dismiss()
        }


        // Shown only after every view and listener has been bound.
        dialog.show()
    }

    /**
     * Builds the image URL from the artist uuid; it is used only by the entries in contentsByTag.
     */
    private fun buildSelfieUrl(artistUuid: String) =
            "https://media.example/${artistUuid}/selfie.jpg"
}
