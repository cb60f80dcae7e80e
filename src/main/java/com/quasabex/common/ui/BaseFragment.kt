package com.quasabex.common.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.quasabex.tingles.base.messaging.AppBus
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.CompletableSource
import javax.inject.Inject

/**
 * Base of the app's fragments: injected on attach, a lifecycle scope for AutoDispose, and a hook
 * that drops view references when the view goes away.
 */
abstract class BaseFragment : Fragment(), ScopeProvider {

    @Inject
    lateinit var appBus: AppBus

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        cleanUpView()
        super.onDestroyView()
    }

    /** Called before the view is destroyed; subclasses release what holds on to their views. */
    protected open fun cleanUpView() {}

    override fun requestScope(): CompletableSource = scopeProvider().requestScope()

    private val scopeProviderLazy: AndroidLifecycleScopeProvider by lazy { AndroidLifecycleScopeProvider.from(this) }

    protected fun scopeProvider(): AndroidLifecycleScopeProvider = scopeProviderLazy
}
