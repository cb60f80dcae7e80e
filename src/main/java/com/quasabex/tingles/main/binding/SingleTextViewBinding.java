/*
 * Binds a layout made of one TextView. With neither an id map nor includes, mapBindings fills a
 * single slot with the root, which TextViewBaseBinding stores as text. No variables are read, so
 * invalidateAll and executeBindings only set or clear the dirty flag, and invalidateAll also
 * schedules the rebind.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextViewBinding extends TextViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null since only the root needs binding; the slot count of 1 passed to mapBindings covers it
     * alone.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // Dirty flag
    private long dirtyFlags = -1;

    public SingleTextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private SingleTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // text is the root itself, so clearing its tag clears the root's layout tag before
        // setRootTag attaches this binding.
        this.text.setTag(null);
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
