/*
 * Wraps an ArtistPreviewData item as a data-binding Epoxy model that a controller can add, compare
 * and bind. Chained setters call onMutation before they change the artistPreview field or the
 * click listener, while the id setters pass straight to the base model. addTo records the model's
 * state, and both bind hooks then check that the model has not changed since. The four listener
 * fields affect equals and hashCode only through whether each one is null.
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
import com.quasabex.tingles.data.model.ArtistPreviewData;

public class ArtistPreviewCompatModel extends ArtistPreviewModel
    implements
        GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<ArtistPreviewCompatModel, DataBindingHolder> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArtistPreviewCompatModel, DataBindingHolder> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArtistPreviewCompatModel, DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArtistPreviewCompatModel, DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // The bound listener runs before the check below, so any change it makes to this model during
    // binding is reported there.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This goes through setItemId, which calls the base id(long) directly, so this override does not
   * call itself.
   */
  @Override
  public EpoxyModel id(long id) {
    setItemId(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the base addTo, so the state kept for the later checks is the state the
    // controller now holds.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArtistPreviewCompatModel)) return false;
    if (!super.equals(o)) return false;
    ArtistPreviewCompatModel that = (ArtistPreviewCompatModel) o;
    // Listeners count only by presence, so two models holding different non-null listeners still
    // compare equal, and swapping one listener for another is not seen as a change.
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
    if (artistPreview != null ? !artistPreview.equals(that.artistPreview) : that.artistPreview != null) return false;
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 0, no listeners, a preview hashing to 5 and a click
    // listener set, the steps give 0 four times, then 5, then 31 * 5 + 1 = 156; int overflow wraps
    // silently.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (artistPreview != null ? artistPreview.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ArtistPreviewCompatModel_{"
        + "artistPreview=" + artistPreview
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  public ArtistPreviewCompatModel clickListener(View.OnClickListener listener) {
    // This is called first so the base model can reject the change once this model has been added
    // to a controller.
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public ArtistPreviewCompatModel setItemId(long id) {
    super.id(id);
    return this;
  }

  public ArtistPreviewCompatModel artistName(CharSequence artistName) {
    // Only the id is derived from the text; nothing else is stored, and onMutation is not called.
    super.id(artistName);
    return this;
  }

  public ArtistPreviewCompatModel artistPreview(ArtistPreviewData artistPreview) {
    onMutation();
    this.artistPreview = artistPreview;
    return this;
  }

  public ArtistPreviewCompatModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The listener is told only after the base unbind has finished with the holder.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
