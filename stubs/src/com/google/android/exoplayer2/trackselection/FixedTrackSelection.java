// Stand-in for ExoPlayer's FixedTrackSelection: one track of a group.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection implements TrackSelection {
  private final TrackGroup group;
  private final int track;

  public FixedTrackSelection(TrackGroup group, int track) {
    this.group = group;
    this.track = track;
  }

  @Override
  public TrackGroup getTrackGroup() {
    return group;
  }

  @Override
  public Format getSelectedFormat() {
    return group.getFormat(track);
  }
}
