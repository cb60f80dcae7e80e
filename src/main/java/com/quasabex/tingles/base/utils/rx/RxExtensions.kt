package com.quasabex.tingles.base.utils.rx

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.i.b
import com.quasabex.tingles.base.R
import com.quasabex.tingles.base.messaging.style
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.observable.m0
import java.util.concurrent.TimeUnit

fun Disposable.attachToLifecycle(owner: LifecycleOwner) {
    owner.lifecycle.a(LifecycleDisposable(this))
}
@Suppress("UNCHECKED_CAST")
fun <T, R> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> {
    // Null mapper results are wrapped, dropped by NonNullFilter and unwrapped by ValueUnwrapper.
    // For example, [1, 2, 3] with a mapper returning null for 2 yields 1 and 3. The cast is needed
    // because ValueUnwrapper returns Any.
    return map { NullableVal.of(mapper(it)) }.D(NonNullFilter).map(ValueUnwrapper) as Observable<R>
}

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * With a null context, the Completable is returned unchanged.
 */
fun Completable.showLoading(context: Context?): Completable =
    context?.let { contextNonNull ->
        MaterialDialog(contextNonNull).apply {
            this.style()
            a(false)
        }.let { dialog ->
            this.doOnSubscribe(Consumer { dialog.show() })
                .k(Action { dialog.dismiss() })
                .o(Action { dialog.dismiss() })
        }
    } ?: this

/**
 * Returns this Observable with a loading dialog that is shown if no value has been emitted
 * within the delay specified by the delayMillis parameter.
 *
 * @param context A context used to display a loading dialog. If the context is null, no loading
 * dialog will be displayed.
 * @param delayMillis The number of milliseconds to wait before displaying a loading dialog.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.showLoadingOnDelay(context: Context?, delayMillis: Long = 500L): Observable<T> =
    context?.let { contextNonNull ->
        var changeFlag = false

        MaterialDialog(contextNonNull)
            .apply {
                n(R.string.general_loading)
                a(false)
                b { changeFlag = true }
            }
            .let { dialog ->
                Observable.combineLatest(
                    m0(
                        delayMillis,
                        TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread()
                    )
                    .map(ZeroCheck).d0(false),
                    map(NullableWrapper).d0(NullableVal.empty()),
                    PairCombiner
                )
                .l0 { !changeFlag }
                .k0(HasSecondFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .x(Action { dialog.dismiss() })
                .z(Consumer {
                    // A dialog appears only for the pair (true, null). The ZeroCheck side reports
                    // true while no value has arrived yet.
                    if (it.first && it.second == null) {
                        dialog.show()
                    }
                })
                .D(HasSecondFilterAlt)
                .map(SecondUnwrapper) as Observable<T>
            }
    } ?: this
