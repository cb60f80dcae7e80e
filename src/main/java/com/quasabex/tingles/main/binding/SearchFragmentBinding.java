/*
 * Builds the search screen binding from an inflated LinearLayout tree and keeps the included
 * loading-list binding in step with it. mapBindings fills a 7-slot array with the root at slot 0,
 * the child binding at slot 1 and the ids below at 2 to 6. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on baseList as well as on this binding's own
 * mDirtyFlags, which synchronized(this) guards.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class SearchFragmentBinding extends SearchFragmentBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the root view at slot 0 and its binding is stored at slot 1, so
        // no id below uses slot 1.
        includes.setIncludes(0, new String[] {"base_loading_list"}, new int[] {1}, new int[] {com.quasabex.common.ui.R.layout.base_loading_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_toolbar, 2);
        sViewsWithIds.put(R.id.search_background, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.searchback_container, 5);
        sViewsWithIds.put(R.id.search_back, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout root;

    public SearchFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracked-field count is 1; with onFieldChange returning false, no field change dirties
        // this binding.
        super(bindingComponent, root, 1
            , (com.quasabex.common.ui.layout.BaseLoadingListBinding) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Own flag uses bit 0x2; the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        baseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child needs a rebind.
        if (baseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle owner as this one.
        baseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so an invalidation during the child's pass
        // leaves this binding dirty for another rebind.
        executeBindingsOn(baseList);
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
