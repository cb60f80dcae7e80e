package com.quasabex.tingles.main.home.explore.artist;

import android.view.View;

import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;
import com.quasabex.common.epoxy.DataBindingEpoxyModel;
import com.quasabex.tingles.data.model.ArtistData;

/**
 * Epoxy model for one artist row. Equality combines super.equals, artist value equality and
 * whether each listener is set.
 */
public class ArtistShortDescriptionModel extends ExploreArtistModel implements v<DataBindingEpoxyModel.DataBindingHolder> {
  private j0<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private n0<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private p0<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private o0<ArtistShortDescriptionModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * G only forwards to setId, which calls super.G, so both ways of setting the id end in the same
   * call.
   */
  @Override
  public s G(long j) {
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
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // still compare equal, so swapping one listener alone does not make the model differ.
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
    // artist is the only field compared by value; two null artists are equal.
    if (artist != null ? !artist.equals(that.artist) : that.artist != null) {
      return false;
    }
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
    // Must stay in step with equals: each listener adds 1 if set and 0 if not, e.g. a set bind
    // listener gives 31 * result + 1.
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
  public void T(DataBindingEpoxyModel.DataBindingHolder object) {
    super.T(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, object);
    }
  }

  public ArtistShortDescriptionModel setArtist(ArtistData artist) {
    // N() is called before the field changes; the other setters keep the same order.
    N();
    this.artist = artist;
    return this;
  }

  @Override
  public void e(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bind listener runs first, then U receives the same position.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, holder, position);
    }
    U("The model was changed during the bind call.", position);
  }



  @Override
  public void p(u holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    U("The model was changed between being added to the controller and being bound.", position);
  }

  public ArtistShortDescriptionModel setId(long id) {
    super.G(id);
    return this;
  }

  /**
   * formatArgs is varargs and may be empty.
   */
  public ArtistShortDescriptionModel setText(CharSequence text, CharSequence... formatArgs) {
    super.J(text, formatArgs);
    return this;
  }

  public ArtistShortDescriptionModel itemClickListener(View.OnClickListener clickListener) {
    // As in setArtist, N() runs before the click listener is replaced.
    N();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public void t(n_2 controller) {
    // super.t runs before u, and both get the same controller.
    super.t(controller);
    u(controller);
  }

  @Override
  public String toString() {
    // The label callbackListener shows getArtistClickListener(), and itemClickListener shows
    // getClickListener().
    return "ArtistShortDescriptionModel_{"
        + "artist=" + artist
        + ", callbackListener=" + getArtistClickListener()
        + ", itemClickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
