/*
 * Shortcuts that reach the Context and string resources of a data binding through its root view.
 */
package com.quasabex.common.ui.keyboard

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

val ViewDataBinding.context: Context
    get() = root.context

fun ViewDataBinding.getString(@StringRes resId: Int): String = root.context.getString(resId)
