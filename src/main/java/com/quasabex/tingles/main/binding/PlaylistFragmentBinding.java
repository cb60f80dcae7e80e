/*
 * Builds the playlist screen binding from an inflated view tree and keeps it in step with the
 * included loading-list binding. The constructor maps the tree into a 9-slot array, where slot 1
 * holds the child binding created for the include rather than a view. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on baseList, so the
 * child is rebound along with this binding. This binding applies no values itself; its only state
 * is mDirtyFlags, guarded by synchronized(this).
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class PlaylistFragmentBinding extends PlaylistFragmentBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The view at slot 0 contains an include of base_loading_list whose binding goes to slot
        // 1, so the ids below start at 2.
        includes.setIncludes(0, new String[] {"base_loading_list"}, new int[] {1}, new int[] {com.quasabex.common.ui.R.layout.base_loading_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.playlist_image, 3);
        sViewsWithIds.put(R.id.gradient, 4);
        sViewsWithIds.put(R.id.playlist_name, 5);
        sViewsWithIds.put(R.id.playlist_description, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
    }
    private long mDirtyFlags = -1L;

    public PlaylistFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private PlaylistFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the tracked-field count; since onFieldChange returns false, a change in that
        // field never marks this binding dirty.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.quasabex.common.ui.layout.BaseLoadingListBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Own flag uses bit 0x2; the child is invalidated directly on the next line rather
                // than through this flag.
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
        // A pending child rebind counts as pending here, since executeBindings is what drives the
        // child.
        if (baseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so an invalidateAll arriving during the child's
        // pass still leaves this binding dirty and schedules another pass.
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
