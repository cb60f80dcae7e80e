/*
 * Turns a PlaylistData item into a data-binding Epoxy model that is built with chained calls
 * returning this and then added to an EpoxyController. Changing the playlist or the click listener
 * runs onMutation first; the id-based calls set only the base id. After addTo, the pre-bind hook
 * and, once any bind listener has run, the post-bind hook both check the model against its state
 * at addTo. Two models are equal when their base fields and playlists are equal and each listener
 * is set on both or on neither.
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

public class PlaylistHorizontalModel extends HorizontalPlaylistModel
    implements
        GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<PlaylistHorizontalModel, DataBindingHolder> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlaylistHorizontalModel, DataBindingHolder> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlaylistHorizontalModel, DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlaylistHorizontalModel, DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // This is skipped when null; the position is passed on unchanged.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
    // Runs before the view is bound, so a model altered after addTo fails here instead of being
    // shown with changed data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // Keeps the base return type of the override but stores the id through setItemId.
    setItemId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistHorizontalModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistHorizontalModel that = (PlaylistHorizontalModel) o;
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
    // Null playlists match each other; otherwise PlaylistData.equals must agree.
    if (playlist != null ? !playlist.equals(that.playlist) : that.playlist != null) return false;
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The order of the six steps matters, because moving one changes every hash. Example: with
    // base 0 and only the click listener set, the result is 1; with only the visibility-changed
    // listener set, it is 31^3 = 29791.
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
    return "PlaylistHorizontalModel_{"
        + "playlist=" + playlist
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  public PlaylistHorizontalModel clickListener(View.OnClickListener listener) {
    // The base model gets its chance to reject the mutation before the listener is replaced.
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public PlaylistHorizontalModel setItemId(long id) {
    super.id(id);
    return this;
  }

  public PlaylistHorizontalModel title(CharSequence title, CharSequence... subtitles) {
    // This derives only the id, from the title and any subtitles.
    super.id(title, subtitles);
    return this;
  }

  public PlaylistHorizontalModel playlist(PlaylistData playlist) {
    // onMutation runs before the assignment, so a model that is already in a controller can be
    // stopped from changing.
    onMutation();
    this.playlist = playlist;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, and then the unbind callback gets the same holder.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
