package com.quasabex.tingles.base.messaging

import android.util.Log

/**
 * The app's log. Lines and exceptions go to every [LogTree] given to [setup] (Crashlytics), and
 * to Logcat as well in debug builds. Before setup, only Logcat in debug builds gets them.
 */
object Logger {
    interface LogTree {
        fun logMessage(level: Int, tag: String?, message: String)
        fun logException(t: Throwable)
    }

    private const val TAG = "Tingles"
    private var isDebug = false
    private var trees = emptyList<LogTree>()

    fun setup(isDebug: Boolean, vararg trees: LogTree) {
        this.isDebug = isDebug
        this.trees = trees.toList()
    }

    // The callers reach the same calls under these names too.
    val log get() = Log2
    val log2 get() = Log2

    @JvmStatic fun log(message: String) = Log2.logInfo(message)
    @JvmStatic fun logException(t: Throwable) = Log2.logError(t)
    @JvmStatic fun d(value: Any?) = Log2.d(value)
    @JvmStatic fun e(t: Throwable, message: String) = Log2.error(message, t)
    @JvmStatic fun error(message: String, t: Throwable? = null) = Log2.error(message, t)

    object Log2 {
        fun log(message: String) = logInfo(message)
        fun logInfo(message: String) = message(Log.INFO, message)

        /** Recorded as an exception, e.g. a non-fatal in Crashlytics. */
        fun logError(t: Throwable) {
            if (isDebug) Log.e(TAG, t.message, t)
            trees.forEach { it.logException(t) }
        }

        /** A debug line; a throwable is written with its stack trace but not recorded. */
        fun d(value: Any?) = message(Log.DEBUG, if (value is Throwable) Log.getStackTraceString(value) else value.toString())
        fun debug(value: Any?) = d(value)
        fun e(t: Throwable) = logError(t)

        @JvmStatic fun error(message: String, t: Throwable? = null) {
            message(Log.ERROR, message)
            t?.let { logError(it) }
        }

        private fun message(level: Int, message: String) {
            if (isDebug) Log.println(level, TAG, message)
            trees.forEach { it.logMessage(level, TAG, message) }
        }
    }
}
