/*
 * Base activity that injects itself through Dagger before the framework restores state, serves as
 * the injector for its fragments, and ties Rx streams to its lifecycle through a lazily created
 * AutoDispose scope provider. Subclasses override resumeWork and suspendWork. On API 24 and up
 * these run in onStart and onStop, and below that in onResume and onPause. Finishing after a
 * transition sends a result code to the caller. A postponed flag lets startPostponedWhenDrawn
 * resume a delayed enter transition.
 */
package com.quasabex.common.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.quasabex.tingles.base.messaging.AppBus
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.CompletableSource
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector, ScopeProvider {

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Filled by Dagger
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appBus: AppBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields already exist when fragments
        // restored during that call ask androidInjector for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun requestScope(): CompletableSource = scopeProvider().requestScope()

    /**
     * Subclasses pick the result code here; they get the empty result intent and may add extras,
     * since that same intent is passed to setResult.
     */
    open fun getResultCode(intent: Intent): Int = RESULT_OK

    override fun finishAfterTransition() {
        val intent = Intent()
        setResult(getResultCode(intent), intent)
        super.finishAfterTransition()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // From API 24, multi-window mode lets an activity stay visible without focus, so work
        // follows start and stop rather than resume and pause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resumeWork()
        }
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            suspendWork()
        }

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            resumeWork()
        }
    }

    override fun onPause() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            suspendWork()
        }
        super.onPause()
    }

    protected open fun suspendWork() {}
    protected open fun resumeWork() {}

    /**
     * @param color the color resource for the status bar
     */
    fun setStatusBarColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    // Set while the enter transition is postponed

    private var postponed = false
    override fun postponeEnterTransition() {
        super.postponeEnterTransition()
        postponed = true
    }

    override fun startPostponedEnterTransition() {
        postponed = false
        super.startPostponedEnterTransition()
    }

    fun startPostponedWhenDrawn() {
        // If no postpone is pending this does nothing; otherwise the transition starts just before
        // the next frame is drawn, after layout.
        if (postponed)
            window.decorView.doOnPreDraw { startPostponedEnterTransition() }
    }

    /**
     *
     * ScopeProvider for binding streams to lifecycle events
     */

    private val scopeProviderLazy: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }

    private fun scopeProvider(): AndroidLifecycleScopeProvider {
        return scopeProviderLazy
    }
}
