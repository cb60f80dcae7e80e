/*
 * Binds a layout with a ConstraintLayout root, a thumbnail container and a more button.
 * mapBindings fills a three-slot array; the button and container go to ThumbnailButtonBaseBinding
 * and the root is kept here. No variables or fields are observed, so the dirty flag alone drives
 * hasPendingBindings.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class ThumbnailMoreButtonBinding extends ThumbnailButtonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the thumbnail container and slot 2 the more button. Slot 0 is the root, hence
        // 3 slots in the mapBindings call.
        viewsWithIds.put(R.id.thumbnail_container, 1);
        viewsWithIds.put(R.id.more_button, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    // Dirty flag
    private long dirtyFlags = -1;

    public ThumbnailMoreButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ThumbnailMoreButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button comes before container in the base constructor, so slot 2 is passed ahead of slot
        // 1.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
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
        // True from construction, since the field starts at -1 and invalidateAll sets it to 1,
        // until executeBindings resets it to 0.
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
