/*
 * Shows the rewards list under a toolbar, run by a RewardsPresenter. setUpViews builds the views
 * and a ListViewHolder. injectDependencies hands that holder to the rewards component, so the
 * views must be set up before injection.
 */
package com.quasabex.tingles.products.rewards

import android.content.Context
import android.content.Intent
import com.quasabex.tingles.R
import com.quasabex.tingles.a.ListWithToolbarBinding
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.b.BaseMvpActivity
import com.quasabex.tingles.core.b.e.ListViewHolder
import com.quasabex.tingles.core.d.AppComponent
import com.quasabex.tingles.core.d.ListModule
import com.quasabex.tingles.core.g.Injectable

class RewardsActivity : BaseMvpActivity<RewardsPresenter, RewardsView>(), Injectable {

    private lateinit var binding: ListWithToolbarBinding
    private lateinit var listViewHolder : ListViewHolder

    override fun setUpViews() {
        // The binding from bindLayout supplies every view used below.
        binding = bindLayout(R.layout.list_with_toolbar)

        binding.apply {

            // This throws a NullPointerException if the binding has no list layout.
            val listBindings = listLayout!!
            // Gathers the list and its empty-state views into one holder, which ListModule
            // receives during injection.
            listViewHolder = ListViewHolder(
                    listBindings.containerList,
                    listBindings.list,
                    listBindings.containerEmpty,
                    listBindings.buttonEmpty,
                    listBindings.textEmpty,
                    listBindings.textEmptyDescription,
                    listBindings.imageEmpty)

            //Set the title
            title.setText(R.string.rewards)

            //Set up the toolbar
            setSupportActionBar(toolbar)
        }

    }

    /**
     * This needs setUpViews to have run first: reading the lateinit listViewHolder before it is
     * assigned throws.
     */
    override fun injectDependencies(appComponent: AppComponent) {
        // Combines the application-wide component with a ListModule for this screen's list.
        val injector = RewardsComponent.builder()
                .appComponent(TinglesApplication.getAppComponent(this))
                .listModule(ListModule(listViewHolder, this))
        injector.build().inject(this)
    }

    companion object {
        /**
         * The intent has no extras, so the screen needs no input.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RewardsActivity::class.java)
        }
    }
}
