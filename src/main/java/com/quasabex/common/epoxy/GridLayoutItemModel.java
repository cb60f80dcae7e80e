package com.quasabex.common.epoxy;

import android.view.ViewGroup;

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

public class GridLayoutItemModel extends s<GridLayoutItem> implements v<GridLayoutItem> {
    private j0<GridLayoutItemModel, GridLayoutItem> boundListener;
    private n0<GridLayoutItemModel, GridLayoutItem> unboundListener;
    private p0<GridLayoutItemModel, GridLayoutItem> visibilityStateListener;
    private o0<GridLayoutItemModel, GridLayoutItem> visibilityListener;
    // Bit 0: models set, bit 1: paddingDp set, bit 2: padding set.
    private final BitSet assignedFlags = new BitSet(3);
    private List<? extends s<?>> models_List = null;
    private int paddingDp_Int = 0;
    private GridLayoutItem.Padding padding_Padding = null;

    @Override
    public s G(long id) {
        withId(id);
        return this;
    }

    @Override
    public void v(GridLayoutItem view) {
        super.v(view);
        // paddingDp wins when its flag is set; with no padding flag, setPadding still gets the
        // current value, null by default, so a reused view does not keep padding from an earlier
        // bind.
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
    public void w(GridLayoutItem view, s previousModel) {
        int paddingDp;
        // Diffing needs a previous model of the same type; otherwise everything is bound in full.
        if (!(previousModel instanceof GridLayoutItemModel)) {
            v(view);
            return;
        }
        GridLayoutItemModel gridLayoutItemModel = (GridLayoutItemModel) previousModel;
        // The base bind always runs in full; only the fields below are diffed.
        super.v(view);
        if (this.assignedFlags.get(1)) {
            if (this.paddingDp_Int != gridLayoutItemModel.paddingDp_Int) {
                paddingDp = this.paddingDp_Int;
                view.setPaddingDp(paddingDp);
            }
        } else if (this.assignedFlags.get(2)) {
            // The previous model did not set padding, so it is applied even if the values look
            // alike.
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
            view.setPadding(this.padding_Padding);
        }
        List<? extends s<?>> list = this.models_List;
        if (list != null) {
            // Models are compared with equals, so an equal list held in a different instance skips
            // setModels.
            if (!list.equals(gridLayoutItemModel.models_List)) {
                view.setModels(this.models_List);
            }
        } else if (gridLayoutItemModel.models_List != null) {
            view.setModels(this.models_List);
        }
    }

    @Override
    protected GridLayoutItem y(ViewGroup viewGroup) {
        GridLayoutItem gridLayoutItem = new GridLayoutItem(viewGroup.getContext());
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height.
        gridLayoutItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return gridLayoutItem;
    }

    @Override
    protected int z() {
        // Views are built in code by y(), so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void e(GridLayoutItem object, int position) {
        j0<GridLayoutItemModel, GridLayoutItem> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        U("The model was changed during the bind call.", position);
    }

    @Override
    public void p(u holder, GridLayoutItem object, int position) {
        U("The model was changed between being added to the controller and being bound.", position);
    }

    public GridLayoutItemModel withId(long id) {
        super.G(id);
        return this;
    }

    public GridLayoutItemModel withText(CharSequence charSequence, CharSequence... charSequences) {
        super.J(charSequence, charSequences);
        return this;
    }

    public GridLayoutItemModel withModels(List<? extends s<?>> list) {
        // models is required: a null list throws here, and t() throws if this was never called.
        if (list != null) {
            this.assignedFlags.set(0);
            N();
            this.models_List = list;
            return this;
        }
        throw new IllegalArgumentException("models cannot be null");
    }

    public List<? extends s<?>> getModels() {
        return this.models_List;
    }

    public GridLayoutItemModel withPadding(GridLayoutItem.Padding padding) {
        // padding and paddingDp exclude each other: setting padding clears the dp flag and resets
        // the dp value to 0.
        this.assignedFlags.set(2);
        this.assignedFlags.clear(1);
        this.paddingDp_Int = 0;
        N();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public boolean Q() {
        return true;
    }

    @Override
    public int C(int totalSpanCount, int position, int itemCount) {
        // Returns every span, so the item always fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    protected int D() {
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
        List<? extends s<?>> list = this.models_List;
        if (list == null ? gridLayoutItemModel.models_List != null : !list.equals(gridLayoutItemModel.models_List)) {
            return false;
        }
        // assignedFlags take no part in equality; models differ only through the stored values.
        if (this.paddingDp_Int != gridLayoutItemModel.paddingDp_Int) {
            return false;
        }
        GridLayoutItem.Padding padding = this.padding_Padding;
        GridLayoutItem.Padding otherPadding = gridLayoutItemModel.padding_Padding;
        return padding == null ? otherPadding == null : padding.equals(otherPadding);
    }

    @Override
    public void T(GridLayoutItem object) {
        super.T(object);
        n0<GridLayoutItemModel, GridLayoutItem> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, object);
        }
        // The view's clear() runs last, after the unbound listener has seen the view.
        object.clear();
    }

    @Override
    public int hashCode() {
        // Must agree with equals: listener presence as 0 or 1, then the list, paddingDp and
        // padding.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        List<? extends s<?>> list = this.models_List;
        int hashCode2 = (((hashCode + (list != null ? list.hashCode() : 0)) * 31) + this.paddingDp_Int) * 31;
        GridLayoutItem.Padding padding = this.padding_Padding;
        return hashCode2 + (padding != null ? padding.hashCode() : 0);
    }

    @Override
    public void t(n_2 controller) {
        super.t(controller);
        u(controller);
        // The check runs after u(controller), so a missing models list is reported once t() is
        // called with a controller.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        return "GridLayoutItemModel_{models_List=" + this.models_List + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + "}" + super.toString();
    }
}
