/*
 * Stateless marker objects telling whether network work is loading or idle.
 */
package com.quasabex.tingles.base.network

sealed class NetworkState {
    object Idle : NetworkState()
    object Loading : NetworkState()
}
