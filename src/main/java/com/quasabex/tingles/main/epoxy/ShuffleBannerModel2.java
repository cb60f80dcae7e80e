/*
 * Wraps ShuffleBannerModel as an Epoxy model whose only settable value is a view click listener.
 * The setter calls onMutation first, so Epoxy can refuse changes made after the model is added.
 * Bind-time checks compare the hashCode-based state before and after the bind. Because equality
 * sees the click listener only by presence, replacing it with another non-null listener does not
 * count as a change.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;

/**
 * Model class for epoxy to display the shuffle banner
 */
public class ShuffleBannerModel2 extends ShuffleBannerModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Invoked after bind and unbind when set. Equality counts only whether each is null.
   */
  private OnModelBoundListener<ShuffleBannerModel2, DataBindingEpoxyModel.DataBindingHolder>
      bindListener;
  private OnModelUnboundListener<ShuffleBannerModel2, DataBindingEpoxyModel.DataBindingHolder>
      unbindListener;
  /**
   * These take part only in equals and hashCode, by presence.
   */
  private OnModelVisibilityStateChangedListener<
          ShuffleBannerModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<
          ShuffleBannerModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityChangedListener;


  /**
   * Adds through the superclass, then addWithDebugValidation turns on the bind-time state checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  @Override
  public ShuffleBannerModel2 id(long id) {
    super.id(id);
        return this;
  }

  /**
   * Returns this type so a chain can continue to clickListener.
   */
  @Override
  public ShuffleBannerModel2 id(CharSequence key) {
    super.id(key);
        return this;
  }

  /**
   * A null listener is passed through to the superclass setter, and equality then sees it as
   * unset.
   */
  public ShuffleBannerModel2 clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if the listener's presence changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    // The bind listener runs before the post-bind check, so a mutation it makes is caught.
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
   * With no data values, two banners are equal when the superclass agrees and each of the five
   * listeners is set on both or on neither.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShuffleBannerModel2)) return false;
    if (!super.equals(o)) return false;
    ShuffleBannerModel2 that = (ShuffleBannerModel2) o;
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
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Five presence flags follow the superclass hash. For example, a superclass hash of 0 with only
   * the click listener set ends at 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the click listener, then the superclass text.
    return "ShuffleBannerModel_{" +
        "clickListener=" + getClickListener() +
        "}" + super.toString();
  }
}
