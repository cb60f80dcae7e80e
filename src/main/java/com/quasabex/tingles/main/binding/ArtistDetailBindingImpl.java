/*
 * Binds the artist detail layout by finding its views through a static id-to-slot table and
 * handing them to ArtistDetailBinding. The public constructor asks ViewDataBinding.mapBindings to
 * fill a ten-slot array, and the private one casts each slot to its view type. The remaining
 * methods track one dirty flag: construction sets it, executeBindings clears it and
 * hasPendingBindings reports it. No variables or observable fields are bound, so a rebind changes
 * no view.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArtistDetailBindingImpl extends ArtistDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns; index 0 is the
        // root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.artist_image, 1);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.artist_name, 2);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.artist_language, 3);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.artist_description, 4);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.preview_button, 5);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.preview_icon, 6);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.preview_label, 7);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.see_more_label, 8);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.chevron, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ArtistDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slot 0 for the root plus the ids in slots 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArtistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked from the table, not by argument position. For example, preview_button
        // sits in slot 5, so bindings[5] becomes artistButton, and artist_image in slot 1 becomes
        // profileImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root layout once mapping is done; setRootTag then records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false fits the local field count of 0 passed to the base constructor, since no
        // observable fields are watched.
        return false;
    }
}
