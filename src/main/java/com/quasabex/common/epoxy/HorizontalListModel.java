/*
 * Describes a HorizontalList for an Epoxy controller and copies its stored values onto that view
 * when it is bound. Builder-style setters record each value and flag it in assignedFields. Padding
 * has three competing sources (bits 4, 5 and 6) and sizing has two (bits 2 and 3). The padding and
 * numViewsToShowOnScreen setters clear the bits of the competing sources. Full bind pushes every
 * value, while the two-argument bind pushes only the values that differ from the previously bound
 * model. addTo refuses a model whose models list was never set.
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

public class HorizontalListModel
    extends EpoxyModel<HorizontalList>
    implements GeneratedModel<HorizontalList> {

  /**
   * Bit index marks a set property: 0 itemWidth, 2 numViewsToShowOnScreen, 3
   * initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models. bind uses bits 2 to
   * 6 to choose among competing sources, and addTo checks bit 7.
   */
  private final BitSet assignedFields = new BitSet(8);
  private OnModelBoundListener<HorizontalListModel, HorizontalList> boundListener;
  private OnModelUnboundListener<HorizontalListModel, HorizontalList> unboundListener;
  private OnModelVisibilityStateChangedListener<HorizontalListModel, HorizontalList> visibilityChangedListener;
  private OnModelVisibilityChangedListener<HorizontalListModel, HorizontalList> visibilityStateChangedListener;
  private int itemWidth_Int = 0;
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0F;
  private int initialPrefetchItemCount_Int = 0;
  private int paddingRes_Int = 0;
  /**
   * Default dp padding: bind pushes this value when none of bits 4, 5 or 6 is set, and padding()
   * resets it back to -1.
   */
  private int paddingDp_Int = -1;
  private Carousel.Padding padding_Padding = null;
  private List<? extends EpoxyModel<?>> models_List;

  /**
   * Routes the base-class id setter through setId, so both return the same instance and share one
   * code path.
   */
  @Override
  public EpoxyModel<HorizontalList> id(long id) {
    setId(id);
    return this;
  }

  /**
   * Full bind for a fresh view. For padding, the first flagged source wins in the order res, dp,
   * Padding. For example, after padding(p) only bit 6 is set, so setPadding(p) runs. With no
   * padding bit set, setPaddingDp(paddingDp_Int) runs with its default of -1.
   */
  @Override
  public void bind(final HorizontalList object) {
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
    // Only one of these two is pushed: bit 2 first, then bit 3. With neither bit set,
    // numViewsToShowOnScreen is pushed with its default of 0.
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
   * Diff bind against the model last bound to this view. A lastModel of another type gets a full
   * bind. Otherwise each value is pushed only when it differs from that model's value.
   */
  @Override
  public void bind(final HorizontalList object, final EpoxyModel lastModel) {
    if (!(lastModel instanceof HorizontalListModel)) {
      bind(object);
      return;
    }
    HorizontalListModel that = (HorizontalListModel) lastModel;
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
    // Compares with List.equals, so a new list holding equal models in the same order skips
    // setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
    object.setModels(models_List);
    }
  }

  /**
   * Creates the view in code, full parent width and wrapped height, which is why getDefaultLayout
   * throws.
   */
  @Override
  protected HorizontalList buildView(ViewGroup parent) {
    HorizontalList v = new HorizontalList(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Calls the bound listener first, then validates. Any change to the model made during bind,
   * including one made by the listener, is then reported with the given position.
   */
  @Override
  public void handlePostBind(HorizontalList v, int position) {
    OnModelBoundListener<HorizontalListModel, HorizontalList> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, v, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HorizontalList v, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public HorizontalListModel setId(long id) {
    // Calls super.id, not id: id(long) delegates to this method, so calling id here would loop forever.
    super.id(id);
    return this;
  }

  /**
   * Builds the id from one or more char sequences through the base class, and returns this model
   * for chaining.
   */
  public HorizontalListModel ids(CharSequence set, CharSequence... setN) {
    super.id(set, setN);
    return this;
  }

  /**
   * onMutation runs before the field changes, so Epoxy can reject edits to a model that is already
   * added to a controller before any state alters.
   */
  public HorizontalListModel itemWidth(int itemWidth) {
    assignedFields.set(0);
    onMutation();
    this.itemWidth_Int = itemWidth;
    return this;
  }

  public HorizontalListModel models(List<? extends EpoxyModel<?>> models) {
    // Null is refused here, and addTo throws if this never ran, so models is the one required
    // property.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedFields.set(7);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  /**
   * Listeners are compared only by null-ness, so two models with different non-null listeners
   * still count as equal. Float.compare treats NaN as equal to NaN, and 0.0f as different from
   * -0.0f.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalListModel)) return false;
    if (!super.equals(o)) return false;
    HorizontalListModel that = (HorizontalListModel) o;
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

  /**
   * Clears bit 3 and resets the prefetch count to 0. This keeps equals and hashCode from seeing a
   * stale count once the other sizing source is chosen.
   */
  public HorizontalListModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    assignedFields.set(2);
    assignedFields.clear(3);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  /**
   * Clears bits 4 and 5 and resets their fields to 0 and -1, so two models that set the same
   * Padding compare and hash alike whatever they set before.
   */
  public HorizontalListModel padding(Carousel.Padding padding) {
    assignedFields.set(6);
    assignedFields.clear(4);
    paddingRes_Int = 0;
    assignedFields.clear(5);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void unbind(HorizontalList object) {
    super.unbind(object);
    OnModelUnboundListener<HorizontalListModel, HorizontalList> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Order: super.unbind, then the listener, then the view's clear(). The listener sees the view before
    // clear() runs.
    object.clear();
  }

  /**
   * Mirrors equals field by field, so equal models give equal hashes. +0.0f contributes 0, while
   * -0.0f contributes its raw bits, which matches Float.compare telling the two apart.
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
    // super.addTo and addWithDebugValidation run before the check, even for a model that then throws.
    if (!assignedFields.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Asks Epoxy to save and restore this view's state across recycling.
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
   * Returns the total span count, so in a grid the model always fills a whole row.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  public String toString() {
    return "HorizontalListModel_{" +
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
