/*
 * Epoxy model for a settings row, built on SettingsCellModelBase, holding a text, an action-icon
 * flag and a click listener. Builder methods forward to set-style methods; those that change state
 * call onMutation first, so Epoxy can catch a change made after addTo recorded the model. The bind
 * hooks check that state before and after binding. Equality uses the text and icon flag, but each
 * listener only by whether it is set.
 */
package com.quasabex.tingles.settings.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder;

public class SettingsCellModel extends SettingsCellModelBase implements GeneratedModel<DataBindingHolder>, SettingsCellModelBuilder {
  private OnModelBoundListener<SettingsCellModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<SettingsCellModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SettingsCellModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SettingsCellModel, DataBindingHolder> visibilityChangedListener;

  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // The bound listener runs before validation, so the check that follows catches any change the
    // listener makes.
    if(boundListener != null) {
      boundListener.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder,
      int position) {
    // Throws if the model changed between being added to the controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long arg) {
    setId(arg);
    return this;
  }

  public SettingsCellModel setId(long arg) {
    super.id(arg);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public SettingsCellModelBuilder text(String text) {
    setText(text);
    return this;
  }

  @Override
  public SettingsCellModelBuilder actionNeeded(boolean actionNeeded) {
    setActionNeeded(actionNeeded);
    return this;
  }

  public SettingsCellModel setActionNeeded(boolean actionNeeded) {
    onMutation();
    // The builder's actionNeeded value is stored in the base class as its show-action-icon flag.
    super.setShowActionIcon(actionNeeded);
    return this;
  }

  @Override
  public SettingsCellModelBuilder clickListener(View.OnClickListener clickListener) {
    withClickListener(clickListener);
    return this;
  }

  public SettingsCellModel withClickListener(View.OnClickListener clickListener) {
    onMutation();
    // Only whether a listener is set affects equals and hashCode, so swapping one non-null
    // listener for another leaves the model equal to its earlier version.
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public SettingsCellModelBuilder textWithId(CharSequence text, long id) {
    setTextWithId(text, id);
    return this;
  }

  public SettingsCellModel setTextWithId(CharSequence text, long id) {
    // Epoxy combines the text and the number into one model id, so equal texts with different
    // numbers can get different ids; no text field is written.
    super.id(text, id);
    return this;
  }

  public SettingsCellModel setText(String text) {
    onMutation();
    this.text = text;
    return this;

  }

  @Override
  public void addTo(EpoxyController info) {
    super.addTo(info);
    // The base addTo runs first, then addWithDebugValidation records the state that handlePreBind
    // and handlePostBind compare against.
    addWithDebugValidation(info);
  }

  @Override
  public String toString() {
    return "SettingsCellModel_{"
        + "text=" + text
        + ", actionNeeded=" + isShowActionIcon()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof SettingsCellModel)) return false;
    if (!super.equals(o)) return false;
    SettingsCellModel that = (SettingsCellModel) o;
    // Listeners are compared by whether they are set, not by identity.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
      return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
      return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    if (isShowActionIcon() != that.isShowActionIcon()) return false;
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (isShowActionIcon() ? 1 : 0);
    // Seven steps of multiply-by-31 overflow int and wrap; for example, a base hash of 1 with all
    // flags false and null text gives 31^7 mod 2^32 = 1742810335.
    result = 31 * result + (getClickListener() == null ? 0 : 1);
    return result;
  }
}
