/*
 * Builds the subscription expired binding from an inflated view tree. mapBindings fills a 7-slot
 * array, with the root layout in slot 0 and six id'd views after it, and the private constructor
 * hands the cast entries to the parent. No data is bound; a dirty flag guarded by this object's
 * monitor only tracks whether a rebind is pending.
 */
package com.quasabex.tingles.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.purchase.R;

public class SubscriptionExpiredBindingImpl extends SubscriptionExpiredBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values 1 to 6 give each view's slot in the bindings array, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.moon, 2);
        sViewsWithIds.put(R.id.baloon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.resubscribeButton, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 marks every bit dirty until executeBindings() or invalidateAll().
     */
    private long mDirtyFlags = -1;

    public SubscriptionExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscriptionExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are alphabetical, so bindings[3], the baloon view, comes first and
        // bindings[4], the title, comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately, and its tag is cleared before setRootTag() and invalidateAll() run.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only clears the dirty flag; nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks the binding dirty, then requests a rebind that ends with executeBindings() resetting
     * the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set. requestRebind() is called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so this reports false for any change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
