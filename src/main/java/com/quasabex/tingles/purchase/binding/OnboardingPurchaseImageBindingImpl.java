package com.quasabex.tingles.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.purchase.R;

public class OnboardingPurchaseImageBindingImpl extends OnboardingPurchaseImageBinding {

    private static final ViewDataBinding.e_2 sIncludes = null;
    /**
     * Slot 0 is not listed because it holds the root ConstraintLayout, which is kept in
     * mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.price_description, 3);
        sViewsWithIds.put(R.id.value_points_container, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.buy_button, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 marks every bit dirty until the first g() or q().
     */
    private long mDirtyFlags = -1;

    public OnboardingPurchaseImageBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // The 7 is one past the highest slot read below (6). It must grow with the id table.
        this(bindingComponent, root, t(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingPurchaseImageBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The parent class does not expose the root, so it is kept here. Its tag is cleared before
        // z() and q() run.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        z(root);
        q();
    }

    @Override
    protected void g() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized(this) {
            // Sets only bit 0, which makes o() true. w() runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        w();
    }

}
