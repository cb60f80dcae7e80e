/*
 * Builds the premium products binding from an inflated view tree. mapBindings fills a 20-slot
 * array, with the root layout in slot 0 and slots 1 to 19 taken from sViewsWithIds, and the
 * private constructor casts those entries into the parent's fields. The only state is the dirty
 * flag, which executeBindings(), hasPendingBindings() and invalidateAll() read and write under
 * this object's monitor. No data is ever bound to the views.
 */
package com.quasabex.tingles.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.purchase.R;

public class PremiumProductsBindingImpl extends PremiumProductsBinding {

    /**
     * This is null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen entries with values 1 to 19. Each value is the view's index in the bindings array,
     * with index 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.moon, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.left_button_container, 5);
        sViewsWithIds.put(R.id.left_button_selection, 6);
        sViewsWithIds.put(R.id.left_button, 7);
        sViewsWithIds.put(R.id.left_button_best_value, 8);
        sViewsWithIds.put(R.id.left_button_title, 9);
        sViewsWithIds.put(R.id.left_button_price, 10);
        sViewsWithIds.put(R.id.left_button_per_month, 11);
        sViewsWithIds.put(R.id.left_button_billing, 12);
        sViewsWithIds.put(R.id.right_button_container, 13);
        sViewsWithIds.put(R.id.right_button_selection, 14);
        sViewsWithIds.put(R.id.right_button, 15);
        sViewsWithIds.put(R.id.right_button_title, 16);
        sViewsWithIds.put(R.id.right_button_price, 17);
        sViewsWithIds.put(R.id.right_button_billing, 18);
        sViewsWithIds.put(R.id.buy_button, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 marks every bit dirty until executeBindings() or invalidateAll() overwrites it.
     */
    private long mDirtyFlags = -1;

    public PremiumProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PremiumProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not the slot order:
        // bindings[19], the buy button, comes first and bindings[4], the title, comes last.
        // Swapping two entries of the same type here would still compile but would wire the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not a parent field, so it is kept privately. Its tag is cleared before setRootTag()
        // and invalidateAll().
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locks on this, the same monitor as hasPendingBindings() and invalidateAll(), so a reset never overlaps a read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports true from construction until the first executeBindings(), because the initial -1 and
     * the 0x1 set by invalidateAll() are both nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set. requestRebind() is called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        // requestRebind() leads the runtime to call executeBindings() later, which resets the flag
        // to 0.
        requestRebind();
    }

    /**
     * There are no variables, so the value is dropped and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The parent gets a local field count of 0, so no observable is registered and this reports
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
