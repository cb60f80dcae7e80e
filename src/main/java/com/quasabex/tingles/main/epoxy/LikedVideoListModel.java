/*
 * Extends VideoVlistModel2 as the Epoxy model for one liked-video row. It adds chainable setters
 * for the video, a model click listener and an options listener. Setters call onMutation first, so
 * Epoxy can reject changes after the model is added. Bind-time checks compare hashCode-based state
 * before and after the bind, so equals and hashCode cover the video, both listeners and the
 * artist-hidden flag.
 */
package com.quasabex.tingles.main.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.VideoData;

/**
 * Epoxy model for an item of the liked videos list.
 */
public class LikedVideoListModel extends VideoVlistModel2
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called after bind and unbind when set. Equality looks only at whether each is null.
   */
  private OnModelBoundListener<LikedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;
  private OnModelUnboundListener<LikedVideoListModel, DataBindingEpoxyModel.DataBindingHolder>
      unbindListener;
  /**
   * These two count in equals and hashCode only by presence.
   */
  private OnModelVisibilityStateChangedListener<
          LikedVideoListModel, DataBindingEpoxyModel.DataBindingHolder>
      visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<
          LikedVideoListModel, DataBindingEpoxyModel.DataBindingHolder>
      visibilityChangedListener;


  /**
   * The superclass adds the model first, then addWithDebugValidation enables the bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  @Override
  public LikedVideoListModel id(long id) {
    super.id(id);
        return this;
  }

  /**
   * Narrows the return type of the multi-key id overload so chains keep this class's setters.
   */
  @Override
  public LikedVideoListModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
        return this;
  }

  /**
   * Writes the inherited video field directly. Equality then depends on VideoData.equals, and null
   * matches only null.
   */
  public LikedVideoListModel video2(VideoData video) {
    onMutation();
    this.video = video;
    return this;
  }

  /**
   * A null argument clears the click listener. Any other listener is wrapped in
   * WrappedEpoxyModelClickListener before being stored, so what equals sees is the wrapper's
   * presence.
   */
  public LikedVideoListModel callbackListener(
      OnModelClickListener<LikedVideoListModel, DataBindingEpoxyModel.DataBindingHolder> callbackListener) {
    onMutation();
    if (callbackListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(callbackListener));
    }
    return this;
  }

  /**
   * Stored through setListener. equals and hashCode read it back only as set or unset.
   */
  public LikedVideoListModel itemClickListener(com.quasabex.tingles.main.epoxy.VideoVlistModel2.VideoOptionsListener callbackListener2) {
    onMutation();
    super.setListener(callbackListener2);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Fails if the video, either listener or the artist flag changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    // The listener runs before the second check, so any mutation it makes is caught.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The artist-hidden flag has no setter here but still takes part. Two rows that differ only in
   * that flag are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LikedVideoListModel)) return false;
    if (!super.equals(o)) return false;
    LikedVideoListModel that = (LikedVideoListModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (video != null ? !video.equals(that.video) : that.video != null) {
      return false;
    }
    if ((getListener() == null) != (that.getListener() == null)) {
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

  /**
   * Adds 1 for each listener that is set and for a true artist flag, and adds the video's hash or
   * 0. Listeners contribute only presence, so swapping one non-null listener for another leaves
   * the hash unchanged.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (video != null ? video.hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (isArtistHidden() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the video, the two listener getters and the artist flag, then appends the superclass
    // text.
    return "LikedVideoListModel_{" +
        "video=" + video +
        ", callbackListener=" + getListener() +
        ", itemClickListener=" + getClickListener() +
        ", hideArtistName=" + isArtistHidden() +
        "}" + super.toString();
  }
}
