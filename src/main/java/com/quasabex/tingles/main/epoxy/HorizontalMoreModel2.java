/*
 * Wraps HorizontalMoreModel as an Epoxy model with chainable setters, bind and unbind hooks, and
 * value-based equals and hashCode. Each setter calls onMutation before writing, so Epoxy can
 * reject a change made after the model was added to a controller. addTo registers the model with
 * the controller's debug validation. handlePreBind and handlePostBind then check that the
 * hashCode-based state still matches what was recorded when the model was added. That check is why
 * hashCode folds in every settable value.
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
import com.quasabex.tingles.data.remote.modules.ItemType;

/**
 * Model class for displaying "more" info in a horizontal row
 */
public class HorizontalMoreModel2 extends HorizontalMoreModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called after each bind and after each unbind. Equality sees only whether each listener is set,
   * never which instance it is.
   */
  private OnModelBoundListener<HorizontalMoreModel2, DataBindingEpoxyModel.DataBindingHolder>
      bindListener;
  private OnModelUnboundListener<HorizontalMoreModel2, DataBindingEpoxyModel.DataBindingHolder>
      unbindListener;
  /**
   * Like the bind listeners, these two count in equals and hashCode only by being null or not.
   */
  private OnModelVisibilityStateChangedListener<
          HorizontalMoreModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<
          HorizontalMoreModel2, DataBindingEpoxyModel.DataBindingHolder>
      visibilityChangedListener;


  /**
   * The superclass adds the model first. addWithDebugValidation then links it to the controller's
   * checks, which the validation calls in handlePreBind and handlePostBind depend on.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  /**
   * Overridden only to narrow the return type, so a chain that starts with id can still reach the
   * setters below.
   */
  @Override
  public HorizontalMoreModel2 id(long id) {
    super.id(id);
        return this;
  }

  @Override
  public HorizontalMoreModel2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
        return this;
  }

  /**
   * Writes the field directly. onMutation runs before the assignment, so a rejected change never
   * reaches the field.
   */
  public HorizontalMoreModel2 footerTitle(String footerTitle) {
    onMutation();
    this.footerTitle = footerTitle;
    return this;
  }

  public HorizontalMoreModel2 moreUrl(String moreUrl) {
    onMutation();
    this.moreUrl = moreUrl;
    return this;
  }

  /**
   * trackingTitle is stored through setTrackingTitle and moreTitle through setMoreTitle. equals,
   * hashCode and toString read them back through those getters.
   */
  public HorizontalMoreModel2 trackingTitle(String trackingTitle) {
    onMutation();
    super.setTrackingTitle(trackingTitle);
    return this;
  }

  public HorizontalMoreModel2 moreTitle(String moreTitle) {
    onMutation();
    super.setMoreTitle(moreTitle);
    return this;
  }

  /**
   * A null type is stored as given. equals treats two null types as equal, and hashCode adds 0 for
   * it.
   */
  public HorizontalMoreModel2 type(ItemType type) {
    onMutation();
    super.setItemType(type);
    return this;
  }

  /**
   * Runs before the view is bound and throws if any hashed value changed after the model was
   * added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before the second check, so a listener that mutates the model also
   * fails that check.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The superclass unbind finishes before the unbind listener is told.
   */
  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Checks the type and superclass first. Listeners then compare by presence only, and the
   * remaining values compare by equals, with null matching only null. Two models with equal text
   * values but different non-null bind listeners are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HorizontalMoreModel2)) return false;
    if (!super.equals(o)) return false;
    HorizontalMoreModel2 that = (HorizontalMoreModel2) o;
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
    if (footerTitle != null ? !footerTitle.equals(that.footerTitle) : that.footerTitle != null) {
      return false;
    }
    if (moreUrl != null ? !moreUrl.equals(that.moreUrl) : that.moreUrl != null) {
      return false;
    }
    if (getTrackingTitle() != null ? !getTrackingTitle().equals(that.getTrackingTitle()) : that.getTrackingTitle() != null) {
      return false;
    }
    if (getMoreTitle() != null ? !getMoreTitle().equals(that.getMoreTitle()) : that.getMoreTitle() != null) {
      return false;
    }
    if (getItemType() != null ? !getItemType().equals(that.getItemType()) : that.getItemType() != null) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals step by step so that equal models hash alike: each step multiplies by 31 and
   * adds that value's share. With a superclass hash of 5 and only bindListener set, the listener
   * steps give 156, 4836, 149916 and 4647396. The five data steps follow, with int overflow
   * wrapping silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (footerTitle != null ? footerTitle.hashCode() : 0);
    result = 31 * result + (moreUrl != null ? moreUrl.hashCode() : 0);
    result = 31 * result + (getTrackingTitle() != null ? getTrackingTitle().hashCode() : 0);
    result = 31 * result + (getMoreTitle() != null ? getMoreTitle().hashCode() : 0);
    result = 31 * result + (getItemType() != null ? getItemType().hashCode() : 0);
    return result;
  }

  /**
   * Prints the five data values and appends the superclass text after the closing brace. The
   * listeners are not printed.
   */
  @Override
  public String toString() {
    return "HorizontalMoreModel_{" +
        "footerTitle=" + footerTitle +
        ", moreUrl=" + moreUrl +
        ", trackingTitle=" + getTrackingTitle() +
        ", moreTitle=" + getMoreTitle() +
        ", type=" + getItemType() +
        "}" + super.toString();
  }
}
