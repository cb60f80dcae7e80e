/*
 * MvRx base activity that restores the view id before super.onCreate and saves it after
 * super.onSaveInstanceState, so the id survives recreation. Each onStart posts an invalidate so
 * the current state is rendered again, and subscriptions follow the activity's own lifecycle.
 */
package com.quasabex.common.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import javax.inject.Inject

abstract class BaseMvrxActivity : BaseActivity(), MvRxView {
    @Inject
    lateinit var context: Context

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = this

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
