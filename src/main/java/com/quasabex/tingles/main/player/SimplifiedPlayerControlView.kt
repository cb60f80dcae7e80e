/*
 * Adapts the player control view to a simplified layout whose constraints can switch between
 * portrait and landscape. initViews binds every lateinit view field by id. Those fields must be
 * bound before setLayout runs, because setLayout reads constraintLayout, the label views and
 * toggleOrientation. setLayout swaps the whole ConstraintSet and then fixes the label widths and
 * the orientation icon. setPadding pushes the playback buttons down by a margin and then passes
 * the padding on to the superclass.
 */
package com.quasabex.tingles.main.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.main.R

class SimplifiedPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TinglesPlayerControlView(context, attrs, defStyleAttr) {

    // The padding is applied as top margin to the playback buttons before the regular padding.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Each of the three playback views takes the bottom argument as its top margin. With
        // bottom = 24, all three get topMargin 24, and the view still keeps 24 as bottom padding.
        // Reassigning layoutParams makes the view request a new layout, so the margin takes
        // effect. The cast throws if a parent supplies params without margins.
        findViewById<View>(R.id.play_pause_container).also { view ->
            view.layoutParams
                .also {
                    (it as MarginLayoutParams).topMargin = bottom
                }
                .let { view.layoutParams = it }
        }

        findViewById<View>(R.id.exo_prev).also { view ->
            view.layoutParams
                .also {
                    (it as MarginLayoutParams).topMargin = bottom
                }
                .let { view.layoutParams = it }
        }

        findViewById<View>(R.id.exo_next).also { view ->
            view.layoutParams
                .also {
                    (it as MarginLayoutParams).topMargin = bottom
                }
                .let { view.layoutParams = it }
        }

        super.setPadding(left, top, right, bottom)
    }

    override fun setLayout(isLandscape: Boolean) {
        // A fresh ConstraintSet is loaded from one of two layout files and applied to
        // constraintLayout. This repositions the existing children instead of inflating new ones.
        ConstraintSet()
            .apply {
                if (isLandscape) {
                    load(context, R.layout.simplified_playback_control_view_landscape)
                } else {
                    load(context, R.layout.simplified_playback_control_view)
                }
            }
            .applyTo(constraintLayout)


        (downloadStateText.layoutParams).apply {
            // These width changes come after applyTo because applying the set rewrites each
            // child's layout params, including width. In landscape, each label is fixed to the
            // width from DimensionUtils.dpToPx(70). In portrait, each label wraps its text. The
            // params are changed in place and not reassigned.
            width = if (isLandscape) DimensionUtils.dpToPx(70) else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (toggleOrientationText.layoutParams).apply {
            width = if (isLandscape) DimensionUtils.dpToPx(70) else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (favoriteText.layoutParams).apply {
            width = if (isLandscape) DimensionUtils.dpToPx(70) else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (shareText.layoutParams).apply {
            width = if (isLandscape) DimensionUtils.dpToPx(70) else ViewGroup.LayoutParams.WRAP_CONTENT
        }


        // The icon shows the orientation the button would switch to, so landscape shows the
        // portrait icon.
        toggleOrientation.setImageResource(if (isLandscape) R.drawable.ic_orientation_to_portrait else R.drawable.ic_orientation_to_landscape)
    }

    /**
     * All lateinit view fields are set only in initViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var constraintLayout: ConstraintLayout
    lateinit var downloadButton: View
    lateinit var downloadStateText: TextView
    lateinit var downloadStateIcon: ImageView
    lateinit var downloadProgressBar: ProgressBar
    lateinit var favoriteButton: View
    lateinit var favoriteText: TextView
    lateinit var favoriteIcon: ImageView
    lateinit var favoriteProgress: ProgressBar
    lateinit var timerButton: View
    lateinit var timerText: TextView
    lateinit var timerIcon: ImageView
    lateinit var loopButton: View
    lateinit var loopStatusText: TextView
    lateinit var loopStatusIcon: ImageView
    lateinit var shareButton: View
    lateinit var shareText: View
    lateinit var toggleOrientation: ImageView
    lateinit var toggleOrientationText: TextView


    lateinit var metadataContainer: View
    lateinit var title: TextView
    lateinit var artistName: TextView
    lateinit var artistAvatar: ImageView


    /**
     * Binds each lateinit field to its view by id. If the view under an id has a different type
     * than the field, the assignment throws ClassCastException.
     */
    override fun initViews() {
        constraintLayout = findViewById(R.id.constraint_layout)

        downloadButton = findViewById(R.id.download_button)
        downloadProgressBar = findViewById(R.id.download_progress_bar)
        downloadStateIcon = findViewById(R.id.download_state_icon)
        downloadStateText = findViewById(R.id.download_state_text)

        favoriteButton = findViewById(R.id.favorite_button)
        favoriteIcon = findViewById(R.id.favorite_icon)
        favoriteText = findViewById(R.id.favorite_text)
        favoriteProgress = findViewById(R.id.favorite_progress)

        timerButton = findViewById(R.id.sleep_timer_button)
        timerIcon = findViewById(R.id.sleep_timer_icon)
        timerText = findViewById(R.id.sleep_timer_text)

        loopButton = findViewById(R.id.loop_button)
        loopStatusIcon = findViewById(R.id.loop_status_icon)
        loopStatusText = findViewById(R.id.loop_status_text)

        shareButton = findViewById(R.id.share_button)
        shareText = findViewById(R.id.share_text)

        toggleOrientation = findViewById(R.id.toggle_orientation)
        toggleOrientationText = findViewById(R.id.toggle_orientation_text)
        title = findViewById(R.id.title)


        metadataContainer = findViewById(R.id.metadata_container)
        artistName = findViewById(R.id.artist_name)
        artistAvatar = findViewById(R.id.artist_avatar)
    }

}
