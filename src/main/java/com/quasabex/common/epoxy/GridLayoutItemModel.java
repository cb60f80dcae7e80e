/*
 * Epoxy model that builds a GridLayoutItem in code and fills it with a list of child models and a
 * padding. Setters record in a BitSet which optional values were assigned. A full bind applies
 * paddingDp when it was set, otherwise padding_Padding, and then the models. The two-argument bind
 * compares against the previous model and calls only the setters whose values differ. addTo
 * requires that withModels was called, and each item spans a whole row of a grid.
 */
package com.quasabex.common.epoxy;

import android.view.ViewGroup;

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

public class GridLayoutItemModel extends EpoxyModel<GridLayoutItem> implements GeneratedModel<GridLayoutItem> {
    private OnModelBoundListener<GridLayoutItemModel, GridLayoutItem> boundListener;
    private OnModelUnboundListener<GridLayoutItemModel, GridLayoutItem> unboundListener;
    private OnModelVisibilityStateChangedListener<GridLayoutItemModel, GridLayoutItem> visibilityStateListener;
    private OnModelVisibilityChangedListener<GridLayoutItemModel, GridLayoutItem> visibilityListener;
    // Bit 0: models set, bit 1: paddingDp set, bit 2: padding set.
    private final BitSet assignedFlags = new BitSet(3);
    /**
     * Null until withModels is called. withModels rejects null, so the list stays non-null once a
     * call succeeds.
     */
    private List<? extends EpoxyModel<?>> models_List = null;
    private int paddingDp_Int = 0;
    private GridLayoutItem.Padding padding_Padding = null;

    @Override
    public EpoxyModel<GridLayoutItem> id(long id) {
        withId(id);
        return this;
    }

    @Override
    public void bind(GridLayoutItem view) {
        super.bind(view);
        // paddingDp takes priority over padding when both bits are set. When neither is set,
        // padding_Padding is still applied, so a full bind always gives the view a padding value.
        if (this.assignedFlags.get(1)) {
            view.setPaddingDp(this.paddingDp_Int);
        } else if (this.assignedFlags.get(2)) {
            view.setPadding(this.padding_Padding);
        } else {
            view.setPadding(this.padding_Padding);
        }
        view.setModels(this.models_List);
    }

    @Override
    public void bind(GridLayoutItem view, EpoxyModel previousModel) {
        int paddingDp;
        // A previous model of another type gives nothing to compare against, so everything is
        // bound in full.
        if (!(previousModel instanceof GridLayoutItemModel)) {
            bind(view);
            return;
        }
        GridLayoutItemModel gridLayoutItemModel = (GridLayoutItemModel) previousModel;
        super.bind(view);
        if (this.assignedFlags.get(1)) {
            // Only the int values are compared. If the previous value was 8 and the current is 8,
            // no call is made; if the current is 16, setPaddingDp(16) is called.
            if (this.paddingDp_Int != gridLayoutItemModel.paddingDp_Int) {
                paddingDp = this.paddingDp_Int;
                view.setPaddingDp(paddingDp);
            }
        } else if (this.assignedFlags.get(2)) {
            // If the previous model did not use the padding object, the padding is always set.
            // Otherwise it is set only when the two values differ, and two nulls count as equal.
            if (!gridLayoutItemModel.assignedFlags.get(2)) {
                view.setPadding(this.padding_Padding);
            } else if (this.padding_Padding != null) {
                if (!this.padding_Padding.equals(gridLayoutItemModel.padding_Padding)) {
                    view.setPadding(this.padding_Padding);
                }
            } else if (gridLayoutItemModel.padding_Padding != null) {
                view.setPadding(this.padding_Padding);
            }
        } else if (gridLayoutItemModel.assignedFlags.get(1) || gridLayoutItemModel.assignedFlags.get(2)) {
            // Reached when neither padding option is set here; padding is re-applied only if the
            // previous model had set either one.
            view.setPadding(this.padding_Padding);
        }
        List<? extends EpoxyModel<?>> list = this.models_List;
        // Lists are compared with equals, so a new list with equal contents does not trigger
        // setModels. A null on only one side does.
        if (list != null) {
            if (!list.equals(gridLayoutItemModel.models_List)) {
                view.setModels(this.models_List);
            }
        } else if (gridLayoutItemModel.models_List != null) {
            view.setModels(this.models_List);
        }
    }

    @Override
    protected GridLayoutItem buildView(ViewGroup viewGroup) {
        GridLayoutItem gridLayoutItem = new GridLayoutItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view takes full width, and its height
        // comes from its content.
        gridLayoutItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return gridLayoutItem;
    }

    @Override
    protected int getDefaultLayout() {
        // Views are built in code by buildView(), so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(GridLayoutItem object, int position) {
        OnModelBoundListener<GridLayoutItemModel, GridLayoutItem> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so any changes the listener makes during bind are checked
        // too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GridLayoutItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public GridLayoutItemModel withId(long id) {
        super.id(id);
        return this;
    }

    public GridLayoutItemModel id(CharSequence charSequence, CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    public GridLayoutItemModel withModels(List<? extends EpoxyModel<?>> list) {
        // models is required: a null list throws here, and addTo() throws if this was never called.
        if (list != null) {
            this.assignedFlags.set(0);
            onMutation();
            this.models_List = list;
            return this;
        }
        throw new IllegalArgumentException("models cannot be null");
    }

    public List<? extends EpoxyModel<?>> models() {
        return this.models_List;
    }

    public GridLayoutItemModel withPadding(GridLayoutItem.Padding padding) {
        // Setting padding clears the paddingDp bit and zeroes its value. This leaves one padding
        // option active, and equals and hashCode never see a stale paddingDp.
        this.assignedFlags.set(2);
        this.assignedFlags.clear(1);
        this.paddingDp_Int = 0;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each item fill a whole row; for example, in a grid
        // of 3 spans it takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GridLayoutItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The assigned flags take no part in equality. Listeners are compared by presence only;
        // models and padding are compared with equals, with nulls handled on both sides, and
        // paddingDp directly.
        GridLayoutItemModel gridLayoutItemModel = (GridLayoutItemModel) obj;
        if ((this.boundListener == null) != (gridLayoutItemModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (gridLayoutItemModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (gridLayoutItemModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (gridLayoutItemModel.visibilityListener == null)) {
            return false;
        }
        List<? extends EpoxyModel<?>> list = this.models_List;
        if (list == null ? gridLayoutItemModel.models_List != null : !list.equals(gridLayoutItemModel.models_List)) {
            return false;
        }
        if (this.paddingDp_Int != gridLayoutItemModel.paddingDp_Int) {
            return false;
        }
        GridLayoutItem.Padding padding = this.padding_Padding;
        GridLayoutItem.Padding otherPadding = gridLayoutItemModel.padding_Padding;
        return padding == null ? otherPadding == null : padding.equals(otherPadding);
    }

    @Override
    public void unbind(GridLayoutItem object) {
        super.unbind(object);
        OnModelUnboundListener<GridLayoutItemModel, GridLayoutItem> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // clear() runs after the unbound listener, so the listener sees the view before it is
        // cleared.
        object.clear();
    }

    @Override
    public int hashCode() {
        // Matches equals field for field: each listener adds 1 when present, and models and
        // padding add 0 when null.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        List<? extends EpoxyModel<?>> list = this.models_List;
        int hashCode2 = (((hashCode + (list != null ? list.hashCode() : 0)) * 31) + this.paddingDp_Int) * 31;
        GridLayoutItem.Padding padding = this.padding_Padding;
        return hashCode2 + (padding != null ? padding.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after addWithDebugValidation(controller), so a missing models list is reported once addTo() is
        // called with a controller.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        // Only the three values are printed; the flags and listeners are not.
        return "GridLayoutItemModel_{models_List=" + this.models_List + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + "}" + super.toString();
    }
}
