/*
 * Binds the dismissible banner layout: its root FrameLayout and four id'd views are mapped into a
 * five-slot array and passed to DismissBannerBaseBinding. No variables or observable fields exist,
 * so the dirty flag only tracks whether a rebind has run since the last invalidateAll.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class DismissBannerBinding extends DismissBannerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so these ids use slots 1 to 4, matching the size 5 passed to
        // mapBindings.
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.icon, 2);
        viewsWithIds.put(R.id.text, 3);
        viewsWithIds.put(R.id.dismiss_banner_button, 4);
    }

    // views
    @NonNull
    private final FrameLayout root;
    // Dirty flag
    private long dirtyFlags = -1;

    public DismissBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DismissBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The dismiss_banner_button view at slot 4 fills the iconView parameter, and the icon view
        // at slot 2 fills icon. Swapping these indices swaps the two public fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset all dirty flags
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Starts true because dirtyFlags begins at -1 and the constructor's invalidateAll sets it
        // to 1. Only executeBindings brings it to 0.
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
