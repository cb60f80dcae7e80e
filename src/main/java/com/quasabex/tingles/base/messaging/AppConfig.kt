package com.quasabex.tingles.base.messaging

/**
 * Build flags. The version data lives in [com.quasabex.tingles.base.AppConfig].
 *
 * Every flag that lets a purchase path grant premium without the store (debug, test, internal
 * builds, test users, the promo-code grant for signed-in or guest users) is false in every build
 * here, and nothing turns it on.
 */
object AppConfig {
    val isDebug get() = BuildFlavor.isDebugBuild
    val isBeta get() = BuildFlavor.isBetaBuild
    @JvmStatic fun isRelease() = !isDebug && !isBeta

    @JvmStatic fun isDebugBuild() = false
    @JvmStatic fun isTestBuild() = false
    @JvmStatic fun isTestUser() = false
    @JvmStatic fun isSignedIn() = false
    @JvmStatic fun isGuest() = false

    val auth get() = AuthConfig

    object AuthConfig {
        @JvmStatic fun isDebugBuild() = false
        @JvmStatic fun isInternalBuild() = false
        @JvmStatic fun isTestingEnabled() = false
        @JvmStatic fun isDebugEnabled() = false

        /** Lets the sign-in screen save and offer credentials (Smart Lock) in release builds. */
        @JvmStatic fun enableCredentials() = isRelease()
    }
}
