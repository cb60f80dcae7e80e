/*
 * Connects the image and text views of view_holder_search_history to
 * ViewHolderSearchHistoryBinding, with a LinearLayout as root. mapBindings collects the root and
 * the two views by id into a three-slot array. The private constructor casts them, passes image
 * then text to the base, tags the root with this binding and marks it dirty. With no variables or
 * observed fields, a binding pass only resets mDirtyFlags.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;
import com.quasabex.tingles.main.databinding.ViewHolderSearchHistoryBinding;

/**
 * Binds view_holder_search_history: the root in slot 0, its views by id in slots 1 to 2; nothing is observed.
 */
public class TextRemoveBinding extends ViewHolderSearchHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout root;

    public TextRemoveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, image at 1 cast to ImageView, text at 2 cast to TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private TextRemoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to the base, so no observable is tracked and this
        // never requests a rebind.
        return false;
    }
}
