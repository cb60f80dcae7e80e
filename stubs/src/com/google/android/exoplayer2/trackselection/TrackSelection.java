// Stand-in for ExoPlayer's TrackSelection: the tracks of one group chosen for a renderer.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackSelection {
  TrackGroup getTrackGroup();

  Format getSelectedFormat();
}
