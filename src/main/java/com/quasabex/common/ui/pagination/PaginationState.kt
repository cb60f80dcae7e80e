package com.quasabex.common.ui.pagination

/**
 * Implemented by states that report whether another page can be loaded.
 */
interface PaginationState {
    /**
     * If more items can be loaded or not
     */
    fun hasMoreItems(): Boolean
}
