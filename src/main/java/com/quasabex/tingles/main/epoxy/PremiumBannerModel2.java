/*
 * Builds the Epoxy premium banner row, whose only attribute is a view click listener held by
 * PremiumBannerModel. text does not store any text; it feeds its argument to Epoxy's keyword id,
 * so the banner's id comes from it. clickListener writes under onMutation, addTo records the
 * hashCode, and the pre-bind and post-bind hooks check it. The bound listener runs in the
 * post-bind hook, and the unbound listener runs after the parent's unbind.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;

/**
 * Generated Epoxy model for the premium banner.
 */
public class PremiumBannerModel2 extends PremiumBannerModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
    /**
     * equals and hashCode count these four optional listeners only by whether each is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<PremiumBannerModel2, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<PremiumBannerModel2, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<PremiumBannerModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<PremiumBannerModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Routes through setId, which calls super.id, so this override is not reentered.
        setId(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PremiumBannerModel2)) return false;
        if (!super.equals(o)) return false;
        PremiumBannerModel2 that = (PremiumBannerModel2) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        // The click listener counts only by presence, so a new listener instance on each rebuild
        // leaves the banner equal to its earlier model.
        if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
        return true;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // With super.hashCode() = 3, no lifecycle listeners and a click listener set, the result
        // is 3*923521*31 + 1 = 85887454.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getClickListener() == null ? 0 : 1);
        return result;
    }

    public PremiumBannerModel2 clickListener(View.OnClickListener clickListener) {
        // The guard runs before the write, so it can reject a change to a model that has already
        // been added.
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Bound listener first, then the hash check, so changes made inside the listener are
        // caught.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public PremiumBannerModel2 setId(long id) {
        super.id(id);
        return this;
    }

    public PremiumBannerModel2 text(CharSequence text) {
        // Equal text yields equal ids, since the text is used only as the id key.
        super.id(text);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The hash baseline is stored only after the parent has added the model.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Shows the click listener through its getter, then the parent's string.
        return "PremiumBannerModel_{" +
                "clickListener=" + getClickListener() +
                "}" + super.toString();
    }
}
