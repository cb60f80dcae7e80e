/*
 * Represents a PlaylistData item as a small data-binding Epoxy grid model with an optional click
 * listener. Its chained setters return this; those that change the playlist or click listener
 * first call onMutation, while the id, title and span-size setters hand off to the base model.
 * addTo adds the model to a controller and records its state, which handlePreBind and
 * handlePostBind then check at each bind. Listener fields enter equals and hashCode only as set or
 * unset.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.quasabex.tingles.data.model.PlaylistData;

public class PlaylistMiniGridModel extends MiniPlaylistGridModel
    implements
        GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<PlaylistMiniGridModel, DataBindingHolder> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlaylistMiniGridModel, DataBindingHolder> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlaylistMiniGridModel, DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlaylistMiniGridModel, DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // The bind callback gets this model and the holder just bound; any change it makes is caught
    // by the check on the next step.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
    // If a setter ran on this model after it was added, the check fails with this message before
    // binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // setItemId is used instead of super.id(long) so that both id paths end in the same base call.
    setItemId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the state that the later validation compares against, so it must follow the
    // base addTo.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistMiniGridModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistMiniGridModel that = (PlaylistMiniGridModel) o;
    // Each listener pair must both be null or both be non-null; the listener objects themselves
    // are never compared.
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Compares the playlist by value, treating two null playlists as equal.
    if (playlist != null ? !playlist.equals(that.playlist) : that.playlist != null) return false;
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with a base hash of 3, no listeners, a null playlist and a click listener set, the
    // steps give 93, 2883, 89373, 2770563, 85887453, then 31 * 85887453 + 1 = 2662511044, which
    // wraps to -1632456252 in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (playlist != null ? playlist.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaylistMiniGridModel_{"
        + "playlist=" + playlist
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  public PlaylistMiniGridModel clickListener(View.OnClickListener listener) {
    // This lets the base model refuse the change if the model has already been added to a
    // controller.
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public PlaylistMiniGridModel setItemId(long id) {
    super.id(id);
    return this;
  }

  public PlaylistMiniGridModel title(CharSequence title, CharSequence... subtitles) {
    // Only the id changes, derived from the title and subtitles.
    super.id(title, subtitles);
    return this;
  }

  public PlaylistMiniGridModel playlist(PlaylistData playlist) {
    onMutation();
    this.playlist = playlist;
    return this;
  }

  public PlaylistMiniGridModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Overridden only to return this type, so the chain can continue with the setters above.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Listeners are told after the base unbind, never before it.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
