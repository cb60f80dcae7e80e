/*
 * Binds a PlaylistData item and an optional click listener into a data-binding Epoxy model for a
 * vertical list. The model is configured through chained calls, added to an EpoxyController with
 * addTo, and then checked at bind time against the state it had when added. Mutating setters call
 * onMutation before changing a field; the title and id calls only set the base id. The bind and
 * unbind callbacks run when their fields are non-null, and equals and hashCode count only whether
 * they are set.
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

public class PlaylistVListModel_ extends PlaylistVlistModel
    implements
        GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<PlaylistVListModel_, DataBindingHolder> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlaylistVListModel_, DataBindingHolder> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlaylistVListModel_, DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlaylistVListModel_, DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // The listener fires after binding, and the validation that follows covers any change it makes
    // to this model.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
    // This validates before binding, so a change made between addTo and this bind is reported with
    // this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // This routes through setItemId, whose super.id call reaches the base id(long) without coming
    // back here.
    setItemId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the state that both bind hooks compare with; it is placed after the base addTo for
    // that reason.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistVListModel_)) return false;
    if (!super.equals(o)) return false;
    PlaylistVListModel_ that = (PlaylistVListModel_) o;
    // Two models with different non-null bind listeners pass this step, since only nullness is
    // compared.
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
    // The playlist decides equality by value, and a null playlist matches only another null
    // playlist.
    if (playlist != null ? !playlist.equals(that.playlist) : that.playlist != null) return false;
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with a base hash of 0, no listeners, a playlist hashing to 7 and a click listener
    // set, the result is 31 * 7 + 1 = 218.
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
    return "PlaylistVListModel_{"
        + "playlist=" + playlist
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  public PlaylistVListModel_ clickListener(View.OnClickListener listener) {
    // onMutation must run before the listener is stored, so the base model can reject the change
    // after the model has been added.
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public PlaylistVListModel_ setItemId(long id) {
    super.id(id);
    return this;
  }

  public PlaylistVListModel_ title(CharSequence title, CharSequence... subtitles) {
    // This sets the id from the title and any subtitles, and keeps neither text.
    super.id(title, subtitles);
    return this;
  }

  public PlaylistVListModel_ playlist(PlaylistData playlist) {
    onMutation();
    this.playlist = playlist;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The optional unbind listener receives the holder only after the base unbind has run.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
