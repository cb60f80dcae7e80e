/*
 * Binds the artist detail layout. Its views are mapped into ten slots for the superclass, and a
 * nested base_loading_list binding follows this binding's state. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to that nested baseList after this class
 * handles its own flag. No variables or observable fields are read, so a rebind only clears the
 * flag and runs the include.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quasabex.common.ui.layout.BaseLoadingListBinding;
import com.quasabex.tingles.main.R;
import com.google.android.material.appbar.AppBarLayout;

public class ArtistDetailBinding2 extends ArtistProfileBinding {

    /**
     * Sized to the ten binding slots. Slot 0, the root, declares one include tagged
     * base_loading_list, which mapBindings turns into a binding stored at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"base_loading_list"},
                new int[]{1}, new int[]{com.quasabex.common.ui.R.layout.base_loading_list});
        // Maps each view id to its slot, so slots 2 to 9 hold the app bar through the share
        // button. The casts in the constructor must match these indices.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 2);
        viewsWithIds.put(R.id.artist_gradient, 3);
        viewsWithIds.put(R.id.artist_image, 4);
        viewsWithIds.put(R.id.artist_name, 5);
        viewsWithIds.put(R.id.preview_button, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.toolbar_title, 8);
        viewsWithIds.put(R.id.share_button, 9);
    }

    // Dirty flag
    private long dirtyFlags = -1;

    public ArtistDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ArtistDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot. Slot 6 (preview_button) arrives as a
        // LinearLayout and slot 9 (share_button) as an ImageView.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (BaseLoadingListBinding) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[9]
                , (Toolbar) bindings[7]
                , (TextView) bindings[8]
        );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset all dirty flags
            this.dirtyFlags = 0;
        }
        // Runs after the flag is cleared and outside the lock, so the include binds its own views
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.baseList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 (value 2). The include is invalidated as well, so both rebind
            // together.
            this.dirtyFlags = 2;
        }
        this.baseList.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseList.setLifecycleOwner(lifecycleOwner);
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
