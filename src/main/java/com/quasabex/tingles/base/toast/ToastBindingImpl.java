/*
 * Generated binding for the toast layout, which has no variables or expressions. mapBindings fills
 * a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2 are the icon and text
 * views found through sViewsWithIds. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.quasabex.tingles.base.toast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.base.R;

public class ToastBindingImpl extends ToastBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array: R.id.icon goes to 1 and R.id.text to 2. Slot
   * 0 is the root, so mapBindings is asked for 3 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.text, 2);
  }

  /**
   * Starts with every bit set. Since it is nonzero, hasPendingBindings reports true even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ToastBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Views are found once, here, and cast into the fields in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's layout tag after mapping; setRootTag then records this binding on the root
    // view.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout has nothing else to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a rebind only clears the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
