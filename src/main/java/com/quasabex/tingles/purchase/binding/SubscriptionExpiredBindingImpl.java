package com.quasabex.tingles.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.purchase.R;

public class SubscriptionExpiredBindingImpl extends SubscriptionExpiredBinding {

    private static final ViewDataBinding.e_2 sIncludes = null;
    /**
     * Slot 0 is not listed because it is the root ConstraintLayout, kept in mboundView0.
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
     * -1 marks every bit dirty until g() or q().
     */
    private long mDirtyFlags = -1;

    public SubscriptionExpiredBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // The 7 is one past the highest slot read below (6).
        this(bindingComponent, root, t(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscriptionExpiredBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately, and its tag is cleared before z() and q() run.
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
            // Only bit 0 is set. w() is called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        w();
    }

}
