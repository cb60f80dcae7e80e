// Stand-in for ExoPlayer's PlaybackPreparer: called by a control view when play is pressed on an idle player.
package com.google.android.exoplayer2;

public interface PlaybackPreparer {
  void preparePlayback();
}
