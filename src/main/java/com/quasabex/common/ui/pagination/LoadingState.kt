/*
 * Loading phases of a paged list, consumed by LoadingStateController.render.
 */
package com.quasabex.common.ui.pagination

enum class LoadingState {
    INITIAL_LOADING,
    LOAD_MORE,
    REFRESH,
    EMPTY,
    INITIAL_ERROR,
    ERROR_NEXT_PAGE,
    SUCCESS
}
