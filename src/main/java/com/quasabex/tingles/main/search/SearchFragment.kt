/*
 * Runs the search screen. Text typed into the search box is debounced and sent to the view model,
 * which either shows search history or runs a search. Whenever the state changes, invalidate
 * pushes it into the Epoxy controller and the loading-state view. The results list pages through
 * the view model with a pagination listener, and a tap or scroll on it calls
 * syncSearchTermFromState. The bindings and the scroll listener are auto-cleared along with the
 * view, so they can only be used between onCreateView and onDestroyView. The query subscription
 * starts in onStart and AutoDispose ends it according to the fragment's lifecycle.
 */
package com.quasabex.tingles.main.search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.keyboard.HideKeyboardOnScroll
import com.quasabex.common.ui.keyboard.KeyboardHandler
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.addOnPaginationListener
import com.quasabex.common.ui.widgets.EndlessScrollListener
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.common.ui.widgets.setSwipeRefreshEnabled
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.formatSearchNoResultTitle
import com.quasabex.tingles.base.messaging.hideKeyboard
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.data.search.SearchHistoryData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.FragmentSearchBinding
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.main.search.queryevents.SearchViewQueryTextEvent
import com.quasabex.tingles.main.search.queryevents.queryTextChangeEvents
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchFragment: BaseHomeFragment(), LoadingStateController.Callbacks, LeadStatusProvider {

  companion object

  private var binding: FragmentSearchBinding by autoCleared()
  private var loadingListViewHolder: LoadingStateController by autoCleared()

  @Inject lateinit var controller: SearchEpoxyController

  @Inject
  lateinit var viewModelFactory: SearchViewModel.AssistedFactory

  private val viewModel: SearchViewModel by fragmentViewModel()

  private var scrollListener: EndlessScrollListener by autoCleared()

  /**
   * MvRx calls this on each state change, so every step here must be safe to repeat with the same
   * state.
   */
  override fun invalidate() {
    withState(viewModel) { state ->
      controller.setData(state.items, state)

      // A successful load with currentPage 0 means a fresh result set, for example the first page
      // of a new query, so the endless-scroll listener is reset to count pages from the start
      // again.
      if (state.loadingState == LoadingState.SUCCESS && state.currentPage == 0) {
        scrollListener.reset()
      }

      // While history is shown, SUCCESS is rendered whatever the loadingState is, so a loading,
      // error or empty view left over from the last search does not cover the history list.
      if (state.showSearchHistory) {
        loadingListViewHolder.render(LoadingState.SUCCESS)
      } else {
        loadingListViewHolder.render(state.loadingState)
      }
    }
  }

  /**
   * Watches taps on the results list without consuming them, so item clicks and scrolling still
   * work normally.
   */
  private inner class SingleTapListener(context: Context): RecyclerView.OnItemTouchListener {
    private val gestureDetector = GestureDetector(
      context,
      object: GestureDetector.SimpleOnGestureListener() {
        // Fires only when the tap is confirmed not to be part of a double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
          viewModel.syncSearchTermFromState()
          return super.onSingleTapConfirmed(e)
        }
      })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
      // Give the gesture detector a chance to respond.
      gestureDetector.onTouchEvent(e)
      // and return false indicate that we want to also check to see if other touch listeners want to handle this touch
      return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
  }

  override val leadStatus: Screen.SearchScreen
    get() = Screen.SearchScreen

  /**
   * Uses the box's current text, so the empty message names the query that found nothing.
   */
  override val emptyMessage: String get() {
    return resources.formatSearchNoResultTitle(binding.searchView.query.toString())
  }

  override val secondaryTextRes: Int? get() {
    return R.string.search_no_results_message
  }

  override val imageRes: Int? get() {
    return R.drawable.ic_search_thin
  }

  override fun onEmptyActionClick(view: View) {
  }

  override fun onButtonClick(view: View) {

  }

  override fun onRetryClick(view: View) {
    viewModel.refresh(true)
  }

  override fun onPlayerBarHidden() {
    binding.searchView.clearFocus()
  }

  override fun hasMoreItems(): Boolean {
    // Smooth scroll back to the top; returns whether a scroll was needed
    if (view == null) return false
    // A non-zero vertical offset means the list is scrolled away from its first row.
    if (binding.baseList.recyclerView.computeVerticalScrollOffset() != 0) {
      binding.baseList.recyclerView.smoothScrollToPosition(0)
      return true
    }
    return false
  }

  /**
   * Does nothing when the activity has no focused view, because the keyboard is hidden through
   * that view.
   */
  private fun hideKeyboard() {
    activity?.currentFocus?.let {
      it.hideKeyboard()
    }
  }

  private fun setupSearchView() {
    // Takes the searchable configuration from the hosting activity's component, so that activity
    // must declare one.
    val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager

    binding.searchView.setSearchableInfo(
      searchManager.getSearchableInfo(
        activity?.componentName
      )
    )

    binding.searchView.setQueryHint(getString(R.string.search_input_hint))
    binding.searchView.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
    // The flags are ORed into the existing imeOptions, so options set in the layout are kept; they
    // add a search action key and stop the full-screen extracted editor in landscape.
    binding.searchView.imeOptions =
      binding.searchView.imeOptions or
          EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The controller is injected and outlives the view, so its callbacks are set once here; retry
    // reloads the page that failed.
    controller.screenProvider = this

    controller.paginatedCallbacks = (object: PaginatedGenericEpoxyController.PaginatedCallbacks {
      override fun retry() {
        viewModel.loadNextPage()
      }
    })
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentSearchBinding.inflate(inflater, container, false)
    loadingListViewHolder = LoadingStateController.create(binding.baseList, this)
    binding.setLifecycleOwner(viewLifecycleOwner)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.baseList.setSwipeRefreshEnabled(false)

    // We want to know when a user clicks someplace on the results recyclerview
    binding.baseList.recyclerView.addOnItemTouchListener(SingleTapListener(requireContext()))

    // The returned listener is kept so that invalidate can reset it when a new first page arrives.
    scrollListener = binding.baseList.recyclerView.addOnPaginationListener(viewModel)

    val inputMethodManager =
      requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val keyboardHandler = KeyboardHandler.InputMethodKeyboardHandler(inputMethodManager)

    // Scrolling the results hides the keyboard and also syncs the search term, the same as a
    // single tap.
    binding.baseList.recyclerView.addOnScrollListener(
      HideKeyboardOnScroll(keyboardHandler) {
        viewModel.syncSearchTermFromState()
      }
    )

    binding.searchBack.setOnClickListener {
      findNavController().popBackStack()
    }

    // Any event from the view model scrolls the list back to the top; the event's content is
    // ignored.
    viewModel.getEvents().observe(
      viewLifecycleOwner,
      Observer {
        binding.baseList.recyclerView.scrollToPosition(0)
      }
    )

    setupSearchView()

    controller.searchControllerCallbacks = (
      object:
        SearchEpoxyController.SearchControllerCallbacks {
        override fun onSearchHistoryItemLongClick(history: SearchHistoryData) {
          viewModel.deleteSearchHistory(history)
        }

        override fun onSearchHistoryItemClick(history: SearchHistoryData) {
          // Submitting with true marks the event as submitted, so the debounce below lets it
          // through at once and the box loses focus.
          binding.searchView.setQuery(history.term, true)
        }
      })


    binding.baseList.recyclerView.setController(controller)
    // Starts the search view expanded rather than as a collapsed icon.
    binding.searchView.isIconified = false
  }

  override fun onStart() {
    super.onStart()
    // skipInitialValue stops the text already in the box from firing when the screen restarts, and
    // distinctUntilChanged drops an event that repeats the previous one.
    binding.searchView
      .queryTextChangeEvents()
      .skipInitialValue()
      // Debounce search query updates but do not debounce on submit or an empty query
      .debounce { event: SearchViewQueryTextEvent ->
        if (!event.isSubmitted && event.queryText.isNotEmpty()) {
          // For example, typing "ab" and then "abc" within 500 ms emits only "abc", while
          // submitting or clearing the box emits right away.
          Observable.timer(500, TimeUnit.MILLISECONDS)
        } else {
          Observable.empty<Long>()
        }
      }
      .distinctUntilChanged()
      .`as`(AutoDispose.autoDisposable(this))
      .subscribe { event ->
        val queryTerm = event.queryText.toString().trim()
        // The check uses the trimmed text: " a " becomes "a", which has length 1, so history is
        // shown instead of a search being run.
        if (queryTerm.length < 2) {
          viewModel.showSearchHistory()
        } else {
          viewModel.search(queryTerm, event.isSubmitted)
        }

        // hide keyboard if enter is pressed
        if (event.isSubmitted) {
          // Clearing focus from the box is what dismisses the keyboard after a submit.
          binding.searchView.clearFocus()
        }
      }
  }

  override fun onStop() {
    // Hides the keyboard before super while the activity's focused view is still reachable, and
    // lets go of the focus: a search box that still holds it when its view goes hands it to the
    // next screen's list, which then scrolls down to the row that takes it.
    hideKeyboard()
    binding.searchView.clearFocus()
    super.onStop()
  }

  override fun onDestroyView() {
    // Also hides the keyboard here before super, while the activity's focused view can still be
    // reached.
    hideKeyboard()
    super.onDestroyView()
  }
}
