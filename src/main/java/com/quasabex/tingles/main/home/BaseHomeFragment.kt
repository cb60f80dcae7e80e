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

    var dialog: MaterialDialog? = null
        private set

    @SuppressLint("AutoDispose")
    override fun l1() {
        super.l1()

        // PLAYER_BAR emissions call onPlayerBarShown and all others call onPlayerBarHidden; a host
        // other than MainActivity throws ClassCastException.
        playerStateDisposable = (O1() as MainActivity).playerSizeRelay
            .u()
            .subscribe {
                if (it == PlayerView2.PLAYER_BAR) {
                    onPlayerBarShown()
                } else {
                    onPlayerBarHidden()
                }
            }
    }

    override fun o1() {
        // Each l1 call overwrites the stored disposable, so it must be disposed here before l1
        // runs again.
        playerStateDisposable?.dispose()
        super.o1()
    }

    open protected fun onPlayerBarHidden()
    {}

    open fun onPlayerBarShown()
    {
        // With no MainActivity host the comparison is null against FULLSCREEN, so s2 still runs.
        if ((N() as? MainActivity)?.playerSizeRelay?.u0() != PlayerView2.FULLSCREEN) {
            s2()
        }
    }

    fun showDialog() {
        // dialog is never reset in this class, so only the first call creates and shows one.
        if (dialog == null) {
            dialog = MaterialDialog(requireContext()).apply {
                ServiceHelper.configure(this)
                a(false)
                b(false)
                show()
            }
        }
    }
}
