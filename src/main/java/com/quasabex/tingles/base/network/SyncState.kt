/*
 * Three data-free sync phases: idle, syncing, or synced.
 */
package com.quasabex.tingles.base.network

sealed class SyncState {
    object Syncing : SyncState()
    object Idle : SyncState()
    object Synced : SyncState()
}
