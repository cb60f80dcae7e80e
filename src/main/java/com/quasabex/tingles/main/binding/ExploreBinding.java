/*
 * Binds the explore fragment layout by mapping its CoordinatorLayout root and six id'd views into
 * a seven-slot array. The six views go to ExploreBaseBinding, and the root is kept privately as
 * coordinator. Nothing here reads variables or observable fields, so a rebind only clears the
 * dirty flag.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quasabex.tingles.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ExploreBinding extends ExploreBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The search_field view takes slot 4 and becomes the base class's container field. Slots 1
        // to 6 must stay in step with the casts in the constructor.
        viewsWithIds.put(R.id.app_bar_layout, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.toolbar_title, 3);
        viewsWithIds.put(R.id.search_field, 4);
        viewsWithIds.put(R.id.tabs, 5);
        viewsWithIds.put(R.id.viewpager, 6);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    // Dirty flag
    private long dirtyFlags = -1;

    public ExploreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 gives this binding no observer slots.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (TabLayout) bindings[5]
                , (Toolbar) bindings[2]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[6]
        );
        this.coordinator = (CoordinatorLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done. setRootTag then keeps the binding
        // on root under the data binding key, not the plain tag.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clearing under the lock pairs with invalidateAll, which sets the flag under the same
     * monitor.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset all dirty flags
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check if any dirty flags are enabled
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
