/*
 * Shows a list screen of videos, either favorites or downloads, picked by a type passed in the
 * launching intent. createIntent stores that type under EXTRA_TYPE, and onCreate reads it back
 * before the base activity starts. The type then sets the toolbar title in setupViews and the
 * module arguments in inject. inject uses the list holder built in setupViews, so setupViews must
 * run first.
 */
package com.quasabex.tingles.videos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.generated.ui.databinding.ListWithToolbarBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.screen.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.videos.VideosActivity.Launcher.VideoType

class VideosActivity : BasePresenterActivity<VideosPresenter, VideosModel>(), ScreenStateOwner {
    private lateinit var videoType: VideoType
    private lateinit var listViewHolder: ListViewHolder
    private lateinit var binding: ListWithToolbarBinding

    override var viewType: ScreenState = defaultViewType

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra, or one that is not a VideoType, makes the cast yield null, so the
        // screen falls back to FAVORITES. This runs before super.onCreate so that videoType is set
        // before the base class runs.
        videoType = intent?.getSerializableExtra(EXTRA_TYPE) as? VideoType ?: VideoType.FAVORITES

        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding = bindContent(R.layout.list_with_toolbar)
        listViewHolder = ListViewHolder.factory.create(binding.list)
        setAppBar(binding.appBar)
        setupToolbar(binding.toolbar)
        binding.toolbarTitle.setText(
                when (videoType) {
                    VideoType.FAVORITES -> R.string.videos
                    VideoType.DOWNLOADS -> R.string.downloads
            }
        )
    }

    override fun inject(appComponent: AppComponent) {
        // Both types currently map to ARTIST, so sorting does not differ between favorites and
        // downloads.
        val listSortType = when (videoType) {
            VideoType.FAVORITES -> ListModule.ListSortType.ARTIST
            VideoType.DOWNLOADS -> ListModule.ListSortType.ARTIST
        }

        // The component is built from the application-wide component.
        DaggerVideosComponent.builder()
            .appComponent(TinglesApplication.appComponent())
            .videosModule(VideosModule(videoType))
            .listModule(ListModule(listViewHolder, this, listSortType))
            .build()
            .inject(this)
    }

    companion object Launcher {
        private val defaultViewType: ScreenState = ScreenState.ChromeStyleLight()
        private const val EXTRA_TYPE = "extra.enum.type"

        /**
         * Creates an intent that launches this activity.
         *
         * @param context context needed to create intent.
         * @param type kind of videos to show.
         * @return intent to launch this activity.
         */
        fun createIntent(context: Context, type: VideoType): Intent {
            val intent = IntentUtils.TinglesIntent(context, VideosActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            // This is the same default that the activity's own viewType starts with.
            intent.viewType = defaultViewType
            return intent
        }

        enum class VideoType {
            FAVORITES,
            DOWNLOADS
        }
    }
}
