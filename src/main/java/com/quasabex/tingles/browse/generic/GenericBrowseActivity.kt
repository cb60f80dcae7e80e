/*
 * Opens a generic browse screen for a URL, with an optional title, in a layout with a toolbar and
 * a grid list. createIntent writes the URL, the title and a Screen into the intent.
 * injectDependencies reads them back, adds the toolbar and list holders made in bindViews, and
 * passes them to a GenericBrowsePresenter built through GenericBrowseComponent. Both holders are
 * lateinit, so bindViews must run before injectDependencies.
 */
package com.quasabex.tingles.browse.generic

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BasePresenterActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.core.ui.KeyboardController
import com.quasabex.tingles.core.ui.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.databinding.GridListWithToolbarBinding

class GenericBrowseActivity : BasePresenterActivity<GenericBrowseView, GenericBrowseViewModel>(), ScreenStateOwner {
    private lateinit var binding: GridListWithToolbarBinding
    private lateinit var listViewBinding: ListViewHolder
    private lateinit var toolbarViewBinding: GenericBrowseView.ViewHolder

    /**
     * Starts as DEFAULT_STYLE, matching the style createIntent sets. It is a plain property that
     * any ScreenStateOwner caller can replace.
     */
    override var style: ScreenState = DEFAULT_STYLE

    override fun bindViews() {
        binding = bindLayout(R.layout.grid_list_with_toolbar)

        listViewBinding = ListViewHolder.create(binding.recyclerView)
        toolbarViewBinding = GenericBrowseView.ViewHolder(binding.toolbar, binding.toolbarTitle)
        bindContentView(binding.contentView)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // The extras are read at injection time, not in onCreate. The title may be null because
        // createIntent accepts a null title, and the keys must match the ones written there.
        val arguments = GenericBrowsePresenter.Arguments(
            moreUrl = intent.getStringExtra("extra.string.more_url"),
            title = intent.getStringExtra("extra.string.title")
        )

        // The Screen is stored as a Parcelable under this key, which must stay identical to the
        // key used in createIntent.
        val presentedScreen = intent.getParcelableExtra<Screen>("extra.string.screen")

        val keyboardController = KeyboardController.Builder(context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        with(GenericBrowseComponent.builder()) {
            parentComponent(TinglesApplication.component())
            presenterModule(
                GenericBrowsePresenter(
                    toolbarViewBinding,
                    arguments,
                    keyboardController,
                    presentedScreen
                )
            )
            listModule(ListModule(listViewBinding, this@GenericBrowseActivity))

            build()
        }.inject(this)
    }

    companion object {
        private val DEFAULT_STYLE: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, moreUrl: String, title: String?, screen: Screen): Intent {
            return IntentUtils.TinglesIntent(context, GenericBrowseActivity::class.java).also { intent ->
                intent.putExtra("extra.string.more_url", moreUrl)
                intent.putExtra("extra.string.title", title)
                intent.putExtra("extra.string.screen", screen)
                intent.style = DEFAULT_STYLE
            }
        }
    }
}
