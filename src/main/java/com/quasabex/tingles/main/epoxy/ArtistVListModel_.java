/*
 * Presents an ArtistData item, with an optional click listener, as a data-binding Epoxy model for
 * use inside an EpoxyController. Callers build it through chained setters that each return this,
 * and then add it; addTo stores its current state for debug validation. During binding,
 * handlePreBind and handlePostBind compare the model with that stored state and fail with their
 * message when it differs. equals and hashCode cover the artist, the base model's fields and
 * whether each listener is set.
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
import com.quasabex.tingles.data.model.ArtistData;

public class ArtistVListModel_ extends ArtistVlistModel
    implements
        GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<ArtistVListModel_, DataBindingHolder> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArtistVListModel_, DataBindingHolder> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArtistVListModel_, DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArtistVListModel_, DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // A null field means there is no bind callback; the validation that follows runs either way.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
    // This catches edits made between addTo and the bind of this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // This delegates to setItemId rather than to super.id; setItemId in turn calls the base
    // id(long).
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
    // instanceof lets subclasses of this model pass this step; super.equals then compares the base
    // fields.
    if (!(o instanceof ArtistVListModel_)) return false;
    if (!super.equals(o)) return false;
    ArtistVListModel_ that = (ArtistVListModel_) o;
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
    // A null artist equals only another null artist; otherwise ArtistData.equals decides.
    if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
    // Only whether a click listener is set matters, so replacing one listener with another leaves
    // the models equal.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each listener adds 1 when set and 0 when not, so equal models get equal
    // hashes. Example: with a base hash of 2, nothing set and a null artist, every step multiplies
    // by 31 and adds 0, giving 2 * 31^6 = 1,775,007,362.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (artist != null ? artist.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ArtistVListModel_{"
        + "artist=" + artist
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  public ArtistVListModel_ clickListener(View.OnClickListener listener) {
    // Placed before the change so the base model can refuse it after the model is in a controller.
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public ArtistVListModel_ setItemId(long id) {
    super.id(id);
    return this;
  }

  /**
   * This sets only the id, combined from the title and any subtitles; none of the texts is kept.
   */
  public ArtistVListModel_ title(CharSequence title, CharSequence... subtitles) {
    super.id(title, subtitles);
    return this;
  }

  public ArtistVListModel_ artist(ArtistData artist) {
    onMutation();
    this.artist = artist;
    return this;
  }

  public ArtistVListModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base cleanup runs first, then the optional unbind callback receives this model and the same
    // holder.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
