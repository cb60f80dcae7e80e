/*
 * Builds the Epoxy list row for one downloaded video: a download, its video, an options listener,
 * a click listener and an artist-hidden flag, all held in fields inherited from
 * DownloadedVideoVlistModel. Setters call onMutation before writing, so Epoxy can reject changes
 * made after the model joins a controller. addTo stores the model's hashCode, and handlePreBind
 * and handlePostBind compare against it, so equals and hashCode must cover every attribute the row
 * shows. The bind and unbind listener hooks run after the parent's own bind and unbind work.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.common.epoxy.DataBindingEpoxyModel;

/**
 * Generated Epoxy model for a downloaded video in a list.
 */
public class DownloadedVideoListModel extends DownloadedVideoVlistModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
    /**
     * equals and hashCode count each of these four optional lifecycle listeners only by whether it
     * is set. Of the four, only the bind and unbind listeners are invoked in the hooks below.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DownloadedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<DownloadedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<DownloadedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DownloadedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Goes through setId, which calls super.id; calling this.id here instead would reenter
        // this override and never return.
        setId(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DownloadedVideoListModel)) return false;
        if (!super.equals(o)) return false;
        DownloadedVideoListModel that = (DownloadedVideoListModel) o;
        // Listeners match only on being null or not. Swapping one non-null listener for another
        // keeps two models equal, while adding or removing one makes them differ.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        // downloadedItem and video are compared with their own equals, and a null matches only
        // another null.
        if (downloadedItem != null ? !downloadedItem.equals(that.downloadedItem) : that.downloadedItem != null)
            return false;
        if ((getListener() == null) != (that.getListener() == null)) return false;
        if (video != null ? !video.equals(that.video) : that.video != null) return false;
        if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
        if (isArtistHidden() != that.isArtistHidden()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super.hashCode() = 1 and all four listeners null, these four steps give 1*31^4 =
        // 923521. Each later attribute is folded in the same way, so a change made after addTo
        // yields a different hash and fails the bind checks.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (downloadedItem != null ? downloadedItem.hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (getClickListener() == null ? 0 : 1);
        result = 31 * result + (isArtistHidden() ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public DownloadedVideoListModel downloadedItem(com.quasabex.tingles.data.download.Download downloadedItem) {
        // The row shows the download's video, so both attributes are set from the download.
        onMutation();
        this.downloadedItem = downloadedItem;
        // A null download throws NullPointerException here, after onMutation has run and after
        // downloadedItem has already been set to null.
        this.video = downloadedItem.getRequest().getVideo();
        return this;
    }

    public DownloadedVideoListModel setStyle(DownloadedVideoVlistModel.VideoOptionsListener listener) {
        // The guard runs before the parent setter, so a rejected change leaves the listener
        // untouched.
        onMutation();
        super.setListener(listener);
        return this;
    }

    public DownloadedVideoListModel setId(long id) {
        // Returns this typed as DownloadedVideoListModel so calls can be chained, unlike the
        // id(long) override, which returns EpoxyModel.
        super.id(id);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The parent adds the model first; addWithDebugValidation then stores the current hashCode
        // as the baseline for the bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public DownloadedVideoListModel setKeywords(CharSequence keyword, CharSequence... otherKeywords) {
        // Derives the numeric id from the keyword strings, so rows built with the same keywords
        // get the same id.
        super.id(keyword, otherKeywords);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before the check, so a listener that alters a hashed attribute
        // during binding is caught.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public DownloadedVideoListModel setCallbackListener(com.airbnb.epoxy.OnModelClickListener<DownloadedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        // Null clears the click listener. A non-null one is wrapped in Epoxy's adapter, which on a
        // click passes this model, its holder, the view and the position to the caller.
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int position) {
        // Fails if any attribute in hashCode changed between addTo and this bind, for example a
        // video swapped on a model already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // Reads the two listeners and the artist flag through their getters, then appends the
        // parent's string.
        return "DownloadedVideoListModel_{" +
                "downloadedItem=" + downloadedItem +
                ", callbackListener=" + getListener() +
                ", video=" + video +
                ", itemClickListener=" + getClickListener() +
                ", hideArtistName=" + isArtistHidden() +
                "}" + super.toString();
    }
}
