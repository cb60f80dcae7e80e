/*
 * Tests LoadingStateController and the RecyclerView pagination listener against a
 * BaseLoadingListBindingImpl built directly on an inflated base_loading_list view. The first test
 * renders LoadingState values in turn. It checks which of the list, progress bar and empty
 * container is visible, the empty-view texts, and which Callbacks method a click on the one empty
 * button reaches in each state. The second test drives onScrolled with a layout manager whose last
 * visible position and item count are plain fields, and counts loadNextPage calls. JUnit builds a
 * new test object per test, so every field starts fresh.
 */
package com.quasabex.common.ui.widgets

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import com.quasabex.common.ui.R
import com.quasabex.common.ui.layout.BaseLoadingListBindingImpl
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationListener
import com.quasabex.common.ui.pagination.addOnPaginationListener
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingStateControllerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The binding is made with a null component straight from an inflated view, without going
     * through DataBindingUtil.
     */
    private val binding = BaseLoadingListBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.base_loading_list, null))
    private val clicks = mutableListOf<String>()
    /**
     * Each callback appends its name, so the order of `clicks` shows which callback each state
     * routed the button to. emptyActionRes is non-null, and the EMPTY checks below expect its
     * string in textEmpty.
     */
    private val callbacks = object : LoadingStateController.Callbacks {
        override fun onEmptyActionClick(view: View) { clicks += "empty" }
        override fun onRetryClick(view: View) { clicks += "retry" }
        override fun onButtonClick(view: View) { clicks += "button" }
        override val emptyActionRes: Int? = R.string.general_no_data_available
    }
    private val controller = LoadingStateController.create(binding, callbacks)

    @Test
    fun statesShowOneOfListProgressOrEmptyView() {
        controller.render(LoadingState.INITIAL_LOADING)
        // The order is recyclerView, progressBar, containerEmpty, as `visibilities()` lists them.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), visibilities())

        controller.render(LoadingState.INITIAL_ERROR)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), visibilities())
        assertEquals(context.getString(R.string.general_unknown_error), binding.textEmpty.text.toString())
        assertEquals(context.getString(R.string.general_try_again), binding.buttonEmpty.text.toString())
        // While in INITIAL_ERROR the empty button is the retry button, so this click records
        // "retry".
        binding.buttonEmpty.performClick()

        controller.render(LoadingState.EMPTY)
        assertEquals(context.getString(R.string.general_no_data_available), binding.textEmpty.text.toString())
        assertEquals(View.GONE, binding.secondaryButtonEmpty.visibility)
        // The same button now records "empty". Re-rendering INITIAL_ERROR switches it back to
        // "retry", giving the three-item list checked below.
        binding.buttonEmpty.performClick()
        controller.render(LoadingState.INITIAL_ERROR)
        binding.buttonEmpty.performClick()
        assertEquals(listOf("retry", "empty", "retry"), clicks)

        controller.render(LoadingState.SUCCESS)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), visibilities())
    }

    @Test
    fun nextPageLoadsOnceTheEndIsNearAndAgainOnlyAfterTheListGrew() {
        var loads = 0
        // Overriding these two methods lets the test set the scroll position and item count
        // without adding or laying out any items.
        val layoutManager = object : LinearLayoutManager(context) {
            var last = 0
            var count = 20
            override fun findLastVisibleItemPosition() = last
            override fun getItemCount() = count
        }
        val recyclerView = binding.recyclerView.apply { this.layoutManager = layoutManager }
        val listener = recyclerView.addOnPaginationListener(object : PaginationListener {
            override fun loadNextPage() { loads++ }
        })

        // With 20 items, position 10 is far enough from the end that no page is requested.
        layoutManager.last = 10
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(0, loads)
        layoutManager.last = 16 // 16 + 5 > 20
        listener.onScrolled(recyclerView, 0, 10)
        // A second scroll at the same position and count does not load again; the listener waits
        // for the list to grow.
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(1, loads)
        // The list grows to 40 while the last visible position stays at 16. Since 16 + 5 is not
        // past 40, nothing loads.
        layoutManager.count = 40
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(1, loads)
        // 36 + 5 > 40 brings the new end near, and this is the second load.
        layoutManager.last = 36
        listener.onScrolled(recyclerView, 0, 10)
        assertEquals(2, loads)
    }

    private fun visibilities() = listOf(binding.recyclerView.visibility, binding.progressBar.visibility, binding.containerEmpty.visibility)
}
