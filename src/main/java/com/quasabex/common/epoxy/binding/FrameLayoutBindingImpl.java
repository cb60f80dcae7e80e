package com.quasabex.common.epoxy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding implementation for a layout with a single root frame layout.
 */
public class FrameLayoutBindingImpl extends BaseDataBinding {
    private final FrameLayout frameLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Without includes or views with ids, mapBindings only fills slot 0 with the root frame
        // layout.
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so every bit reads dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent binding component used for the bindings.
     * @param root root frame layout of the layout.
     */
    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent,
                                                    View root) {
        // Array size 1 holds only the root frame layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent binding component used for the bindings.
     * @param root root frame layout of the layout.
     * @param bindings views mapped from the layout.
     */
    private FrameLayoutBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Local field count is 0 because nothing observable is bound.
        super(bindingComponent, root, 0);

        frameLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read before setRootTag ties this binding to the
        // root.
        frameLayout.setTag(null);

        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no variables to bind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * @return whether bindings are still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Marks this binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
