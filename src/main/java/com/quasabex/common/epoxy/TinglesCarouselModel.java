/*
 * Describes a TinglesCarousel for an Epoxy controller, with the same property set, bit flags and
 * bind rules as a carousel model. Full bind pushes every stored value onto the view. Where sources
 * compete, the first flagged one is used: padding res, then dp, then a Padding object, and
 * numViewsToShowOnScreen before initialPrefetchItemCount. The two-argument bind compares with the
 * previously bound model and pushes only changed values. equals and hashCode cover each value
 * field but only the null-ness of listeners.
 */
package com.quasabex.common.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class TinglesCarouselModel
    extends EpoxyModel<TinglesCarousel>
    implements GeneratedModel<TinglesCarousel> {

  /**
   * Bit index marks a set property: 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4
   * paddingRes, 5 paddingDp, 6 padding, 7 models. Only bind and addTo read the bits.
   */
  private final BitSet assignedFields = new BitSet(8);
  private OnModelBoundListener<TinglesCarouselModel, TinglesCarousel> boundListener;
  private OnModelUnboundListener<TinglesCarouselModel, TinglesCarousel> unboundListener;
  private OnModelVisibilityStateChangedListener<TinglesCarouselModel, TinglesCarousel> visibilityChangedListener;
  private OnModelVisibilityChangedListener<TinglesCarouselModel, TinglesCarousel> visibilityStateChangedListener;
  private int itemWidth_Int = 0;
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0F;
  private int initialPrefetchItemCount_Int = 0;
  private int paddingRes_Int = 0;
  /**
   * Default dp padding, pushed by bind when no padding bit is set.
   */
  private int paddingDp_Int = -1;
  private Carousel.Padding padding_Padding = null;
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public EpoxyModel<TinglesCarousel> id(long id) {
    setId(id);
    return this;
  }

  /**
   * Full bind: padding comes from the first flagged source. With no bit set, setPaddingDp(-1)
   * runs, since nothing shown here changes paddingDp_Int.
   */
  @Override
  public void bind(final TinglesCarousel object) {
    super.bind(object);
    if (assignedFields.get(4)) {
    object.setPaddingRes(paddingRes_Int);
    } else if (assignedFields.get(5)) {
    object.setPaddingDp(paddingDp_Int);
    } else if (assignedFields.get(6)) {
    object.setPadding(padding_Padding);
    } else {
    object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Pushes exactly one sizing value. With neither bit 2 nor bit 3 set, numViewsToShowOnScreen is
    // pushed with 0.
    if (assignedFields.get(2)) {
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedFields.get(3)) {
    object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setItemWidth(itemWidth_Int);
    object.setModels(models_List);
  }

  /**
   * Falls back to full bind when lastModel is not a TinglesCarouselModel. Otherwise it compares
   * each value with lastModel's and calls the view setter only on a difference.
   */
  @Override
  public void bind(final TinglesCarousel object, final EpoxyModel lastModel) {
    if (!(lastModel instanceof TinglesCarouselModel)) {
      bind(object);
      return;
    }
    TinglesCarouselModel that = (TinglesCarouselModel) lastModel;
    super.bind(object);
    if (assignedFields.get(4)) {
      if (paddingRes_Int != that.paddingRes_Int) {
    object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedFields.get(5)) {
      if (paddingDp_Int != that.paddingDp_Int) {
    object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedFields.get(6)) {
        if (that.assignedFields.get(6)) {
            if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
    object.setPadding(padding_Padding);
            }
        } else {
            object.setPadding(padding_Padding);
        }
    } else {
      if (that.assignedFields.get(4) || that.assignedFields.get(5) || that.assignedFields.get(6)) {
    object.setPaddingDp(paddingDp_Int);
      }
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
    object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedFields.get(2)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedFields.get(3)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
    object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else {
      if (that.assignedFields.get(2) || that.assignedFields.get(3)) {
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    if (itemWidth_Int != that.itemWidth_Int) {
    object.setItemWidth(itemWidth_Int);
    }
    // Uses List.equals, so an equal list in a new instance does not trigger setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
    object.setModels(models_List);
    }
  }

  /**
   * Builds the view programmatically with MATCH_PARENT width and WRAP_CONTENT height. No layout
   * resource is used.
   */
  @Override
  protected TinglesCarousel buildView(ViewGroup parent) {
    TinglesCarousel v = new TinglesCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The listener runs before validation, so a model change made inside the listener is still
   * reported.
   */
  @Override
  public void handlePostBind(TinglesCarousel v, int position) {
    OnModelBoundListener<TinglesCarouselModel, TinglesCarousel> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, v, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Validates before binding, so a model edited after being added to the controller is reported
   * before any view setter runs.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TinglesCarousel v, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public TinglesCarouselModel setId(long id) {
    // super.id, not id, since id(long) calls back into setId.
    super.id(id);
    return this;
  }

  /**
   * Returns the stored list, or null if none was ever assigned.
   */
  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  /**
   * Listeners count only by presence. Float.compare makes NaN equal to NaN and separates 0.0f from
   * -0.0f.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TinglesCarouselModel)) return false;
    if (!super.equals(o)) return false;
    TinglesCarouselModel that = (TinglesCarouselModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
    return false ;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
    return false ;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
    return false ;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
    return false ;
    }
    if (itemWidth_Int != that.itemWidth_Int) {
    return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
    return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
    return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
    return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
    return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
    return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
    return false;
    }
    return true;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void unbind(TinglesCarousel object) {
    super.unbind(object);
    OnModelUnboundListener<TinglesCarouselModel, TinglesCarousel> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // The view's clear() runs after the unbound listener.
    object.clear();
  }

  /**
   * Folds each field with factor 31 in the same order as equals. For example, with a super hash of
   * 1 and no listeners set, the first four steps give 31, 961, 29791 and 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + itemWidth_Int;
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Refuses a model whose bit 7 (models) is unset, after super.addTo and addWithDebugValidation ran.
    if (!assignedFields.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Tells Epoxy to keep this view's state when it is recycled and rebound.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the full span count, so the carousel fills a whole grid row.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  public String toString() {
    return "TinglesCarouselModel_{" +
        "itemWidth_Int=" + itemWidth_Int +
        ", hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }
}
