/*
 * Event holding a single flag for whether a connection exists.
 */
package com.quasabex.tingles.base.network

data class NetworkStatusEvent(val isConnected: Boolean)
