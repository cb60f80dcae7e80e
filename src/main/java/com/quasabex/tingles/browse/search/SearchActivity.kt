/*
 * Builds the search screen: the search layout is split into a list holder and a toolbar search
 * holder, which then feed a Dagger search component whose presenter gets a keyboard controller and
 * whose list module uses the ARTIST sort type. Both holders are lateinit and are only assigned in
 * bindContentViews, so that must run before inject or the first access throws.
 */
package com.quasabex.tingles.browse.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.generated.ui.databinding.SearchBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.ui.KeyboardController
import com.quasabex.tingles.core.ui.ScreenStateOwner

class SearchActivity : BasePresenterActivity<SearchView, SearchPresenterApi>(), ScreenStateOwner {
    private lateinit var searchViewHolder: SearchView.ViewHolder
    private lateinit var binding: SearchBinding
    private lateinit var listViewHolder: ListViewHolder

    override fun inject(appComponent: AppComponent) {
        // The system input method manager is wrapped in a KeyboardController.Builder and handed to
        // the presenter.
        val inputManager = context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        DaggerSearchComponent.builder()
            .appComponent(TinglesApplication.applicationComponent)
            .searchPresenter(SearchPresenter(searchViewHolder, KeyboardController.Builder(inputManager)))
            .listModule(ListModule(listViewHolder, this, ListModule.ListSortType.ARTIST))
            .build()
            .inject(this)
    }

    override fun bindContentViews() {
        binding = inflateBinding(R.layout.search_layout)
        listViewHolder = ListViewHolder.from(binding.list)
        searchViewHolder = SearchView.ViewHolder(binding.toolbar, binding.toolbarSearch)

        attachOverlay(binding.overlay)
        // The toolbar is taken from searchViewHolder, so it must be built first, as it is on the
        // line above.
        setupToolbar(searchViewHolder.toolbar)
    }

    companion object
}
