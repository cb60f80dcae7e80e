package com.quasabex.tingles.base.messaging

object DebugSettings {
    /** Debug logging (Logcat, SDK logs). */
    const val isDebug = BuildFlavor.isDebugBuild
}
