/*
 * Base fragment for home screens that reacts to the player's size while resumed. onResume
 * subscribes to the hosting MainActivity's playerSizeRelay, skipping consecutive repeated values,
 * and routes PLAYER_BAR to onPlayerBarShown and any other value to onPlayerBarHidden. onPause
 * disposes that subscription, so the two lifecycle calls must stay paired. onPlayerBarShown starts
 * the postponed enter transition unless the player is fullscreen. showDialog lazily builds one
 * non-cancelable dialog and keeps it.
 */
package com.quasabex.tingles.main.home

import android.annotation.SuppressLint
import com.afollestad.materialdialogs.MaterialDialog
import com.quasabex.common.ui.BaseMvrxFragment
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.PlayerView2
import com.quasabex.tingles.base.messaging.ServiceHelper
import io.reactivex.disposables.Disposable

abstract class BaseHomeFragment : BaseMvrxFragment(), LeadStatusProvider, PaginationState {

    private var playerStateDisposable: Disposable? = null

    /**
     * Assigned only in showDialog and never cleared here, so each fragment instance shows its
     * dialog at most once.
     */
    var dialog: MaterialDialog? = null
        private set

    @SuppressLint("AutoDispose")
    override fun onResume() {
        super.onResume()

        // The hard cast throws ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        playerStateDisposable = (requireActivity() as MainActivity).playerSizeRelay
            .distinctUntilChanged()
            .subscribe {
                if (it == PlayerView2.PLAYER_BAR) {
                    onPlayerBarShown()
                } else {
                    onPlayerBarHidden()
                }
            }
    }

    override fun onPause() {
        // Each onResume call overwrites the stored disposable, so it must be disposed here before onResume
        // runs again.
        playerStateDisposable?.dispose()
        super.onPause()
    }

    /**
     * Empty by default; subclasses override it to react when the relay reports any size other than
     * PLAYER_BAR.
     */
    open protected fun onPlayerBarHidden()
    {}

    open fun onPlayerBarShown()
    {
        // With no MainActivity host the comparison is null against FULLSCREEN, so startPostponedEnterTransition still runs.
        if ((activity as? MainActivity)?.playerSizeRelay?.value != PlayerView2.FULLSCREEN) {
            startPostponedEnterTransition()
        }
    }

    fun showDialog() {
        if (dialog == null) {
            // cancelable(false) and cancelOnTouchOutside(false) leave the user no way to dismiss
            // the dialog from its own UI.
            dialog = MaterialDialog(requireContext()).apply {
                ServiceHelper.configure(this)
                cancelable(false)
                cancelOnTouchOutside(false)
                show()
            }
        }
    }
}
