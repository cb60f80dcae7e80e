/*
 * Shows a user profile screen built on BaseSelectActivity, with the activity also acting as a
 * ScreenStateOwner. initViews binds the layout and creates a ListViewHolder from the root layout.
 * It also gathers the close and settings buttons, header, name and status text into a
 * UserProfileViewHolder. injectDependencies gives the profile holder to a UserProfileModule and
 * the list holder, together with this activity, to a ListModule.
 */
package com.quasabex.tingles.users.profile

import android.content.Context
import android.content.Intent
import common.core.app.databinding.UserProfileLayoutBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseSelectActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.state.ScreenStateOwner
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

class UserProfileActivity : BaseSelectActivity<UserProfileContract, UserProfilePresenter>(), ScreenStateOwner {

    private lateinit var binding: UserProfileLayoutBinding
    private lateinit var listViewHolder: ListViewHolder
    private lateinit var userProfileViewHolder: UserProfileContract.UserProfileViewHolder

    override var transition: ScreenState = defaultTransition

    override fun initViews() {
        binding = bindLayout(R.layout.user_profile_layout)

        // The list holder is created from the whole root layout rather than from a child
        // container.
        listViewHolder = ListViewHolder.factory.create(binding.userProfileRootLayout)
        userProfileViewHolder = UserProfileContract.UserProfileViewHolder(
            closeButton = binding.closeButton,
            settingsButton = binding.settingsButton,
            userHeader = binding.userHeader,
            usernameText = binding.usernameText,
            userStatusText = binding.userStatusText
        )

        setupToolbarView(binding.userProfileToolbar)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // Needs both holders from initViews; reading either lateinit before initViews has run
        // throws UninitializedPropertyAccessException.
        val userProfileComponent = UserProfileComponent.builder()
            .appComponent(TinglesApplication.getApplicationComponent())
            .userProfileModule(UserProfileModule(userProfileViewHolder))
            .listModule(ListModule(listViewHolder, this))
            .build()

        userProfileComponent.inject(this)
    }

    companion object Launcher {
        /**
         * The dark chrome style is shared by transition and by every intent built in createIntent.
         */
        private val defaultTransition: ScreenState = ScreenState.ChromeStyleDark()

        fun createIntent(context: Context): Intent {
            val intent = IntentUtils.TinglesIntent(context, UserProfileActivity::class.java)
            intent.setStyle(defaultTransition)
            return intent
        }
    }
}
