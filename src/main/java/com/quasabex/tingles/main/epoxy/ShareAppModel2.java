/*
 * Builds the Epoxy share-app row and implements ShareAppModelBuilder, whose text and clickListener
 * methods return ShareAppModel2 and pass on to setTextDirect and setClickListenerDirect. text is
 * used only as the id key; the click listener, kept by ShareAppModel, is the one attribute equals
 * and hashCode check. A click listener comes in either as a plain view listener, stored as given,
 * or as an Epoxy model click listener, wrapped first. Writes go through onMutation, addTo records
 * the hashCode, and the bind hooks compare against it.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;

public class ShareAppModel2 extends ShareAppModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ShareAppModelBuilder{
    /**
     * equals and hashCode count these only by presence; the bind and unbind hooks invoke two of
     * them.
     */
    private com.airbnb.epoxy.OnModelBoundListener<ShareAppModel2, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<ShareAppModel2, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<ShareAppModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ShareAppModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Uses setId, which calls super.id, so this override is not reentered.
        setId(id);
        return this;
    }

    @Override
    public ShareAppModel2 text(CharSequence text) {
        setTextDirect(text);
        return this;
    }

    @Override
    public ShareAppModel2 clickListener(View.OnClickListener clickListener) {
        // Routes the builder's view listener through the guarded setClickListenerDirect.
        setClickListenerDirect(clickListener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareAppModel2)) return false;
        if (!super.equals(o)) return false;
        ShareAppModel2 that = (ShareAppModel2) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        // Only presence is compared, so both clickListener overloads give equal models for any
        // non-null listener.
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
        // With super.hashCode() = 2 and only a click listener set, the result is 2*923521*31 + 1 =
        // 57258303.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getClickListener() == null ? 0 : 1);
        return result;
    }

    public ShareAppModel2 setClickListenerDirect(View.OnClickListener clickListener) {
        // The guard runs before the parent stores the listener, so a rejected change leaves the
        // old one in place.
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * This overload takes Epoxy's model-aware listener. A bare null argument matches both
     * clickListener overloads and does not compile without a cast.
     */
    public ShareAppModel2 clickListener(com.airbnb.epoxy.OnModelClickListener<ShareAppModel2, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            // Null clears the listener; a non-null one is wrapped in Epoxy's adapter, which on a
            // click passes this model, its holder, the view and the position.
            super.setClickListener(null);
        } else {
            super.setClickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs first, and the check after it catches changes made while
        // binding.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public ShareAppModel2 setId(long id) {
        super.id(id);
        return this;
    }

    public ShareAppModel2 setTextDirect(CharSequence text) {
        // Stores nothing; the text becomes the keyword id, so equal text gives equal ids.
        super.id(text);
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int position) {
        // Throws with this message if the hash no longer matches the one stored in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Recording the hash after the parent's add gives the bind checks their baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Prints the click listener through its getter, then the parent's string.
        return "ShareAppModel_{" +
                "clickListener=" + getClickListener() +
                "}" + super.toString();
    }
}
