/*
 * Builds a playlist tile binding: mapBindings fills a 4-slot array whose slot 0 is the
 * SquareFrameLayout root and slots 1 to 3 are the ids listed below. The private constructor casts
 * the slots into the base class fields, and the dirty-flag methods only schedule and clear a
 * rebind that applies nothing, guarded by synchronized(this).
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class PlaylistTileBinding extends PlaylistTileBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playlist_image, 1);
        sViewsWithIds.put(R.id.playlist_title_image, 2);
        // Maps to 3, so bindings[3] is passed to the base class as the TextView playlistTitle,
        // second in its parameter list.
        sViewsWithIds.put(R.id.playlist_title, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.quasabex.tingles.base.utils.view.SquareFrameLayout root;

    public PlaylistTileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private PlaylistTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.root = (com.quasabex.tingles.base.utils.view.SquareFrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first bind; until then mDirtyFlags holds -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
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
