/*
 * Extension that builds an AutoClearedValue bound to this fragment.
 */
package com.quasabex.tingles.base.utils.view

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
