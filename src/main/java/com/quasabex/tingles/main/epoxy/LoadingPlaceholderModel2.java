/*
 * Epoxy model that adds lifecycle listener hooks, id setters and Epoxy's immutability checks on
 * top of LoadingPlaceholderModel. Setters call onMutation before changing state. addTo records the
 * model's state through addWithDebugValidation, and handlePreBind and handlePostBind compare
 * against that record, so a change made after adding is reported. Equality and hashing cover the
 * superclass state plus whether each listener is set; the recorded state and Epoxy's diffing both
 * rely on them.
 */
package com.quasabex.tingles.main.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder;

public class LoadingPlaceholderModel2 extends LoadingPlaceholderModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Called from handlePostBind after each bind; it is assigned through setBoundListener, and
   * assigning it counts as a mutation.
   */
  private OnModelBoundListener<LoadingPlaceholderModel2, DataBindingHolder> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<LoadingPlaceholderModel2, DataBindingHolder> onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener<LoadingPlaceholderModel2, DataBindingHolder> onModelVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<LoadingPlaceholderModel2, DataBindingHolder> onModelVisibilityChangedListener_Epoxy;

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The listener runs before the check below, so a listener that changes the model is caught
    // with the during-bind message.
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingPlaceholderModel2)) return false;
    if (!super.equals(o)) return false;
    LoadingPlaceholderModel2 that = (LoadingPlaceholderModel2) o;
    // Listeners are only compared by presence, not by identity.
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder data, final int position) {
    // Fails if the model changed after addTo recorded its state, for example when a setter is
    // called on a model that was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LoadingPlaceholderModel2 setId(long id) {
    super.id(id);
    return this;
  }

  public LoadingPlaceholderModel2 setIds(CharSequence id1) {
    super.id(id1);
    return this;
  }

  public LoadingPlaceholderModel2 setBoundListener(
      OnModelBoundListener<LoadingPlaceholderModel2, DataBindingHolder> onModelBoundListener_Epoxy) {
    // onMutation comes before the assignment so Epoxy can reject a change to an already added
    // model before the field is written.
    onMutation();
    this.onModelBoundListener_Epoxy = onModelBoundListener_Epoxy;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. Example: with super hash h and only the bound
    // listener set, the result is ((h*31+1)*31)*31*31 = h*923521 + 29791.
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The superclass unbinds first, so the unbound listener sees the holder after that step.
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: it records the state that handlePreBind and handlePostBind later
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "LoadingPlaceholderModel_{"
        + "}" + super.toString();
  }
}
