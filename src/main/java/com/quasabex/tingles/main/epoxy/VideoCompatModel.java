/*
 * Epoxy model for a video grid cell built on VideoGridModel, carrying video data, a layout type, a
 * click listener and a hide-channel-name flag. Chained setters call onMutation before writing.
 * addTo records state through addWithDebugValidation, and the pre-bind and post-bind hooks compare
 * against that record, so changes made after adding are reported. equals and hashCode compare
 * video and type by value and all listeners by presence only. A model rebuilt with a new listener
 * instance but the same data therefore compares equal in Epoxy's diff.
 */
package com.quasabex.tingles.main.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.quasabex.tingles.data.model.VideoData;

public class VideoCompatModel extends VideoGridModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<VideoCompatModel, DataBindingHolder> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<VideoCompatModel, DataBindingHolder> onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener<VideoCompatModel, DataBindingHolder> onModelVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<VideoCompatModel, DataBindingHolder> onModelVisibilityChangedListener_Epoxy;

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoCompatModel)) return false;
    if (!super.equals(o)) return false;
    VideoCompatModel that = (VideoCompatModel) o;
    // Listeners are only compared by presence, not by identity.
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    // video and type are compared with their own equals, so a new VideoData equal to the old one
    // leaves the model unchanged for diffing.
    if (video != null ? !video.equals(that.video) : that.video != null) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (getHideChannelName() != that.getHideChannelName()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (video != null ? video.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    // The flag adds 1 when true, so two models that differ only in it have hashes that differ by
    // exactly 1 at this last step.
    result = 31 * result + (getHideChannelName() ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  /**
   * A null argument clears the listener. Otherwise the model-typed callback is wrapped in
   * WrappedEpoxyModelClickListener, the form the superclass setter takes, which passes this model
   * back to the callback on a click.
   */
  public VideoCompatModel clickListener(OnModelClickListener<VideoCompatModel, DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener fires first, so any change it makes is caught by the check that follows.
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder data, final int position) {
    // Fails if a setter ran after addTo recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public VideoCompatModel setId(long id) {
    super.id(id);
    return this;
  }

  public VideoCompatModel ids(CharSequence id1, CharSequence... otherIds) {
    // Epoxy combines all parts into one numeric id, so the same parts in the same order give the
    // same id.
    super.id(id1, otherIds);
    return this;
  }

  public VideoCompatModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns this as VideoCompatModel so calls can keep chaining; the callback itself is stored
    // by the superclass.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public VideoCompatModel type(VideoGridModel.LayoutType type) {
    onMutation();
    this.type = type;
    return this;
  }

  public VideoCompatModel video(VideoData video) {
    // As in type, onMutation comes before the write so that a change to an added model is rejected
    // before it lands.
    onMutation();
    this.video = video;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Must follow super.addTo, since it records the state that the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "VideoCompatModel_{"
        + "video=" + video
        + ", type=" + type
        + ", clickListener=" + getClickListener()
        + ", hideArtistName=" + getHideChannelName()
        + "}" + super.toString();
  }
}
