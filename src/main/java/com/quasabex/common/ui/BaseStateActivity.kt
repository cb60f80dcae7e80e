package com.quasabex.common.ui

/**
 * An MvRx activity that redraws from its state in [observeState] whenever the state changes.
 */
abstract class BaseStateActivity : BaseMvrxActivity() {

    abstract fun observeState()

    override fun invalidate() = observeState()
}
