/*
 * Wraps InfoCardModel as an Epoxy model with chainable setters for the card text and icon URL.
 * Each setter calls onMutation first, so Epoxy can refuse changes made after the model is added.
 * Binding checks the hashCode-based state both before and after the bind call, so equals and
 * hashCode cover every value this model can carry, including the inherited click listener.
 */
package com.quasabex.tingles.main.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;

/**
 * Model class for epoxy to display an info card
 */
public class InfoCardModel2 extends InfoCardModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Invoked from handlePostBind and unbind when set. In equals and hashCode, only their presence
   * counts.
   */
  private OnModelBoundListener<InfoCardModel2, DataBindingEpoxyModel.DataBindingHolder> bindListener;
  private OnModelUnboundListener<InfoCardModel2, DataBindingEpoxyModel.DataBindingHolder>
      unbindListener;
  private OnModelVisibilityStateChangedListener<
          InfoCardModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<
          InfoCardModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityChangedListener;


  /**
   * The superclass adds the model, then addWithDebugValidation enables the state checks run at
   * bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  @Override
  public InfoCardModel2 id(long id) {
    super.id(id);
        return this;
  }

  /**
   * Only the single-key id form is overridden here, returning this type so calls can be chained.
   */
  @Override
  public InfoCardModel2 id(CharSequence key) {
    super.id(key);
        return this;
  }

  /**
   * Assigned directly after onMutation. A null text is allowed and hashes as 0.
   */
  public InfoCardModel2 text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Stored through the superclass setter, and read back through getIconUrl in equals, hashCode and
   * toString.
   */
  public InfoCardModel2 iconUrl(String iconUrl) {
    onMutation();
    super.setIconUrl(iconUrl);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if a hashed value changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    // The listener runs before the post-bind check, so any change it makes to the model fails that
    // check.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The click listener has no setter here but is still compared by presence. A model with a click
   * listener never equals one without.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InfoCardModel2)) return false;
    if (!super.equals(o)) return false;
    InfoCardModel2 that = (InfoCardModel2) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each step is result times 31 plus a share: 1 or 0 for listeners, and the hash or 0 for text
   * and icon URL. For example, a superclass hash of 2 with no listeners set gives 62, 1922, 59582
   * and 1847042 before the text steps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the text, icon URL and click listener, then the superclass text.
    return "InfoCardModel_{" +
        "text=" + text +
        ", iconUrl=" + getIconUrl() +
        ", onDismissListener=" + getClickListener() +
        "}" + super.toString();
  }
}
