/*
 * Epoxy model for a short artist entry, built on ExploreArtistModel, with chainable setters for
 * the artist, the click listeners and the id. Each setter that changes bound data calls onMutation
 * first, so Epoxy can reject changes made after the model was added to a controller. handlePreBind
 * and handlePostBind then check that the state stayed the same around binding. Equality and
 * hashing use the artist's value but only whether each listener is present, so replacing one
 * non-null listener with another does not make the model count as changed.
 */
package com.quasabex.tingles.main.home.explore.artist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.ArtistData;

public class ArtistShortDescriptionModel extends ExploreArtistModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * These four listeners, like the two click listeners, count in equals and hashCode only by
   * whether they are null.
   */
  private OnModelBoundListener<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * id only forwards to setId, which calls super.id, so both ways of setting the id end in the same
   * call.
   */
  @Override
  public EpoxyModel id(long j) {
    setId(j);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArtistShortDescriptionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ArtistShortDescriptionModel that = (ArtistShortDescriptionModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The artist is the only field compared by value, and a null artist equals only another null
    // artist.
    if (artist != null ? !artist.equals(that.artist) : that.artist != null) {
      return false;
    }
    // Example: two models with the same artist, one with a click listener and one with none,
    // differ here. If both hold different non-null listeners, they still compare equal.
    if ((getArtistClickListener() == null) != (that.getArtistClickListener() == null)) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 0 or 1 after the multiply by 31, so the hash tracks listener presence
    // just as equals does. Example: with a super hash of 0, the four listeners and the artist null
    // and both click listeners set, the steps give 0 five times, then 1, then 31*1+1 = 32.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (artist != null ? artist.hashCode() : 0);
    result = 31 * result + (getArtistClickListener() != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }


  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The parent unbind finishes before the unbind listener is called with the same holder.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ArtistShortDescriptionModel artist(ArtistData artist) {
    // onMutation() is called before the field changes; the other setters keep the same order.
    onMutation();
    this.artist = artist;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bind listener runs first, then validateStateHasNotChangedSinceAdded receives the same position.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }



  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs before binding and reports the model as changed if any setter ran after it was added to
    // the controller. It checks with the same position that handlePostBind uses later.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Forwards to super.id(long) and returns this as ArtistShortDescriptionModel, so calls can keep
   * chaining this class's own setters.
   */
  public ArtistShortDescriptionModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Hands the text and formatArgs to Epoxy's id(CharSequence, CharSequence...), so the model id is
   * derived from them and the text is not stored as content.
   */
  public ArtistShortDescriptionModel text(CharSequence text, CharSequence... formatArgs) {
    super.id(text, formatArgs);
    return this;
  }

  public ArtistShortDescriptionModel clickListener(View.OnClickListener clickListener) {
    // As in artist, onMutation() runs before the click listener is replaced.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public ArtistShortDescriptionModel artistClickListener(ArtistClickListener artistClickListener) {
    onMutation();
    super.setArtistClickListener(artistClickListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs before addWithDebugValidation, and both get the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // The labels callbackListener and itemClickListener print getArtistClickListener and
    // getClickListener, and the parent's toString is appended after the closing brace.
    return "ArtistShortDescriptionModel_{"
        + "artist=" + artist
        + ", callbackListener=" + getArtistClickListener()
        + ", itemClickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
