/*
 * Provides a full-screen dialog base that wraps a subclass's content view in a shared layout with
 * positive and negative buttons, drives a presenter of type P, and reports its outcome to callers
 * as an Observable of T. showAndObserve shows the dialog and returns an Observable whose emitter
 * is stored in completionHandler once subscribed. completeWith sends a value and closes the
 * dialog, ia() fails the stream with DialogCancelled, and onDismiss completes it. The host's
 * requested orientation is saved and pinned to 1 in V() and restored in W().
 */
package com.quasabex.tingles.core.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.A
import androidx.appcompat.app.B
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.l
import app.databinding.TinglesDialogBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.screen.ScreenStateOwner
import io.reactivex.Emitter
import io.reactivex.Observable

abstract class BaseDialog<T, P : BasePresenter> : B(), ScreenStateOwner {
    /**
     * Holds the host's orientation between V() and W(), and defaults to 1 when d() is null.
     */
    private var originalOrientation: Int = 1

    lateinit var presenter: P

    /**
     * Stays null until the Observable from showAndObserve is subscribed, so results produced
     * before that are dropped.
     */
    private var completionHandler: Emitter<T>? = null

    override val nonNullContext: Context by lazy(NonNullContextLazy(this))

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    protected abstract fun injectComponent(component: AppComponent)

    override fun setupToolbar(toolbar: Toolbar) {
    }

    private fun lockOrientation() {
        originalOrientation = d()?.requestedOrientation ?: 1
        d()?.requestedOrientation = 1
    }

    override fun T() {
        presenter.destroy()
        super.T()
    }

    override fun U() {
        // Forces the dialog window to fill the screen in both dimensions before super.U() and
        // presenter.start() run.
        with(dialog) {
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes = this
            }
        }

        dialog.setOnKeyListener(BackKeyListener(this))
        super.U()
        presenter.start()
    }

    override fun V() {
        super.V()
        lockOrientation()
    }

    override fun W() {
        d()?.requestedOrientation = originalOrientation
        super.W()
    }

    override fun setResult(resultCode: Int, data: Intent) {
        d()?.setResult(resultCode, data)
    }

    override fun startActivityForResult(intent: Intent, completionHandler: (Int, Intent?) -> Unit) {
        TODO()
    }

    override fun finish() {
        ia()
    }

    override fun ia() {
        completionHandler?.onError(DialogCancelled())
        super.ia()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        (d() as? DialogInterface.OnDismissListener)?.onDismiss(di)
        completionHandler?.onComplete()
    }

    fun showAndObserve(manager: l): Observable<T> {
        return try {
            super.a(manager, null)
            // The emitter is captured only on subscription, because Observable.create defers its
            // block until then.
            Observable.create<T> { completionHandler = it }
        } catch (e: IllegalStateException) {
            Observable.error<T>(CannotShowDialog())
        }
    }

    /**
     * A null result skips onNext but still closes through super.ia(), which bypasses the
     * DialogCancelled error that ia() would raise.
     */
    protected fun completeWith(o: T?) {
        if (o != null) {
            completionHandler?.onNext(o)
        }
        super.ia()
    }

    class DialogCancelled : Exception()
    class CannotShowDialog : Exception()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        super.onCreateView(inflater, container, bundle)
        /**
         * Injection happens before createContentView below, so the subclass members that depend on
         * it are already set.
         */
        injectComponent(TinglesApplication.getApplicationComponent())

        val baseBinding: TinglesDialogBinding = TinglesDialogBinding.inflate(inflater, container, false).apply {
            buttonPositive.setOnClickListener(PrimaryButtonListener(this@BaseDialog))
            buttonNegative.setOnClickListener(SecondaryButtonListener(this@BaseDialog))
        }

        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        baseBinding.contentLayout.addView(createContentView(inflater, baseBinding.contentLayout), params)

        return baseBinding.root
    }

    override fun onCreateDialog(bundle: Bundle?): A {
        return A(l(), R.style.Dialog_FullScreen)
    }

}
