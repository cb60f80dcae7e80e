/*
 * Concrete binding for base_loading_list: it maps the layout's views into an array once, hands
 * them to the parent constructor and keeps a dirty flag that the data binding framework checks and
 * clears. The layout binds no variables, so invalidating only raises the flag and schedules a
 * rebind, and executing the bindings only clears it again.
 */
package com.quasabex.common.ui.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quasabex.common.ui.R;
import com.quasabex.common.ui.widgets.TinglesSwipeRefreshLayout;

public class BaseLoadingListBindingImpl extends BaseLoadingListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 holds the swipe refresh layout,
    // which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.container_empty, 3);
    sViewsWithIds.put(R.id.image_empty, 4);
    sViewsWithIds.put(R.id.text_empty, 5);
    sViewsWithIds.put(R.id.button_empty, 6);
    sViewsWithIds.put(R.id.text_empty_secondary_description, 7);
    sViewsWithIds.put(R.id.secondary_button_empty, 8);
  }

  /**
   * Starts at -1 (all bits set), so a new binding reports pending bindings until its first pass
   * runs.
   */
  private long mDirtyFlags = -1L;


  public BaseLoadingListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 9 is the size of the bindings array: slots 0 through 8, one more than the highest index
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BaseLoadingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0

        , (Button) bindings[6]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ProgressBar) bindings[2]
        , (EpoxyRecyclerView) bindings[1]
        , (Button) bindings[8]
        , (TinglesSwipeRefreshLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        );


    // Clears the layout tag on the swipe refresh layout; setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.swipeRefreshLayout.setTag(null);


    setRootTag(root);
    // Sets the flag to 1 and schedules the first binding pass, which only resets the flag to 0.
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables, only the dirty flags are reset
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
