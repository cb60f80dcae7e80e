// Stand-in for ExoPlayer's MappingTrackSelector: maps the track groups of the playing source onto the renderers.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;
import java.util.ArrayList;

public abstract class MappingTrackSelector {
  public static final int FORMAT_HANDLED = 4;
  public static final int FORMAT_UNSUPPORTED_TYPE = 1;

  public static final class MappedTrackInfo {
    private final int[] rendererTrackTypes;
    private final TrackGroupArray[] rendererTrackGroups;

    MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups) {
      this.rendererTrackTypes = rendererTrackTypes;
      this.rendererTrackGroups = rendererTrackGroups;
    }

    public int getRendererCount() {
      return rendererTrackGroups.length;
    }

    public TrackGroupArray getTrackGroups(int rendererIndex) {
      return rendererTrackGroups[rendererIndex];
    }

    public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
      Format format = rendererTrackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex);
      // Support here only means the track type matches, unlike the library, which asks the
      // renderer's capabilities about the format.
      return trackTypeOf(format) == rendererTrackTypes[rendererIndex] ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
    }
  }

  private MappedTrackInfo currentMappedTrackInfo;

  public final MappedTrackInfo getCurrentMappedTrackInfo() {
    return currentMappedTrackInfo;
  }

  /** Maps each group to the first renderer of its type (groups no renderer plays are dropped), then selects. */
  public final TrackSelectionArray selectTracks(Renderer[] renderers, TrackGroupArray trackGroups) {
    int[] types = new int[renderers.length];
    TrackGroupArray[] mapped = new TrackGroupArray[renderers.length];
    for (int r = 0; r < renderers.length; r++) {
      types[r] = renderers[r].getTrackType();
      ArrayList<TrackGroup> groups = new ArrayList<>();
      for (int g = 0; g < trackGroups.length; g++) {
        int type = trackTypeOf(trackGroups.get(g).getFormat(0));
        if (type == types[r] && firstRendererOfType(renderers, type) == r) {
          groups.add(trackGroups.get(g));
        }
      }
      mapped[r] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
    }
    currentMappedTrackInfo = new MappedTrackInfo(types, mapped);
    return selectTracks(currentMappedTrackInfo);
  }

  /** Clears the mapping when the player stops playing a source. */
  public final void onSelectionCleared() {
    currentMappedTrackInfo = null;
  }

  protected abstract TrackSelectionArray selectTracks(MappedTrackInfo mappedTrackInfo);

  private static int firstRendererOfType(Renderer[] renderers, int type) {
    for (int r = 0; r < renderers.length; r++) {
      if (renderers[r].getTrackType() == type) {
        return r;
      }
    }
    return -1;
  }

  private static int trackTypeOf(Format format) {
    // Anything that is not video counts as audio, so text or metadata groups go to an audio
    // renderer, whereas the library gives them their own track types.
    boolean video = MimeTypes.isVideo(format.sampleMimeType) || MimeTypes.isVideo(format.containerMimeType);
    return video ? com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO : com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO;
  }
}
