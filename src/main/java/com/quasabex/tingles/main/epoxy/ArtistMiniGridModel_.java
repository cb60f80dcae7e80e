/*
 * Wraps ArtistMiniGridModel with Epoxy's builder-style API: typed setters for the artist, the
 * click listener, the id and the span-size override, each returning this model for chaining. The
 * artist and clickListener setters first call onMutation, which lets the base class catch edits
 * made after the model joined a controller. equals and hashCode cover the artist by value and the
 * listeners by presence only. addTo records state at add time, and handlePreBind and
 * handlePostBind verify it during binding.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.ArtistData;

public class ArtistMiniGridModel_ extends ArtistMiniGridModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * These four fields feed equals and hashCode only through their null-ness; unbind and
     * handlePostBind call the unbound and bound ones.
     */
    private com.airbnb.epoxy.OnModelBoundListener<ArtistMiniGridModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelUnboundListener<ArtistMiniGridModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<ArtistMiniGridModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ArtistMiniGridModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener;

    /**
     * Each step computes result = 31 * result + term: four listener flags of 0 or 1, the artist
     * hash or 0, then a click-listener flag. Example: with a base hash of 2, no listeners, a null
     * artist and no click listener, the result is 2 * 31^6, which wraps as an int.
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
     * Two models are equal only when the base fields match, each listener slot is set in both or
     * null in both, and the artists are equal or both null. Which click listener is set is never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArtistMiniGridModel_)) {
            return false;
        }
        if (!super.equals(o)) return false;
        ArtistMiniGridModel_ that = (ArtistMiniGridModel_) o;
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
        // Delegates to withId, which calls the base id directly, so there is no recursion back
        // into this method.
        withId(id);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base unbind finishes before the optional unbound listener is notified with this
        // model and the holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModelFieldListener != null) {
            onModelUnboundListener_epoxyGeneratedModelFieldListener.onModelUnbound(this, holder);
        }
    }

    public ArtistMiniGridModel_ artist(ArtistData artist) {
        // Calling onMutation before assigning keeps edits to a model that is already in a
        // controller from going unnoticed.
        this.onMutation();
        this.artist = artist;
        return this;
    }

    public ArtistMiniGridModel_ clickListener(View.OnClickListener clickListener) {
        this.onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before the validation, so any change it makes to this model is
        // reported for this bind position.
        if (onModelBoundListener_epoxyGeneratedModelFieldListener != null) {
            onModelBoundListener_epoxyGeneratedModelFieldListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffInfo, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // This check runs before binding and catches edits made after addTo but before the view
        // was bound.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ArtistMiniGridModel_ withId(long id) {
        super.id(id);
        return this;
    }

    public ArtistMiniGridModel_ withStringId(CharSequence id, CharSequence... computedValues) {
        super.id(id, computedValues);
        return this;
    }

    public ArtistMiniGridModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Passes the callback to the Epoxy base setter and returns this typed model so span sizing
        // can be chained with the other setters.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController visibility) {
        // Adding first and then calling addWithDebugValidation captures the state that
        // handlePreBind and handlePostBind later compare with.
        super.addTo(visibility);
        addWithDebugValidation(visibility);
    }

    /**
     * The model's own fields are printed inside the braces, and the base description is appended
     * after them.
     */
    @Override
    public String toString() {
        return "ArtistMiniGridModel_{" +
                "artist=" + artist +
                ", clickListener=" + getClickListener() +
                "}" + super.toString();
    }

}
