/*
 * Epoxy model for one search history row that adds listener storage, fluent setters, equality and
 * bind-time checks on top of SearchHistoryModel. Setters call onMutation before changing state and
 * wrap click listeners before handing them to the parent. equals and hashCode compare the history
 * data by value but each listener only by whether it is set. Epoxy calls addTo when the model
 * joins a controller, then handlePreBind and handlePostBind around binding, and unbind when the
 * view is released.
 */
package com.quasabex.tingles.main.search.history;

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
import com.quasabex.tingles.data.search.SearchHistoryData;

public class SearchHistoryModel2 extends SearchHistoryModel
    implements GeneratedModel<DataBindingHolder>, SearchHistoryModelBuilder {
  /**
   * Called from handlePostBind with the holder and adapter position, before the post-bind state
   * check.
   */
  private OnModelBoundListener<SearchHistoryModel2, DataBindingHolder> boundListener;

  private OnModelVisibilityChangedListener<SearchHistoryModel2, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SearchHistoryModel2, DataBindingHolder> visibilityListener;

  /**
   * Holds the OnModelUnboundListener that unbind calls after the parent's unbind has run.
   */
  private OnModelUnboundListener<SearchHistoryModel2, DataBindingHolder> visibilityStateListener;

  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  @Override
  public SearchHistoryModelBuilder setSearchTerms(CharSequence searchTerm,
      CharSequence[] searchTerms) {
    withSearchTerms(searchTerm, searchTerms);
    return this;
  }

  @Override
  public SearchHistoryModelBuilder searchHistoryData(SearchHistoryData searchHistoryData) {
    withSearchHistoryData(searchHistoryData);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchHistoryModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchHistoryModel2 that = (SearchHistoryModel2) o;
    // Listeners are compared only by presence. Two models with different non-null listeners are
    // therefore equal, so Epoxy's diff does not rebind a row just because a new listener object
    // was supplied.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (searchHistoryData != null ? !searchHistoryData.equals(that.searchHistoryData) : that.searchHistoryData != null) {
      return false;
    }
    if ((getItemClickListener() == null) != (that.getItemClickListener() == null)) {
      return false;
    }
    return (getRemoveClickListener() == null) == (that.getRemoveClickListener() == null);
  }

  @Override
  public SearchHistoryModelBuilder itemClickListener(
      OnModelClickListener<SearchHistoryModel2, DataBindingHolder> itemClickListener) {
    withItemClickListener(itemClickListener);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, so equal models hash alike. Each listener contributes 1 when
    // set and 0 when null, so replacing one non-null listener with another leaves the hash
    // unchanged.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (searchHistoryData != null ? searchHistoryData.hashCode() : 0);
    result = 31 * result + (getItemClickListener() != null ? 1 : 0);
    result = 31 * result + (getRemoveClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model during bind is caught by
    // this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    // Checks that the model has not changed between addTo and binding. Because hashCode counts
    // listeners only by presence, swapping one set listener for another passes this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SearchHistoryModel2 withId(long id) {
    super.id(id);
    return this;
  }

  public SearchHistoryModel2 withSearchTerms(CharSequence searchTerm, CharSequence... searchTerms) {
    super.id(searchTerm, searchTerms);
    return this;
  }

  public SearchHistoryModel2 withItemClickListener(
      OnModelClickListener<SearchHistoryModel2, DataBindingHolder> itemClickListener) {
    // onMutation comes before the change so Epoxy can reject edits to a model already added to a
    // controller.
    onMutation();
    if (itemClickListener == null) {
      super.setItemClickListener(null);
    } else {
      // The caller's listener is wrapped in WrappedEpoxyModelClickListener, which adapts it to a
      // view click listener that reports this model. A null argument clears the listener instead
      // of wrapping it.
      super.setItemClickListener(new WrappedEpoxyModelClickListener<SearchHistoryModel2, DataBindingHolder>(itemClickListener));
    }
    return this;
  }

  public SearchHistoryModel2 withRemoveClickListener(
      OnModelClickListener<SearchHistoryModel2, DataBindingHolder> removeClickListener) {
    onMutation();
    if (removeClickListener == null) {
      super.setRemoveClickListener(null);
    } else {
      super.setRemoveClickListener(new WrappedEpoxyModelClickListener<SearchHistoryModel2, DataBindingHolder>(removeClickListener));
    }
    return this;
  }

  @Override
  public SearchHistoryModelBuilder removeClickListener(
      OnModelClickListener<SearchHistoryModel2, DataBindingHolder> removeClickListener) {
    withRemoveClickListener(removeClickListener);
    return this;
  }

  public SearchHistoryData searchHistoryData() {
    return searchHistoryData;
  }

  public SearchHistoryModel2 withSearchHistoryData(SearchHistoryData searchHistoryData) {
    onMutation();
    this.searchHistoryData = searchHistoryData;
    return this;
  }

  @Override
  public void addTo(EpoxyController parent) {
    // Adding comes first, then addWithDebugValidation records the state that handlePreBind and
    // handlePostBind later compare against.
    super.addTo(parent);
    addWithDebugValidation(parent);
  }

  @Override
  public String toString() {
    return "SearchHistoryModel_{"
        + "searchHistoryData=" + searchHistoryData
        + ", itemClickListener=" + getItemClickListener()
        + ", removeClickListener=" + getRemoveClickListener()
        + "}"
        + super.toString();
  }
}
