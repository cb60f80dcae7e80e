/*
 * Connects view_holder_premium_banner's single Button to ViewHolderPremiumBannerBinding.button,
 * with a LinearLayout as root. The public constructor has mapBindings fill a two-slot array, root
 * first, and the private one casts slot 1 to Button before passing it to the base. No variables or
 * observed fields exist, so binding passes only clear the dirty flag.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;
import com.quasabex.tingles.main.databinding.ViewHolderPremiumBannerBinding;

/**
 * Binds view_holder_premium_banner: the root in slot 0, its views by id in slots 1 to 1; nothing is observed.
 */
public class TextButtonBinding extends ViewHolderPremiumBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button, 1);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout root;

    public TextButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two is the root plus the button id; if the view with id button is not a Button, the cast
        // in the private constructor throws.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private TextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The constructor's call and any later call set one dirty bit and schedule
        // executeBindings, which resets it.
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
        return false;
    }
}
