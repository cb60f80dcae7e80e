package com.quasabex.tingles.main.epoxy

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.R
import com.bumptech.glide.Glide
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.download.DownloadRequest
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.CenterConfig
import com.quasabex.tingles.data.model.PlaybackConfig
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.binding.VideoDownloadItemBinding
import com.quasabex.tingles.main.databinding.ViewHolderVideoVlistBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadedVideoListModelTest {

    @After
    fun tearDown() = Glide.tearDown()

    private fun download(uuid: String, state: Int, bytes: Long): Download {
        val center = CenterConfig(0.5f, 0.5f, 1f)
        val video = VideoData(uuid, null, "Video $uuid", "", 120, false, false,
            ArtistData("a1", "Artist", "", "", null, null, null), null, null, null,
            PlaybackConfig(false, center, center))
        return Download(DownloadRequest(video), state, 0, 100, 0, 0, Download.Progress(bytes))
    }

    /** Binds a model to a row inflated from its layout, as Epoxy's adapter does. */
    private fun bind(model: DataBindingEpoxyModel): ViewHolderVideoVlistBinding {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(model.layout, FrameLayout(context), false)
        view.setTag(R.id.view_tag_epoxy_binding, VideoDownloadItemBinding(object : DataBindingComponent {}, view))
        val holder = object : DataBindingEpoxyModel.DataBindingHolder() { init { bindView(view) } }
        model.bind(holder)
        return holder.binding as ViewHolderVideoVlistBinding
    }

    @Test
    fun downloadedRowShowsItsState() {
        val failed = bind(DownloadedVideoListModel().downloadedItem(download("failed", 4, 0)))
        assertEquals("Video failed", failed.videoTitle.text.toString())
        assertEquals(View.VISIBLE, failed.downloadStateIcon.visibility)
        assertEquals(View.GONE, failed.downloadProgress.visibility)

        val running = bind(DownloadedVideoListModel().downloadedItem(download("running", 2, 40)))
        assertEquals(View.VISIBLE, running.downloadProgress.visibility)
        assertEquals(View.GONE, running.downloadStateIcon.visibility)
    }
}
