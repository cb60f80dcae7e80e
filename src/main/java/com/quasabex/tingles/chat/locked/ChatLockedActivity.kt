/*
 * Shows a locked chat guard for an artist, with an unlock button that closes this screen and opens
 * the unlock flow for that artist. The artist comes from an intent extra written by createIntent,
 * and the view binding comes from setupViews. Injection happens at the end of onCreate. Each
 * onStart refreshes the artist, and each onResume logs a screen view.
 */
package com.quasabex.tingles.chat.locked

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.generated.ui.databinding.ChatLockedBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.analytics.AnalyticsEvents
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.repositories.UserRepository
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.core.tracking.TrackingAction
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.utils.UnlockNavigator
import com.quasabex.tingles.core.views.ScreenState
import javax.inject.Inject

class ChatLockedActivity : BaseActivity() {
    override var decoration: ScreenState = defaultDecoration

    private lateinit var binding: ChatLockedBinding

    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var artist: Artist

    private fun getScreen(): Screen = Screen.CHAT_SUPPORT_GUARD()

    private fun unlock() {
        // The decoration is swapped to an enter/exit state before finish, so this screen closes
        // with that state instead of the default one.
        decoration = ScreenState.ViewStateImpl(ScreenState.ViewStateFactory.enter(), ScreenState.ViewStateFactory.exit())
        finish()
        startActivity(UnlockNavigator.createIntent(this, TrackingAction.UNLOCK_CHAT, artist))
    }

    private fun trackGuardView() {
        presenter().track(AnalyticsEvents.ScreenViewed(getScreen()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the intent carries no artist extra, and the key must match the one
        // createIntent writes.
        artist = intent?.getParcelableExtra<Artist>("extra.parcelable.artist")!!

        // binding is only assigned in setupViews, so this line works only if super.onCreate has
        // already run setupViews; otherwise the lateinit access throws.
        setupToolbar(binding.toolbar)
        binding.toolbarTitle.text = getString(R.string.chat_title, artist.name)
        binding.text.text = getString(R.string.chat_support_intro, artist.name, artist.name)

        binding.unlockButton.setOnClickListener { unlock() }

        DaggerChatLockedComponent
            .builder()
            .appComponent(TinglesApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        trackGuardView()
    }

    override fun onStart() {
        super.onStart()

        // userRepository is injected at the end of onCreate, which runs before onStart, so it is
        // set by the time it is used here.
        userRepository.refreshArtist(artist.uuid)
    }

    override fun setupViews() {
        super.setupViews()

        binding = super.inflateBinding(R.layout.chat_locked_layout)
    }

    companion object {
        private val defaultDecoration: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, artist: Artist): Intent = IntentUtils.TinglesIntent(context, ChatLockedActivity::class.java).apply {
            putExtra("extra.parcelable.artist", artist)
            style = defaultDecoration
        }
    }
}
