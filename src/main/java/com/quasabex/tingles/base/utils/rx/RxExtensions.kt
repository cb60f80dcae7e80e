package com.quasabex.tingles.base.utils.rx

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.quasabex.tingles.base.R
import com.quasabex.tingles.base.messaging.style
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

fun Disposable.attachToLifecycle(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(LifecycleDisposable(this))
}
@Suppress("UNCHECKED_CAST")
fun <T, R> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> {
    // Null mapper results are wrapped, dropped by NonNullFilter and unwrapped by ValueUnwrapper.
    // For example, [1, 2, 3] with a mapper returning null for 2 yields 1 and 3. The cast is needed
    // because ValueUnwrapper returns Any.
    return map { NullableVal.of(mapper(it)) }.filter(NonNullFilter).map(ValueUnwrapper) as Observable<R>
}

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * With a null context, the Completable is returned unchanged.
 */
fun Completable.showLoading(context: Context?): Completable =
    context?.let { contextNonNull ->
        MaterialDialog(contextNonNull).apply {
            this.style()
            cancelable(false)
        }.let { dialog ->
            this.doOnSubscribe(Consumer { dialog.show() })
                .doOnTerminate(Action { dialog.dismiss() })
                .doOnDispose(Action { dialog.dismiss() })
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
                message(R.string.general_loading)
                cancelable(false)
                onDismiss { changeFlag = true }
            }
            .let { dialog ->
                Observable.combineLatest(
                    Observable.timer(
                        delayMillis,
                        TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread()
                    )
                    .map(ZeroCheck).startWith(false),
                    map(NullableWrapper).startWith(NullableVal.empty<Any>()),
                    PairCombiner
                )
                .takeWhile { !changeFlag }
                .takeUntil(HasSecondFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { dialog.dismiss() })
                .doOnNext(Consumer {
                    // A dialog appears only for the pair (true, null). The ZeroCheck side reports
                    // true while no value has arrived yet.
                    if (it.first && it.second == null) {
                        dialog.show()
                    }
                })
                .filter(HasSecondFilterAlt)
                .map(SecondUnwrapper) as Observable<T>
            }
    } ?: this
