// Stand-in for ExoPlayer's AdaptiveTrackSelection: several tracks of a group; with nothing measured it keeps the first.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public class AdaptiveTrackSelection implements TrackSelection {
  private final TrackGroup group;
  private final int[] tracks;

  public AdaptiveTrackSelection(TrackGroup group, int... tracks) {
    this.group = group;
    this.tracks = tracks;
  }

  @Override
  public TrackGroup getTrackGroup() {
    return group;
  }

  @Override
  public Format getSelectedFormat() {
    return group.getFormat(tracks[0]);
  }
}
