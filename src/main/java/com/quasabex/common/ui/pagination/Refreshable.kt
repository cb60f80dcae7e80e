/*
 * Exposes whether a pull-to-refresh is currently in progress.
 */
package com.quasabex.common.ui.pagination

interface Refreshable {
    val isRefreshing: Boolean
}
