package com.quasabex.tingles.player.service

/**
 * What the player does when a video ends: play the next one, stop (Repeat), or play it again
 * (RepeatOne).
 */
sealed class LoopState {
    object PlayAll : LoopState()
    object Repeat : LoopState()
    object RepeatOne : LoopState()
}
