package com.quasabex.tingles.base.analytics2

/** How big the player is shown. */
enum class PlayerView2 { PLAYER_BAR, FULLSCREEN }

enum class Orientation { PORTRAIT, LANDSCAPE }

/** Whether the app is shown or runs in the background. */
enum class AppState { FOREGROUND, BACKGROUND }

/** The playback mode reported with video events. */
enum class PlayerLayout(val value: String) {
    PLAYER_BAR("Player Bar"),
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape"),
    BACKGROUND("Background")
}
