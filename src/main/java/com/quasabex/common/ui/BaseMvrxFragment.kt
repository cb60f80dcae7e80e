/*
 * Fragment version of the MvRx base activity: it keeps the view id across recreation through the
 * saved-state bundle and posts an invalidate on every start.
 */
package com.quasabex.common.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import javax.inject.Inject

abstract class BaseMvrxFragment : BaseFragment(), MvRxView {

    @Inject
    lateinit var appContext: Context

    /**
     * Prefers the view lifecycle so subscriptions end with the view, and falls back to the
     * fragment itself before a view exists.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    private val mvrxDelegate = MvRxViewId()

    override val mvrxViewId: String by mvrxDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        mvrxDelegate.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        postInvalidate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxDelegate.saveTo(outState)
    }
}
