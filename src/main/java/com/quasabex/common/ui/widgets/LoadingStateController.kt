/*
 * Switches a list screen between content, progress, empty and error layouts according to a
 * LoadingState. The Factory builds a Views holder from a BaseLoadingListBinding. render maps each
 * state to one of the show methods and, for EMPTY and INITIAL_ERROR, fills the empty container
 * from the Callbacks values. Button listeners are set in init and rebound by render, so the last
 * rendered state decides which callback a tap reaches.
 */
package com.quasabex.common.ui.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasabex.common.ui.R
import com.quasabex.common.ui.layout.BaseLoadingListBinding
import com.quasabex.common.ui.pagination.LoadingState

/**
 * Private, so instances come only from Factory.create.
 */
class LoadingStateController private constructor(
        private val views: Views,
        val callbacks: Callbacks
) {

    /**
     * Initial listeners: before any render, the empty button retries and the secondary button
     * forwards to onButtonClick.
     */
    init {
        this.views.buttonEmpty.setOnClickListener {
            callbacks.onRetryClick(it)
        }
        this.views.buttonSecondary?.setOnClickListener {
            callbacks.onButtonClick(it)
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, so a finished refresh ends here.
     */
    fun showContent() {
        views.swipeRefresh.isRefreshing = false
        views.progressBar.visibility = View.GONE
        views.containerEmpty.visibility = View.GONE
        views.recyclerView.visibility = View.VISIBLE
    }

    /**
     * LOAD_MORE falls into the else branch and leaves the views unchanged; ERROR_NEXT_PAGE keeps
     * existing content visible instead of showing the error layout.
     */
    fun render(state: LoadingState) {
        when (state) {
            LoadingState.SUCCESS -> {
                showContent()
            }

            LoadingState.REFRESH -> {
                showRefreshing()
            }

            LoadingState.INITIAL_LOADING -> {
                showLoading()
            }
            LoadingState.EMPTY -> {
                showEmpty()
                // A non-null emptyMessage string wins over emptyMessageRes.
                if (callbacks.emptyMessage != null) {
                    views.textEmpty.text = callbacks.emptyMessage
                } else {
                    views.textEmpty.setText(callbacks.emptyMessageRes)
                }
                // With an action, the empty button's listener is replaced by onEmptyActionClick.
                // Without one, the button is hidden but keeps whichever listener was set last.
                callbacks.emptyActionRes?.let { actionRes ->
                    views.buttonEmpty.visibility = View.VISIBLE
                    views.buttonEmpty.setText(actionRes)
                    views.buttonEmpty.setOnClickListener {
                        callbacks.onEmptyActionClick(it)
                    }
                } ?: run {
                    views.buttonEmpty.visibility = View.GONE
                }

                // The secondary button and text exist only when the binding supplies them, hence
                // the safe calls; a null resource hides them.
                callbacks.buttonTextRes?.let { text ->
                    views.buttonSecondary?.let { btn ->
                        btn.isVisible = true
                    }
                    views.buttonSecondary?.setText(text)
                    views.buttonSecondary?.setOnClickListener { callbacks.onButtonClick(it) }
                } ?: run {
                    views.buttonSecondary?.visibility = View.GONE
                }

                callbacks.secondaryTextRes?.let { text ->
                    views.textSecondary?.setText(text)
                    views.textSecondary?.let { tv ->
                        tv.isVisible = true
                    }
                } ?: views.textSecondary?.let { tv ->
                    tv.isVisible = false
                }

                // A non-null imageRes shows that image; null hides the image view.
                callbacks.imageRes?.let {
                    views.imageEmpty.setImageResource(it)
                    views.imageEmpty.visibility = View.VISIBLE
                } ?: run {
                    views.imageEmpty.visibility = View.GONE
                }
            }
            LoadingState.ERROR_NEXT_PAGE -> {
                showContent()
            }
            // Uses errorMessageRes and a fixed try-again label, and points the button back to
            // onRetryClick. The secondary button and text keep whatever visibility an earlier
            // EMPTY render gave them.
            LoadingState.INITIAL_ERROR -> {
                showEmpty()
                views.textEmpty.setText(callbacks.errorMessageRes)
                views.buttonEmpty.visibility = View.VISIBLE
                views.buttonEmpty.setText(R.string.general_try_again)
                views.buttonEmpty.setOnClickListener {
                    callbacks.onRetryClick(it)
                }

                callbacks.imageRes?.let {
                    views.imageEmpty.setImageResource(it)
                    views.imageEmpty.visibility = View.VISIBLE
                } ?: run {
                    views.imageEmpty.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    fun showEmpty() {
        views.progressBar.visibility = View.GONE
        views.recyclerView.visibility = View.GONE
        views.swipeRefresh.isRefreshing = false
        views.containerEmpty.visibility = View.VISIBLE
    }

    /**
     * For the first load, hides the list and shows the centered progress bar, stopping any swipe
     * spinner.
     */
    fun showLoading() {
        views.recyclerView.visibility = View.GONE
        views.swipeRefresh.isRefreshing = false
        views.progressBar.visibility = View.VISIBLE
        views.containerEmpty.visibility = View.GONE
    }

    /**
     * Leaves swipeRefresh.isRefreshing untouched, so the spinner from the pull gesture stays until
     * showContent or showEmpty clears it.
     */
    fun showRefreshing() {
        views.recyclerView.visibility = View.VISIBLE
        views.progressBar.visibility = View.GONE
        views.containerEmpty.visibility = View.GONE
    }

    /**
     * Holds the views the controller changes; the two secondary views are nullable for layouts
     * without them.
     */
    class Views(
            val swipeRefresh: SwipeRefreshLayout,
            val recyclerView: RecyclerView,
            val containerEmpty: ViewGroup,
            val progressBar: View,
            val imageEmpty: ImageView,
            val textEmpty: TextView,
            val buttonEmpty: Button,
            val textSecondary: TextView?,
            val buttonSecondary: Button?
    )

    /**
     * Only the three click handlers must be implemented; every text, action and image value has a
     * default that render falls back to.
     */
    interface Callbacks {

        fun onEmptyActionClick(view: View)

        fun onRetryClick(view: View)

        fun onButtonClick(view: View)

        @get:StringRes
        val emptyMessageRes: Int
            get() = R.string.general_no_data_available

        val emptyMessage: String?
            get() = null


        @get:StringRes
        val errorMessageRes: Int
            get() = R.string.general_unknown_error

        @get:StringRes
        val buttonTextRes: Int?
            get() = null

        @get:StringRes
        val secondaryTextRes: Int?
            get() = null

        @get:StringRes
        val emptyActionRes: Int?
            get() = null

        @get:DrawableRes
        val imageRes: Int?
            get() = null
    }

    companion object Factory {
        fun create(binding: BaseLoadingListBinding, callbacks: Callbacks): LoadingStateController {
            return LoadingStateController(
                    Views(
                            binding.swipeRefreshLayout,
                            binding.recyclerView,
                            binding.containerEmpty,
                            binding.progressBar,
                            binding.imageEmpty,
                            binding.textEmpty,
                            binding.buttonEmpty,
                            binding.textEmptySecondaryDescription,
                            binding.secondaryButtonEmpty
                    ),
                    callbacks
            )
        }
    }
}
