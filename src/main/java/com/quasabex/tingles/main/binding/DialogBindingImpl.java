/*
 * Binds the dialog layout by mapping its views into a six-slot array and passing them to
 * DialogBinding. Construction fills the array, casts each slot, tags the root and calls
 * invalidateAll. After that, one dirty flag is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, with no variables bound.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogBindingImpl extends DialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the ScrollView root, and the five ids take slots 1 through 5, which is
        // why mapBindings is asked for 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.artist_image, 1);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.dialog_title, 2);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.dialog_message, 3);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.positive_button, 4);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.negative_button, 5);
    }
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public DialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DialogBinding's parameter order, not slot order. positive_button in
        // slot 4 is passed last and becomes confirmButton, negative_button in slot 5 becomes
        // dismissButton, and title (slot 2) and message (slot 3) are passed message first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        // The cast requires the layout root in slot 0 to be a ScrollView.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 with a rebind requested, so a binding is pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This locked read pairs with the locked writes in invalidateAll and executeBindings.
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
        // requestRebind is called only after the lock is released.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value means a binding is pending; only executeBindings sets it back to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
