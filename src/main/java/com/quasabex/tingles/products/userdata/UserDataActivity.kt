/*
 * Collects the supporter's name and email, plus an optional note, before the thank-you screen is
 * shown. onCreate reads the artist and plan extras and injects the repository. It then prefills
 * the fields from stored support data and attaches key and text-change listeners so the done
 * button can follow isFormValid. submit saves the name and email only when the form is valid, and
 * then calls finish. finish is overridden so that closing this screen starts ThankYouActivity with
 * the same artist and plan, passing the note only when the form is valid.
 */
package com.quasabex.tingles.products.userdata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.ui.layout.databinding.UserDataBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.repositories.UserRepository
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.products.thankyou.ThankYouActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UserDataActivity : BaseActivity() {

    companion object IntentBuilder {

        /**
         * The keys match what onCreate reads. ThankYouActivity later receives the same artist and
         * plan.
         */
        fun newIntent(context: Context, artist: Artist, plan: String): Intent {
            val intent = Intent(context, UserDataActivity::class.java)
            intent.putExtra("extra.parcelable.artist", artist)
            intent.putExtra("extra.parcelable.plan", plan)
            return intent
        }
    }

    private lateinit var binding: UserDataBinding

    @Inject lateinit var repository: UserRepository

    private lateinit var artist: Artist
    private lateinit var plan: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // fetch arguments
        artist = intent.getParcelableExtra("extra.parcelable.artist")
        plan = intent.getStringExtra("extra.parcelable.plan")


        // inject
        DaggerUserDataComponent.builder()
                .applicationComponent(TinglesApplication.applicationComponent)
                .build()
                .inject(this)

        // setup views
        binding.headerText.text = getString(R.string.artist_would_know_you_with_msg, artist.name)


        // Prefill anything we know
        binding.nameText.setText(repository.supportData()?.name)
        // A stored email takes priority, with currentUser()?.uuid as the fallback. If both are
        // null, setText leaves the field empty.
        val email = repository.supportData()?.email ?: repository.currentUser()?.uuid
        binding.emailText.setText(email)

        if (isFormValid()) {
            // in that case we can put the focus on the note
            binding.noteText.requestFocus()
        }

        binding.nameText.setOnKeyListener(EnterKeyListener(NameKeyHandler(this)))
        binding.emailText.setOnKeyListener(EnterKeyListener(EmailKeyHandler(this)))
        binding.noteText.setOnKeyListener(EnterKeyListener(NoteKeyHandler(this)))

        binding.skipButton.setOnClickListener(SkipClickListener(this))
        binding.doneButton.setOnClickListener(DoneClickListener(this))

        // update the done button
        updateDoneButton()

        // enable the done button only when the user enters valid info
        RxTextView.afterTextChangeEvents(binding.nameText)
                .a(AndroidSchedulers.mainThread())
                .d(NameChangeConsumer(this))

        RxTextView.afterTextChangeEvents(binding.emailText)
                .a(AndroidSchedulers.mainThread())
                .d(EmailChangeConsumer(this))
    }

    override fun onBackPressed() {
        // No back
    }

    override fun inflateBinding() {
        super.inflateBinding()
        binding = bindLayout(R.layout.user_data_layout)
    }

    /**
     * Only ACTION_DOWN is acted on, so the key-up of the same press is not handled a second time.
     * Enter or D-pad center moves focus from name to email to note, and on the note field it
     * submits. Any other key returns false so the field processes it normally.
     */
    private fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        var handled = false

        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (view == binding.nameText) {
                binding.emailText.requestFocus()
            } else if (view == binding.emailText) {
                binding.noteText.requestFocus()
            } else if (view == binding.noteText) {
                submit()
            }
            handled = true
        }
        return handled
    }


    /**
     * The name must be non-blank after trimming, and the email only needs an '@' somewhere.
     * Example: name "  " with email "a@b" is invalid, while name "Al" with email "@" is valid.
     */
    private fun isFormValid(): Boolean = binding.nameText.text.toString().trim().isNotEmpty() && binding.emailText.text.toString().contains("@")

    private fun updateDoneButton() {
        // Below full validity the button is not clickable, and alpha 0.3 dims it to show this.
        // isFormValid is evaluated once for each of the two properties.
        binding.doneButton.isClickable = isFormValid()
        binding.doneButton.alpha = if (isFormValid())  1f else  0.3f
    }

    private fun submit() {
        // Pressing Enter on the note field with an invalid form does nothing, because nothing is
        // saved and finish is never reached.
        if (!isFormValid()) {
            return
        }

        val name = binding.nameText.text.toString()
        val email = binding.emailText.text.toString()

        // The data is stored before finish runs, which in turn starts ThankYouActivity.
        repository.saveSupportData(UserRepository.SupportData(name, email))
        finish()
    }

    /**
     * Every path that calls finish, including submit, opens the thank-you screen.
     */
    override fun finish() {
        // Add any note if applicable
        var note: String? = null
        // With an invalid form the note is null even if the note field holds text. With a valid
        // form the field's text is sent, and that text may be empty.
        if (isFormValid()) {
            note = binding.noteText.text.toString()
        }

        startActivity(ThankYouActivity.newIntent(this, artist, plan, note))
        super.finish()
    }

}
