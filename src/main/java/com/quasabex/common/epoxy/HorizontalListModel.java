package com.quasabex.common.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for a HorizontalList built in code. assignedFields bits: 0 item width, 2 views on
 * screen, 3 prefetch count, 4 padding resource, 5 padding dp, 6 padding object, 7 models. Within
 * 2–3 and within 4–6 only one value reaches the view, checked in bit order.
 */
public class HorizontalListModel
    extends s<HorizontalList>
    implements v<HorizontalList> {

  private final BitSet assignedFields = new BitSet(8);
  private j0<HorizontalListModel, HorizontalList> boundListener;
  private n0<HorizontalListModel, HorizontalList> unboundListener;
  private p0<HorizontalListModel, HorizontalList> visibilityChangedListener;
  private o0<HorizontalListModel, HorizontalList> visibilityStateChangedListener;
  private int itemWidth_Int = 0;
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0F;
  private int initialPrefetchItemCount_Int = 0;
  private int paddingRes_Int = 0;
  /**
   * Default -1 is what the view gets when no padding setter ran.
   */
  private int paddingDp_Int = -1;
  private Carousel.b padding_Padding = null;
  private List<? extends s<?>> models_List;

  @Override
  public s G(long id) {
    setId(id);
    return this;
  }

  @Override
  public void v(final HorizontalList object) {
    super.v(object);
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
    // With neither bit 2 nor 3 set, the default 0 is still sent as views on screen.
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

  @Override
  public void w(final HorizontalList object, final s lastModel) {
    if (!(lastModel instanceof HorizontalListModel)) {
      v(object);
      return;
    }
    HorizontalListModel that = (HorizontalListModel) lastModel;
    super.v(object);
    if (assignedFields.get(4)) {
      if (paddingRes_Int != that.paddingRes_Int) {
    object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedFields.get(5)) {
      if (paddingDp_Int != that.paddingDp_Int) {
    object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedFields.get(6)) {
        // The padding objects are compared only if the previous model also used one. Otherwise the
        // view holds resource or dp padding, which must be overwritten.
        if (that.assignedFields.get(6)) {
            if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
    object.setPadding(padding_Padding);
            }
        } else {
            object.setPadding(padding_Padding);
        }
    } else {
      // Nothing in this group is set now. If the previous model set one, push the default dp to
      // replace it. If neither did, the view already has the default.
      if (that.assignedFields.get(4) || that.assignedFields.get(5) || that.assignedFields.get(6)) {
    object.setPaddingDp(paddingDp_Int);
      }
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
    object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedFields.get(2)) {
      // Float.compare counts NaN equal to NaN and -0.0f unequal to 0.0f, unlike ==.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedFields.get(3)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
    object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else {
      // Same rule as padding: reset to the default only if the previous model set bit 2 or 3.
      if (that.assignedFields.get(2) || that.assignedFields.get(3)) {
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    if (itemWidth_Int != that.itemWidth_Int) {
    object.setItemWidth(itemWidth_Int);
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
    object.setModels(models_List);
    }
  }

  @Override
  protected HorizontalList y(ViewGroup parent) {
    HorizontalList v = new HorizontalList(parent.getContext());
    // Fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void e(HorizontalList v, int position) {
    // The listener is read into a local once, so the null check and the call see the same
    // reference.
    j0<HorizontalListModel, HorizontalList> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.a(this, v, position);
    }
    U("The model was changed during the bind call.", position);
  }

  @Override
  public void p(u holder, HorizontalList v, int position) {
    U("The model was changed between being added to the controller and being bound.", position);
  }

  public HorizontalListModel setId(long id) {
    // Calls super.G, not G: G delegates to this method, so calling G here would loop forever.
    super.G(id);
    return this;
  }

  public HorizontalListModel setIds(CharSequence set, CharSequence... setN) {
    super.J(set, setN);
    return this;
  }

  public HorizontalListModel setItemWidth(int itemWidth) {
    assignedFields.set(0);
    N();
    this.itemWidth_Int = itemWidth;
    return this;
  }

  public HorizontalListModel setModels(List<? extends s<?>> models) {
    // Null is refused here, and t throws if this never ran, so models is the one required
    // property.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedFields.set(7);
    N();
    this.models_List = models;
    return this;
  }

  public List<? extends s<?>> getModels() {
    return models_List;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalListModel)) return false;
    if (!super.equals(o)) return false;
    HorizontalListModel that = (HorizontalListModel) o;
    // Listeners count only by presence, not identity. Models that differ only in listener instance
    // are equal, and hashCode mirrors this with 1 or 0.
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

  public HorizontalListModel setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Choosing views on screen drops any prefetch count. Bit 3 is cleared and the field reset to
    // 0, so equals and hashCode see no stale value.
    assignedFields.set(2);
    assignedFields.clear(3);
    initialPrefetchItemCount_Int = 0;
    N();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public HorizontalListModel setPadding(Carousel.b padding) {
    // A padding object excludes the other two padding forms. Their bits are cleared and fields
    // reset to the defaults 0 and -1.
    assignedFields.set(6);
    assignedFields.clear(4);
    paddingRes_Int = 0;
    assignedFields.clear(5);
    paddingDp_Int = -1;
    N();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  protected int D() {
    return 0;
  }

  @Override
  public void T(HorizontalList object) {
    super.T(object);
    n0<HorizontalListModel, HorizontalList> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
    // Order: super.T, then the listener, then the view's e(). The listener sees the view before
    // e() runs.
    object.e();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + itemWidth_Int;
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // 0.0f and -0.0f are == equal, so both hash as 0. Other values hash by bit pattern, e.g. 1.5f
    // gives 0x3FC00000. equals separates the zeros, so equal models still hash alike.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public void t(n_2 holder) {
    super.t(holder);
    u(holder);
    // super.t and u run before the check, even for a model that then throws.
    if (!assignedFields.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean Q() {
    return true;
  }

  @Override
  protected int z() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int C(int width, int height, int position) {
    // Returns the whole width passed in, whatever the height or position.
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
