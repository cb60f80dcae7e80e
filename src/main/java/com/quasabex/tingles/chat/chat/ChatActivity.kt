/*
 * Shows a chat with one artist. The artist arrives as a parcelable intent extra, and the layout is
 * split into a list holder and a chat view factory; the artist and both holders then feed a Dagger
 * chat component. createIntent is the matching entry point: it writes the same extra key and the
 * same default ScreenState that the activity starts with.
 */
package com.quasabex.tingles.chat.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.generated.ui.databinding.ChatBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.base.BaseSelectActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.ui.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

class ChatActivity : BaseSelectActivity<ChatViewHolder, ChatView>(), ScreenStateOwner {
    private lateinit var binding: ChatBinding
    private lateinit var listBinding: ListViewHolder
    private lateinit var chatBinding: ChatViewHolder.Factory

    private lateinit var artist: Artist
    override var decoration: ScreenState = defaultDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject builds the presenter from artist, so artist is assigned ahead of super.onCreate
        // to be in place before any base-class setup runs.
        artist = intent.getParcelableExtra("extra.parcelable.artist")
        super.onCreate(savedInstanceState)
    }

    override fun bindViews() {
        binding = inflateBinding(R.layout.chat_layout)
        listBinding = ListViewHolder.from(binding.list)

        setupToolbar(binding.toolbar)

        // inject reads chatBinding and listBinding, so both must be assigned here before injection
        // or the lateinit access throws.
        chatBinding = ChatViewHolder.Factory(binding.toolbarTitle, binding.text, binding.send)
        attachOverlay(binding.overlay)
    }

    override fun inject(appComponent: AppComponent) {
        DaggerChatComponent.builder()
            .appComponent(appComponent)
            .chatPresenter(ChatPresenter(artist, chatBinding))
            .listModule(ListModule(listBinding, this))
            .build()
            .inject(this)
    }

    companion object {
        private val defaultDecoration: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, artist: Artist): Intent = IntentUtils.TinglesIntent(context, ChatActivity::class.java).apply {
            putExtra("extra.parcelable.artist", artist)
            style = defaultDecoration
        }
    }
}
