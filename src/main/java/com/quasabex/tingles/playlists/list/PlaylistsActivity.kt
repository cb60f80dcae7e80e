/*
 * Shows the playlists list screen. bindViews inflates a toolbar-and-list layout and wraps its list
 * in a ListViewHolder. injectDependencies then passes that holder and the activity into a
 * ListModule, so the built PlaylistsComponent can inject the presenter. injectDependencies reads
 * listViewHolder, so bindViews must have run first or the lateinit read throws.
 */
package com.quasabex.tingles.playlists.list

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.app.common.databinding.ListWithToolbarBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.screen.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

class PlaylistsActivity : BasePresenterActivity<PlaylistsPresenter, PlaylistsView>(), ScreenStateOwner {

    companion object {
        /**
         * Shared by createIntent's style and the initial state, so the style put on the launch
         * intent and the state this activity owns start out the same.
         */
        private val defaultState: ScreenState = ScreenState.ChromeStyleLight()
        fun createIntent(context: Context): Intent = IntentUtils.TinglesIntent(context, PlaylistsActivity::class.java).apply {
            style = defaultState
        }
    }

    override var state: ScreenState = defaultState

    private lateinit var binding: ListWithToolbarBinding
    private lateinit var listViewHolder: ListViewHolder

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Items are inflated into the toolbar's own menu, not into the menu argument.
        binding.toolbar.inflateMenu(R.menu.menu_playlists)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only menu_create is consumed here; it returns true after telling the presenter, and any
     * other id goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_create -> {
            presenter.onCreateTapped()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun bindViews() {
        binding = inflate<ListWithToolbarBinding>(R.layout.list_with_toolbar)
        listViewHolder = ListViewHolder.factory.create(binding.list)
        setupToolbar(binding.toolbar)
        binding.toolbarTitle.setText(R.string.playlists)

        setupContainer(binding.container)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        PlaylistsComponent.builder()
                .appComponent(TinglesApplication.applicationComponent)
                .playlistsModule(PlaylistsModule())
                .listModule(ListModule(listViewHolder, this))
                .build()
                .inject(this)
    }
}
