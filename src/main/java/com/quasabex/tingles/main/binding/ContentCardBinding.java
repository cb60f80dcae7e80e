/*
 * Binds the content card layout by mapping its root FrameLayout and seven id'd views into an
 * eight-slot array and handing the views to ContentCardBaseBinding. It holds no variables or
 * observable fields, so the dirty flag is its only state. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class ContentCardBinding extends ContentCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.thumbnail, 1);
        viewsWithIds.put(R.id.badge, 2);
        viewsWithIds.put(R.id.artist_avatar, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.description, 5);
        viewsWithIds.put(R.id.lock_icon, 6);
        viewsWithIds.put(R.id.originals_icon, 7);
    }

    // views
    @NonNull
    private final FrameLayout root;
    // Dirty flag
    private long dirtyFlags = -1;

    public ContentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map, not the id order: slot 3 is the artist avatar ImageView
        // and slot 2 the badge TextView. Changing a view's type in the layout means changing its
        // cast here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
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
