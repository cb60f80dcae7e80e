/*
 * Adds Epoxy model plumbing on top of ArtistCompatModel: chained setters for the artist, the click
 * listener and the id, plus equality and hashing for Epoxy's diffing. Each setter calls onMutation
 * before writing, so the Epoxy base class can catch changes made after the model was added to a
 * controller. addTo records the model's state, and the pre-bind and post-bind hooks check the
 * model against that record.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.ArtistData;

public class ArtistCompatModel_ extends ArtistCompatModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Only whether each of these listeners is null takes part in equals and hashCode; the bound
     * and unbound listeners are called from handlePostBind and unbind.
     */
    private com.airbnb.epoxy.OnModelBoundListener<ArtistCompatModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelUnboundListener<ArtistCompatModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<ArtistCompatModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ArtistCompatModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener;

    /**
     * Starts from the base hash and, step by step, multiplies by 31 and adds a 0-or-1 flag for
     * each listener, then the artist's own hash, then a click-listener flag, with int wraparound.
     * Example: a base hash of 0, no listeners, a null artist and a click listener give 0 through
     * the artist step, then 31*0+1 = 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Mirrors hashCode: listeners match when both are null or both are set, and artist uses its
     * own equals, with two nulls counting as equal. Swapping one non-null click listener for
     * another leaves the two models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArtistCompatModel_)) {
            return false;
        }
        if (!super.equals(o)) return false;
        ArtistCompatModel_ that = (ArtistCompatModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModelFieldListener == null) != (that.onModelBoundListener_epoxyGeneratedModelFieldListener == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModelFieldListener == null) != (that.onModelUnboundListener_epoxyGeneratedModelFieldListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModelFieldListener == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelFieldListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener == null)) {
            return false;
        }
        if (artist != null ? !artist.equals(that.artist) : that.artist != null) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    // Routes the base id setter through the typed builder method.
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // withId calls super.id, so this route reaches the base setter once and does not loop back
        // into this override.
        withId(id);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModelFieldListener != null) {
            onModelUnboundListener_epoxyGeneratedModelFieldListener.onModelUnbound(this, holder);
        }
    }

    public ArtistCompatModel_ artist(ArtistData artist) {
        // onMutation runs before the write so a change to a model already in a controller is
        // caught before it lands.
        this.onMutation();
        this.artist = artist;
        return this;
    }

    public ArtistCompatModel_ clickListener(View.OnClickListener clickListener) {
        this.onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before the check below, so a listener that edits this model
        // makes the check fail for that bind.
        if (onModelBoundListener_epoxyGeneratedModelFieldListener != null) {
            onModelBoundListener_epoxyGeneratedModelFieldListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffInfo, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ArtistCompatModel_ withId(long id) {
        super.id(id);
        return this;
    }

    public ArtistCompatModel_ withStringId(CharSequence id, CharSequence... computedValues) {
        super.id(id, computedValues);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController visibility) {
        // The base addTo puts the model in the controller, and addWithDebugValidation then records
        // the state that the bind-time checks compare against.
        super.addTo(visibility);
        addWithDebugValidation(visibility);
    }

    @Override
    public String toString() {
        return "ArtistCompatModel_{" +
                "artist=" + artist +
                ", clickListener=" + getClickListener() +
                "}" + super.toString();
    }

}
