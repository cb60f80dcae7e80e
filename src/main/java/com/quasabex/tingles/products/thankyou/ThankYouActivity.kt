/*
 * Shows a thank-you screen after the user supports an artist, and lets them share that support to
 * Facebook, Twitter or a generic share sheet. newIntent packs the artist, plan and optional note
 * as extras, and onCreate reads them back. onCreate then fills the header texts, wires the button
 * listeners and finally runs injection so that repository is set. shareVia picks a route: a
 * generic chooser when the target app has no launch intent, a clipboard copy plus a dialog for
 * Facebook, or a direct ACTION_SEND through sendText for Twitter. Back presses are ignored, and
 * finish records the support through the repository, so it needs the injected repository and the
 * artist read in onCreate.
 */
package com.quasabex.tingles.products.thankyou

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.layout.databinding.ThankYouBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.events.AnalyticsEvents
import com.quasabex.tingles.core.repositories.UserRepository
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.share.ShareIntents
import com.quasabex.tingles.core.tracking.TrackingSource
import com.quasabex.tingles.core.utils.DialogBuilder
import com.quasabex.tingles.core.views.ScreenState
import javax.inject.Inject

class ThankYouActivity : BaseActivity() {


    companion object IntentBuilder {

        /**
         * The extra keys must match the ones onCreate reads. A null note is stored as a null
         * string extra and comes back as null from getStringExtra.
         */
        fun newIntent(context: Context, artist: Artist, plan: String, note: String?): Intent {
            val intent = Intent(context, ThankYouActivity::class.java)
            intent.putExtra("extra.parcelable.artist", artist)
            intent.putExtra("extra.parcelable.plan", plan)
            intent.putExtra("extra.parcelable.note", note)
            return intent
        }

        /**
         * Each constant carries the package name that shareVia looks up for a launch intent and
         * that sendText pins the share intent to.
         */
        enum class ShareTarget constructor(val packageName: String) {
            FACEBOOK("com.facebook.katana"),
            TWITTER("com.twitter.android");
        }
    }


    /**
     * This is set only by the injection at the end of onCreate, and finish depends on it.
     */
    @Inject lateinit var repository: UserRepository

    override var viewState: ScreenState = ScreenState.Custom(ScreenState.primary(), ScreenState.secondary())

    private lateinit var artist: Artist
    private lateinit var plan: String
    /**
     * The optional note is passed on to registerSupport and stays null when the caller gave none.
     */
    private var note: String? = null

    private lateinit var binding: ThankYouBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Read the arguments
        this.artist = intent.getParcelableExtra("extra.parcelable.artist")
        this.plan = intent.getStringExtra("extra.parcelable.plan")
        note = intent.getStringExtra("extra.parcelable.note")

        binding.headerText.text = getString(R.string.thank_you_for_supporting, artist.name)
        binding.shareText.text = getString(R.string.share_support, artist.name)

        binding.facebookButton.setOnClickListener(FacebookClickListener(this))
        binding.twitterButton.setOnClickListener(TwitterClickListener(this))
        binding.copyButton.setOnClickListener(CopyClickListener(this))
        binding.doneButton.setOnClickListener(DoneClickListener(this))

        // Inject
        DaggerThankYouComponent.builder()
                .applicationComponent(TinglesApplication.applicationComponent)
                .build()
                .inject(this)
    }

    override fun onBackPressed() {
        // no back
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // onCreate writes to the binding's views, so this assignment has to happen before onCreate
        // sets any texts.
        binding = bindLayout(R.layout.thank_you_layout)
    }

    /**
     * Example: for TWITTER with the Twitter app missing, there is no launch intent, so the user
     * gets the generic share sheet with the share_support_template text, and a GENERIC event is
     * tracked rather than a TWITTER one.
     */
    private fun shareVia(shareTarget: IntentBuilder.ShareTarget) {
        val packageManager = packageManager

        @Suppress("LocalVariableName")
        val _link = packageManager.getLaunchIntentForPackage(shareTarget.packageName)

        // Check if there is a launch activity for the target app's package
        if (_link == null) {
            // no app installed, share via generic intent
            tracker().track(AnalyticsEvents.ShareEvent(TrackingSource.GENERIC))
            val shareTitle = getString(R.string.share)
            val shareText = getString(R.string.share_support_template, artist.name, artist.shareUrl)
            startActivity(ShareIntents.createShareIntent(shareTitle, shareText))
            return
        }

        // the app is installed
        val shareText = when (shareTarget) {
            // Only Facebook has its own template; Twitter uses the same template as the generic
            // path.
            ThankYouActivity.IntentBuilder.ShareTarget.FACEBOOK -> getString(R.string.share_support_template_facebook, artist.name, artist.shareUrl)
            ThankYouActivity.IntentBuilder.ShareTarget.TWITTER -> getString(R.string.share_support_template, artist.name, artist.shareUrl)
        }

        // For Facebook the text goes to the clipboard and a dialog is shown before sharing
        if (shareTarget == IntentBuilder.ShareTarget.FACEBOOK) {
            // If the service is not a ClipboardManager, the as? cast leaves clipboard null and the
            // copy is skipped, but the dialog is still shown.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("Share text", shareText)
            clipboard?.primaryClip = clip

            val dialog = DialogBuilder(this)
            dialog.f(R.string.share_on_facebook)
            dialog.a(R.string.share_on_facebook_msg, artist.name)
            dialog.e(R.string.continue_title)
            // This branch tracks nothing and sends nothing itself; the target and the prepared
            // text are handed to ShareDialogListener.
            dialog.b(ShareDialogListener(this, shareTarget, shareText))
            dialog.e()
            return
        }

        // Twitter gets the text sent directly
        tracker().track(AnalyticsEvents.ShareEvent(TrackingSource.TWITTER))
        sendText(shareTarget.packageName, shareText)
    }


    /**
     * The intent is explicit plain-text ACTION_SEND limited to packageName. startActivity throws
     * ActivityNotFoundException if that package has no activity accepting it, even though a launch
     * intent was found.
     */
    private fun sendText(packageName: String, text: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.`package` = packageName
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(share)
    }

    override fun finish() {
        // Every call to finish registers the support before the screen closes, with a null note if
        // none was passed.
        repository.registerSupport(artist.uuid, plan, note)
        super.finish()
    }

}
