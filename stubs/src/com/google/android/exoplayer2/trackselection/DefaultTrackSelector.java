// Stand-in for ExoPlayer's DefaultTrackSelector: per renderer, off, a chosen override (one track: fixed), or every track of the first
// group. New parameters apply from the next selection (the next source the player prepares).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import java.util.HashMap;
import java.util.HashSet;

public class DefaultTrackSelector extends MappingTrackSelector {
  public static final class SelectionOverride {
    public final int groupIndex;
    public final int[] tracks;

    public SelectionOverride(int groupIndex, int... tracks) {
      this.groupIndex = groupIndex;
      this.tracks = tracks;
    }
  }

  public static final class Parameters {
    private final HashSet<Integer> disabledRenderers;
    private final HashMap<Integer, HashMap<TrackGroupArray, SelectionOverride>> overrides;

    Parameters(HashSet<Integer> disabledRenderers, HashMap<Integer, HashMap<TrackGroupArray, SelectionOverride>> overrides) {
      this.disabledRenderers = disabledRenderers;
      this.overrides = overrides;
    }

    public boolean getRendererDisabled(int rendererIndex) {
      return disabledRenderers.contains(rendererIndex);
    }

    public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
      HashMap<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
      return rendererOverrides == null ? null : rendererOverrides.get(groups);
    }

    public ParametersBuilder buildUpon() {
      return new ParametersBuilder(this);
    }
  }

  public static final class ParametersBuilder {
    private final HashSet<Integer> disabledRenderers;
    private final HashMap<Integer, HashMap<TrackGroupArray, SelectionOverride>> overrides = new HashMap<>();

    ParametersBuilder(Parameters initialValues) {
      disabledRenderers = new HashSet<>(initialValues.disabledRenderers);
      for (Integer renderer : initialValues.overrides.keySet()) {
        overrides.put(renderer, new HashMap<>(initialValues.overrides.get(renderer)));
      }
    }

    public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
      if (disabled) {
        disabledRenderers.add(rendererIndex);
      } else {
        disabledRenderers.remove(rendererIndex);
      }
      return this;
    }

    public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
      HashMap<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
      if (rendererOverrides == null) {
        rendererOverrides = new HashMap<>();
        overrides.put(rendererIndex, rendererOverrides);
      }
      rendererOverrides.put(groups, override);
      return this;
    }

    public ParametersBuilder clearSelectionOverrides(int rendererIndex, TrackGroupArray groups) {
      HashMap<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
      if (rendererOverrides != null) {
        rendererOverrides.remove(groups);
      }
      return this;
    }

    public Parameters build() {
      return new Parameters(new HashSet<>(disabledRenderers), overrides);
    }
  }

  private Parameters parameters = new Parameters(new HashSet<>(), new HashMap<>());

  /**
   * The context is ignored here; the library builds its default parameters from it.
   */
  public DefaultTrackSelector(Context context) {}

  public Parameters getParameters() {
    return parameters;
  }

  public ParametersBuilder buildUponParameters() {
    return parameters.buildUpon();
  }

  /**
   * This only stores the parameters, unlike the library, which also invalidates the current
   * selection so tracks are chosen again at once.
   */
  public void setParameters(Parameters parameters) {
    this.parameters = parameters;
  }

  @Override
  protected TrackSelectionArray selectTracks(MappedTrackInfo mappedTrackInfo) {
    TrackSelection[] selections = new TrackSelection[mappedTrackInfo.getRendererCount()];
    for (int r = 0; r < selections.length; r++) {
      TrackGroupArray groups = mappedTrackInfo.getTrackGroups(r);
      SelectionOverride override = parameters.getSelectionOverride(r, groups);
      if (parameters.getRendererDisabled(r) || groups.length == 0) {
        selections[r] = null;
      } else if (override != null && override.tracks.length == 1) {
        selections[r] = new FixedTrackSelection(groups.get(override.groupIndex), override.tracks[0]);
      } else if (override != null) {
        selections[r] = new AdaptiveTrackSelection(groups.get(override.groupIndex), override.tracks);
      } else {
        // Without an override, every track of the first group is taken and format support is not
        // checked, unlike the library, which weighs each track's format support across all groups.
        TrackGroup group = groups.get(0);
        int[] tracks = new int[group.length];
        for (int t = 0; t < tracks.length; t++) {
          tracks[t] = t;
        }
        selections[r] = new AdaptiveTrackSelection(group, tracks);
      }
    }
    return new TrackSelectionArray(selections);
  }
}
