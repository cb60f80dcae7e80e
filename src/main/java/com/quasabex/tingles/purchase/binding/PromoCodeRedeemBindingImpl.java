/*
 * Builds the promo code redeem binding from an inflated view tree. mapBindings fills a 12-slot
 * array, and the private constructor casts its entries into the parent's fields. Unlike the other
 * purchase bindings it keeps no private root field, because the root frame is already a parent
 * field. The dirty flag is its only state, guarded by this object's monitor.
 */
package com.quasabex.tingles.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.purchase.R;

public class PromoCodeRedeemBindingImpl extends PromoCodeRedeemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values 1 to 11 are slots in the bindings array. Slot 0 is the root, so the array needs 12
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.purchase_layout, 1);
        sViewsWithIds.put(R.id.moon, 2);
        sViewsWithIds.put(R.id.promotion_title, 3);
        sViewsWithIds.put(R.id.promotion_message, 4);
        sViewsWithIds.put(R.id.billing_info, 5);
        sViewsWithIds.put(R.id.buy_button, 6);
        sViewsWithIds.put(R.id.promo_code_input_layout, 7);
        sViewsWithIds.put(R.id.promo_icon, 8);
        sViewsWithIds.put(R.id.promo_code_input, 9);
        sViewsWithIds.put(R.id.next_button, 10);
        sViewsWithIds.put(R.id.close_button, 11);
    }

    /**
     * -1 marks every bit dirty until executeBindings() or invalidateAll() overwrites it.
     */
    private long mDirtyFlags = -1;

    public PromoCodeRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PromoCodeRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters: bindings[5], the billing info,
        // is first and bindings[0], the root frame, is last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // super() has already assigned rootFrame, so the tag can be cleared through the field. invalidateAll()
        // runs last, once every field is set.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds no data; it only clears the flag so that hasPendingBindings() turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true before the first executeBindings(), since both -1 and 0x1 are nonzero.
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
            // Only bit 0 is set, which makes hasPendingBindings() true. requestRebind() runs outside the lock.
            mDirtyFlags = 0x1L;
        }
        // Lets the runtime schedule executeBindings(), which resets the flag.
        requestRebind();
    }

    /**
     * No variables exist, so the value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The local field count is 0, so no observable is registered and this reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
