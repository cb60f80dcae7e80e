/*
 * Wraps TextModel as an Epoxy model with one chainable setter for the text. The setter calls
 * onMutation before writing, so Epoxy can reject a change made after the model is added to a
 * controller. Before and after binding, the model's hashCode-based state is checked against the
 * state recorded at add time. The text and the presence of each listener therefore all feed equals
 * and hashCode.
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
 * Shows a line of text.
 */
public class TextModel2 extends TextModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called after bind and unbind when set. Only presence counts in equality.
   */
  private OnModelBoundListener<TextModel2, DataBindingEpoxyModel.DataBindingHolder> bindListener;
  private OnModelUnboundListener<TextModel2, DataBindingEpoxyModel.DataBindingHolder>
      unbindListener;
  /**
   * These count in equals and hashCode solely by being null or not.
   */
  private OnModelVisibilityStateChangedListener<
          TextModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<TextModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityChangedListener;


  /**
   * The superclass adds the model, then addWithDebugValidation enables the checks in handlePreBind
   * and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  @Override
  public TextModel2 id(long id) {
    super.id(id);
        return this;
  }

  /**
   * Overrides only the single-key id form, returning TextModel2 for chaining.
   */
  @Override
  public TextModel2 id(CharSequence key) {
    super.id(key);
        return this;
  }

  /**
   * Assigned directly after onMutation. Null is allowed and matches only another null text in
   * equals.
   */
  public TextModel2 text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Fails if the text changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    // The listener runs before the post-bind check, so it must not change the text.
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
   * Beyond the superclass and listener presence, only the text decides equality, compared with
   * String.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextModel2)) return false;
    if (!super.equals(o)) return false;
    TextModel2 that = (TextModel2) o;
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
    return true;
  }

  /**
   * With a superclass hash of 1 and no listeners, the four listener steps give 923521. The final
   * step multiplies by 31 and adds the text's hash, or 0 for null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the text, then the superclass text after the closing brace.
    return "TextModel_{" +
        "text=" + text +
        "}" + super.toString();
  }
}
