/*
 * Shows a YouTube channel passed as a parcelable extra. It wires a view holder over the bound
 * layout and a presenter, both supplied by a Dagger component. Lifecycle calls are forwarded to
 * them: the view holder on start and stop, the presenter on resume and pause.
 */
package com.quasabex.tingles.channels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.helpers.Injectable
import com.quasabex.tingles.core.repositories.models.YouTubeChannel
import com.quasabex.tingles.databinding.YouTubeChannelBinding

class YouTubeChannelActivity : BaseActivity(), Injectable {

    // ========================================================
    // Vars and Views
    // ========================================================

    lateinit var viewHolder: YouTubeChannelViewHolder
    lateinit var presenter: YouTubeChannelPresenter
    private lateinit var binding: YouTubeChannelBinding
    /**
     * Stays null until onCreate reads the extra; inject then requires it to be present.
     */
    private var channel: YouTubeChannel? = null

    // ========================================================
    // Setup
    // ========================================================

    override fun bindLayout() {
        super.bindLayout()

        // inject reads binding, so this must have run before onCreate calls inject.
        binding = bindContentView(R.layout.youtube_channel_layout)
    }

    override fun getActivity(): FragmentActivity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        channel = if (intent != null) intent.getParcelableExtra("extra.parcelable.channel") else null

        // The viewHolder and presenter lateinits are assigned only by this injection, so the
        // lifecycle methods below depend on it having completed.
        inject(TinglesApplication.appComponent(this))
    }

    override fun onStart() {
        super.onStart()
        viewHolder.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // Teardown calls come before super while setup calls come after, so each mirrors the other
        // around the framework callback.
        presenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewHolder.onStop()
        super.onStop()
    }

    fun inject(appComponent: AppComponent) {
        val views = YouTubeChannelViewHolder.YouTubeChannelViews(
                binding.toolbar,
                binding.channelName,
                binding.subscriberCount,
                binding.similarArtistsHeader,
                binding.similarArtistsContainer,
                arrayListOf(binding.similarArtist1, binding.similarArtist2, binding.similarArtist3, binding.similarArtist4, binding.similarArtist5),
                binding.youtubeButton,
                binding.notAvailable,
                binding.notifyButton)

        DaggerYouTubeChannelComponent.builder()
                .appComponent(appComponent)
                .youTubeChannelModule(YouTubeChannelModule(channel!!, views, this))
                .build()
                .inject(this)
    }

    // ========================================================
    // Intents
    // ========================================================

    companion object YouTubeChannelIntents {

        fun newIntent(context: Context, channel: YouTubeChannel): Intent {
            val channelIntent = Intent(context, YouTubeChannelActivity::class.java)
            channelIntent.putExtra("extra.parcelable.channel", channel)
            return channelIntent
        }
    }

}
