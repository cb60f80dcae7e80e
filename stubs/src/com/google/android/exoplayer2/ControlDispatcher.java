// Stand-in for ExoPlayer's ControlDispatcher: the way controls and the media session ask the player to act.
package com.google.android.exoplayer2;

public interface ControlDispatcher {
  boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);

  boolean dispatchSeekTo(Player player, int windowIndex, long positionMs);

  boolean dispatchStop(Player player, boolean reset);
}
