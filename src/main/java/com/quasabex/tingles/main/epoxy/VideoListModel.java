/*
 * Extends VideoVlistModel with chained Epoxy setters for the video, an item click callback and the
 * id. itemClickListener takes a model-aware Epoxy callback and stores a wrapped form in the base
 * click slot, or clears the slot on null. Setters call onMutation first so the base class can
 * catch changes to a model already in a controller. equals and hashCode also include the base
 * class's artist-hidden flag, so toggling that flag makes Epoxy's diffing treat the model as
 * changed. addTo records state, and the bind hooks check it.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.VideoData;

public class VideoListModel extends VideoVlistModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Only whether each listener is null enters equals and hashCode; handlePostBind and unbind
     * call the bound and unbound ones when they are set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoListModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelUnboundListener<VideoListModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<VideoListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<VideoListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener;

    /**
     * Seven terms are combined as result = 31 * result + term: four listener flags, the video hash
     * or 0, a click-listener flag and the artist-hidden flag. Example: base hash 0, no listeners,
     * a null video, a click listener and a hidden artist give 0 through the video step, then 1,
     * then 31*1+1 = 32.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        result = 31 * result + (isArtistHidden() ? 1 : 0);
        return result;
    }

    /**
     * Matches hashCode term for term: the video uses its own equals, with two nulls counting as
     * equal, listeners match on presence only, and the artist-hidden flags must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoListModel)) {
            return false;
        }
        if (!super.equals(o)) return false;
        VideoListModel that = (VideoListModel) o;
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
        if (video != null ? !video.equals(that.video) : that.video != null) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        if (isArtistHidden() != that.isArtistHidden()) {
            return false;
        }
        return true;
    }

    // Routes the base id setter through the typed builder method.
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // withId goes straight to super.id, so this override does not call itself again.
        withId(id);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base unbind completes before the optional unbound listener sees the holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModelFieldListener != null) {
            onModelUnboundListener_epoxyGeneratedModelFieldListener.onModelUnbound(this, holder);
        }
    }


    public VideoListModel itemClickListener(com.airbnb.epoxy.OnModelClickListener<VideoListModel, DataBindingEpoxyModel.DataBindingHolder> itemClickListener) {
        // onMutation precedes the change so that replacing the click callback on a model already
        // in a controller is caught.
        this.onMutation();
        // Null clears the slot directly; otherwise WrappedEpoxyModelClickListener adapts the
        // callback so that it receives this model and its holder on click.
        if (itemClickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<VideoListModel, DataBindingEpoxyModel.DataBindingHolder>(itemClickListener));
        }
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before validation, so a change it makes to this model is
        // reported for this bind.
        if (onModelBoundListener_epoxyGeneratedModelFieldListener != null) {
            onModelBoundListener_epoxyGeneratedModelFieldListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffInfo, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Detects edits made between addTo and the start of this bind.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public VideoListModel withId(long id) {
        super.id(id);
        return this;
    }

    public VideoListModel withStringId(CharSequence id, CharSequence... computedValues) {
        super.id(id, computedValues);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController visibility) {
        // The base addTo comes first, and addWithDebugValidation then records the state that both
        // bind hooks compare against.
        super.addTo(visibility);
        addWithDebugValidation(visibility);
    }

    @Override
    public String toString() {
        return "VideoListModel_{" +
                "video=" + video +
                ", itemClickListener=" + getClickListener() +
                ", hideArtistName=" + isArtistHidden() +
                "}" + super.toString();
    }

    public VideoListModel video(VideoData video) {
        // As with the click setter, onMutation runs before the video field is reassigned.
        this.onMutation();
        this.video = video;
        return this;
    }

}
