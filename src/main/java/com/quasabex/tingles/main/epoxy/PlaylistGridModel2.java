/*
 * Holds one PlaylistData item and an optional click listener as a data-binding Epoxy model for a
 * grid. A controller first calls addTo, which saves the model's state; the pre-bind and post-bind
 * hooks then check that state again and fail if it has moved. Setters for the playlist and the
 * click listener go through onMutation, while the id, title and span-size calls go straight to the
 * base model and return this for chaining. equals, hashCode and toString report the playlist and
 * click listener on top of the base model's own values.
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

public class PlaylistGridModel2 extends PlaylistGridModel
    implements
        GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<PlaylistGridModel2, DataBindingHolder> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlaylistGridModel2, DataBindingHolder> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlaylistGridModel2, DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlaylistGridModel2, DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // The listener receives this model, the holder and the position given to this hook; the check
    // after it sees any change the listener made.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
    // This fails with its message if the state counted by hashCode changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    setItemId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo must come first; this call then records the state for the two validation
    // hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Because of this type check, a plain PlaylistGridModel instance is never equal to this model.
    if (!(o instanceof PlaylistGridModel2)) return false;
    if (!super.equals(o)) return false;
    PlaylistGridModel2 that = (PlaylistGridModel2) o;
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
    // Only the playlist is compared by value; each listener is compared only by whether it is
    // null.
    if (playlist != null ? !playlist.equals(that.playlist) : that.playlist != null) return false;
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with a base hash of 1, only the bind listener set, a playlist hashing to 10 and no
    // click listener, the steps give 32, 992, 30752, 953312, 29552682, then 916133142.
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
    return "PlaylistGridModel_{"
        + "playlist=" + playlist
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  public PlaylistGridModel2 clickListener(View.OnClickListener listener) {
    // onMutation precedes the change so that a model already added to a controller can be rejected
    // by the base model.
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public PlaylistGridModel2 setItemId(long id) {
    super.id(id);
    return this;
  }

  public PlaylistGridModel2 title(CharSequence title, CharSequence... subtitles) {
    // This builds only the id from the title and subtitles; the playlist field is left unchanged.
    super.id(title, subtitles);
    return this;
  }

  public PlaylistGridModel2 playlist(PlaylistData playlist) {
    onMutation();
    this.playlist = playlist;
    return this;
  }

  public PlaylistGridModel2 spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The unbind callback, if any, fires after the base model has unbound the holder.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
