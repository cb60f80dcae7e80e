/*
 * Adds chained Epoxy setters to VideoFeaturedEpoxyModel for the video, two click slots and the id,
 * along with equality, hashing and bind-time checks. rootClickListener takes a model-aware Epoxy
 * click callback and wraps it, while secondaryClickListener takes a plain view click listener.
 * Each data setter calls onMutation before writing, so the base class can catch changes made after
 * the model joined a controller. equals and hashCode compare the video by value and every listener
 * by presence only, and addTo records the state that handlePreBind and handlePostBind verify.
 */
package com.quasabex.tingles.main.epoxy;

import android.view.View;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.VideoData;

public class VideoFeaturedListModel extends VideoFeaturedEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * These four listener fields count toward equals and hashCode only through their null-ness;
     * unbind and handlePostBind call the unbound and bound ones.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelUnboundListener<VideoFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<VideoFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<VideoFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener;

    /**
     * Seven terms are folded as result = 31 * result + term: four listener flags, the video hash
     * or 0, then root and secondary listener flags. Example: base hash 0, no listeners, a null
     * video, a root listener and no secondary listener give 0 up to the video step, then 1, then
     * 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldListener == null ? 0 : 1);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (getRootClickListener() != null ? 1 : 0);
        result = 31 * result + (getSecondaryClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Both click slots are compared only by presence, so models holding different non-null root or
     * secondary listeners stay equal; the video is compared with its own equals, with two nulls
     * counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoFeaturedListModel)) {
            return false;
        }
        if (!super.equals(o)) return false;
        VideoFeaturedListModel that = (VideoFeaturedListModel) o;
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
        if ((getRootClickListener() == null) != (that.getRootClickListener() == null)) {
            return false;
        }
        if ((getSecondaryClickListener() == null) != (that.getSecondaryClickListener() == null)) {
            return false;
        }
        return true;
    }

    // Routes the base id setter through the typed builder method.
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Since withId calls super.id, this override reaches the base setter once without
        // recursing.
        withId(id);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The unbound listener runs after the base class has finished unbinding the holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModelFieldListener != null) {
            onModelUnboundListener_epoxyGeneratedModelFieldListener.onModelUnbound(this, holder);
        }
    }


    /**
     * Fills the secondary slot, while rootClickListener fills the root slot.
     */
    public VideoFeaturedListModel secondaryClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        super.setSecondaryClickListener(clickListener);
        return this;
    }

    public VideoFeaturedListModel rootClickListener(com.airbnb.epoxy.OnModelClickListener<VideoFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder> rootClickListener) {
        // onMutation comes first so that replacing a listener on a model already in a controller
        // is caught.
        this.onMutation();
        // Null clears the root slot instead of wrapping null. A non-null callback is wrapped in
        // Epoxy's WrappedEpoxyModelClickListener, which passes this model and its holder to the
        // callback when a click fires.
        if (rootClickListener == null) {
            super.setRootClickListener(null);
        } else {
            super.setRootClickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<VideoFeaturedListModel, DataBindingEpoxyModel.DataBindingHolder>(rootClickListener));
        }
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before the check, so if it changes this model the check reports
        // it for this position.
        if (onModelBoundListener_epoxyGeneratedModelFieldListener != null) {
            onModelBoundListener_epoxyGeneratedModelFieldListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffInfo, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches edits made after the model was added and before this bind began.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public VideoFeaturedListModel withId(long id) {
        super.id(id);
        return this;
    }

    public VideoFeaturedListModel withStringId(CharSequence id, CharSequence... computedValues) {
        super.id(id, computedValues);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController visibility) {
        // addWithDebugValidation must follow the base addTo so that the recorded state belongs to
        // the model as added.
        super.addTo(visibility);
        addWithDebugValidation(visibility);
    }

    @Override
    public String toString() {
        return "VideoFeaturedListModel_{" +
                "video=" + video +
                ", clickListener=" + getRootClickListener() +
                ", artistClickListener=" + getSecondaryClickListener() +
                "}" + super.toString();
    }

    public VideoFeaturedListModel video(VideoData video) {
        // onMutation runs before the video changes, consistent with the other setters.
        this.onMutation();
        this.video = video;
        return this;
    }

}
