/*
 * Shows a list of artists, limited to followed artists when the boolean extra set by createIntent
 * is true and listing all artists otherwise. onCreate reads that flag, lets the base activity
 * start up, then passes the flag to the presenter. setUpViews creates listViewHolder, and
 * injectDependencies hands it to ListModule.
 */
package com.quasabex.tingles.artists.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tingles.app.generated.databinding.ListWithToolbarBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.ui.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

/*
 Activity that displays a list of artists. This can be set to show followed or all artists.
 */
class ArtistsActivity : BasePresenterActivity<ArtistsListView, ArtistsListPresenter>(), ScreenStateOwner {
    private var onlyFollowedArtists: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra defaults to false, so all artists are shown.
        onlyFollowedArtists = intent.getBooleanExtra(EXTRA_ONLY_FOLLOWED_ARTISTS, false)

        super.onCreate(savedInstanceState)

        // This runs after super.onCreate because the presenter has to exist before the flag can be
        // passed to it.
        presenter.setOnlyFollowed(onlyFollowedArtists)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // listViewHolder is lateinit, so setUpViews must run before this or building the
        // ListModule throws.
        DaggerArtistsComponent
                .builder()
                .appComponent(TinglesApplication.applicationComponent)
                .listModule(ListModule(listViewHolder, this))
                .build()
                .inject(this)
    }

    override fun setUpViews() {
        binding = bindLayout(R.layout.list_with_toolbar)
        listViewHolder = ListViewHolder.create(binding.list)
        setupAppBar(binding.appBar)
        setSupportActionBar(binding.toolbar)
        binding.title.setText(R.string.artists)
    }

    private lateinit var binding: ListWithToolbarBinding
    private lateinit var listViewHolder: ListViewHolder
    /**
     * The starting style is the same DEFAULT_STYLE that createIntent puts on the intent.
     */
    override var style: ScreenState = DEFAULT_STYLE

    companion object {
        private const val EXTRA_ONLY_FOLLOWED_ARTISTS = "extra.boolean.only_followed_artists"
        private val DEFAULT_STYLE: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, onlyFollowedArtists: Boolean): Intent =
                IntentUtils.TinglesIntent(context, ArtistsActivity::class.java).apply {
                    putExtra(EXTRA_ONLY_FOLLOWED_ARTISTS, onlyFollowedArtists)
                    setStyle(DEFAULT_STYLE)
                }
    }
}
