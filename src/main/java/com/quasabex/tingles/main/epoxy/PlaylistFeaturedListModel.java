/*
 * Extends PlaylistFeaturedModel with chained Epoxy setters for the playlist, the click listener
 * and the id. Each data setter calls onMutation first, so the base class can catch changes to a
 * model that is already in a controller. equals and hashCode compare the playlist by value and the
 * listeners only by whether they are set, which keeps Epoxy's diffing stable when a new but
 * equivalent listener is supplied. addTo records state at add time, and the bind hooks check it.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.PlaylistData;

public class PlaylistFeaturedListModel extends PlaylistFeaturedModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Only the null-ness of these listeners reaches equals and hashCode; handlePostBind and unbind
     * call the bound and unbound ones when they are set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<PlaylistFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelUnboundListener<PlaylistFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<PlaylistFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<PlaylistFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener;

    /**
     * Combines the terms as result = 31 * result + term: four listener presence flags, the
     * playlist hash or 0, and a click-listener flag. Example: base hash 0, no listeners, a null
     * playlist and a click listener give 0 for each of the first five steps and 31*0+1 = 1 at the
     * end.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (playlist != null ? playlist.hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Field-by-field counterpart of hashCode: the playlist uses its own equals, with two nulls
     * counting as equal, and each listener slot only has to be set in both or null in both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaylistFeaturedListModel)) {
            return false;
        }
        if (!super.equals(o)) return false;
        PlaylistFeaturedListModel that = (PlaylistFeaturedListModel) o;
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
        if (playlist != null ? !playlist.equals(that.playlist) : that.playlist != null) {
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
        // withId calls super.id, so routing through it reaches the base setter once and never
        // re-enters this override.
        withId(id);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The unbound listener is told only after the base class has finished its own unbind.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModelFieldListener != null) {
            onModelUnboundListener_epoxyGeneratedModelFieldListener.onModelUnbound(this, holder);
        }
    }

    public PlaylistFeaturedListModel clickListener(View.OnClickListener clickListener) {
        // onMutation is called before the listener is replaced so a change to a model already in a
        // controller is caught first.
        this.onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before validation, so a listener that changes this model causes
        // the check to fail for this position.
        if (onModelBoundListener_epoxyGeneratedModelFieldListener != null) {
            onModelBoundListener_epoxyGeneratedModelFieldListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffInfo, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs before binding to catch edits made between addTo and this bind.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public PlaylistFeaturedListModel withId(long id) {
        super.id(id);
        return this;
    }

    public PlaylistFeaturedListModel withStringId(CharSequence id, CharSequence... computedValues) {
        super.id(id, computedValues);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController visibility) {
        // After the base addTo, addWithDebugValidation records the state that the bind-time checks
        // compare against.
        super.addTo(visibility);
        addWithDebugValidation(visibility);
    }

    @Override
    public String toString() {
        return "PlaylistFeaturedListModel_{" +
                "playlist=" + playlist +
                ", clickListener=" + getClickListener() +
                "}" + super.toString();
    }

    public PlaylistFeaturedListModel playlist(PlaylistData playlist) {
        // Like the other data setters, it calls onMutation before the assignment so that late
        // edits are caught.
        this.onMutation();
        this.playlist = playlist;
        return this;
    }

}
