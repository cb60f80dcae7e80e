/*
 * Concrete binding for fragment_basic_toolbar_list that has no variables of its own and passes its
 * work on to the included base_loading_list binding. Setting the lifecycle owner, invalidating,
 * checking for pending bindings and executing them all reach the child as well, so the included
 * list is refreshed whenever this binding is.
 */
package com.quasabex.common.ui.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quasabex.common.ui.R;

public class BasicToolbarListBindingImpl extends BasicToolbarListBinding {
  /**
   * Size 4 matches the bindings array; the include in slot 1 sits under the view in slot 0 and is
   * inflated from base_loading_list.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  static {
    sIncludes.setIncludes(
        0
        , new String[] {"base_loading_list"}
        , new int[] {1}
        , new int[] {R.layout.base_loading_list});
  }

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
  }

  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;


  public BasicToolbarListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 holds the root LinearLayout, 1 the included list binding, 2 the toolbar and 3
    // the toolbar title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BasicToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1

        , (BaseLoadingListBinding) bindings[1]
        , (Toolbar) bindings[2]
        , (TextView) bindings[3]
        );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);

    invalidateAll();

  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the included binding runs on this binding's lifecycle too.
    this.loadingList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either binding is dirty, for example after loadingList.invalidateAll was called
    // on its own.
    if (loadingList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so a full rebind also refreshes the included layout.
    loadingList.invalidateAll();

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the child runs; its own pending state is handled by
      // executeBindingsOn.
      mDirtyFlags = 0;
    }
    // only the included layout has bindings to execute
    ViewDataBinding.executeBindingsOn(this.loadingList);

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
