package com.quasabex.tingles.base.messaging

/**
 * The kind of build that runs. This build is a release: debug and beta builds would use the
 * "beta" subtrees of the database and the content API.
 */
object BuildFlavor {
    const val isDebugBuild = false
    const val isBetaBuild = false
}
