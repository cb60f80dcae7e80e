/*
 * Epoxy model for the app version cell, built on AppVersionCellModelBase, with optional listeners
 * and a version string. setVersion calls onMutation before writing, so Epoxy can detect a change
 * after the model was added to a controller. addTo records the model's state, and handlePreBind
 * and handlePostBind check that state before and after binding. equals and hashCode use the
 * version but only whether each listener is set.
 */
package com.quasabex.tingles.settings.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder;

public class SettingsAppVersionCellModel extends AppVersionCellModelBase implements
    GeneratedModel<DataBindingHolder>, SettingsAppVersionCellModelBuilder {
  private OnModelBoundListener<SettingsAppVersionCellModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<SettingsAppVersionCellModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SettingsAppVersionCellModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SettingsAppVersionCellModel, DataBindingHolder> visibilityChangedListener;

  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBindingHolder, position);
    }
    // This check runs after the bound listener, so if the listener changes the model, the check
    // catches it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder,
      int position) {
    // Throws if the model's state no longer matches what was recorded when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long arg) {
    setId(arg);
    return this;
  }

  public SettingsAppVersionCellModel setId(long arg) {
    super.id(arg);
    return this;
  }

  public SettingsAppVersionCellModel setText(CharSequence arg) {
    // The text is not stored: Epoxy hashes the CharSequence into the model id, so two cells with
    // equal text get the same id.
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
  public SettingsAppVersionCellModelBuilder text(CharSequence text) {
    setText(text);
    return this;
  }

  @Override
  public SettingsAppVersionCellModelBuilder version(String version) {
    setVersion(version);
    return this;
  }

  public SettingsAppVersionCellModel setVersion(String version) {
    // onMutation runs before the field is written, so a change after adding is reported before any
    // state changes.
    onMutation();
    this.version = version;
    return this;

  }

  @Override
  public void addTo(EpoxyController info) {
    super.addTo(info);
    // The base addTo runs first; addWithDebugValidation then records the state that the bind
    // checks compare against.
    addWithDebugValidation(info);
  }

  @Override
  public String toString() {
    return "SettingsAppVersionCellModel_{"
        + "version=" + version
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsAppVersionCellModel)) return false;
    if (!super.equals(o)) return false;
    SettingsAppVersionCellModel that = (SettingsAppVersionCellModel) o;
    // Listeners count only by whether they are set, so two models with different non-null
    // listeners still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
      return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
      return false;
    // Null-safe version comparison: null equals only null.
    if (version != null ? !version.equals(that.version) : that.version != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a set listener, else 0; with a base hash of 1, no
    // listeners and a null version, the result is 31^5 = 28629151.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (version != null ? version.hashCode() : 0);
    return result;
  }
}
