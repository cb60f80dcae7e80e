/*
 * Binds the main activity layout. mapBindings fills an eleven-slot array from the id table, the
 * private constructor casts each slot for MainActivityBinding, and one dirty flag tracks whether a
 * rebind is pending. No separate root field is kept: slot 0, the root, is passed on as
 * motionLayout. invalidateAll sets the flag, executeBindings clears it without touching any view,
 * and neither setVariable nor onFieldChange binds anything.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ten ids take slots 1 to 10, and mapBindings is asked for 11 so that slot 0 can hold
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.top_inset_guideline, 1);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.trial_countdown_timer_container, 2);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.subscription_countdown_timer_banner, 3);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.baloon_icon, 4);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.subscription_countdown_timer_text, 5);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.dismiss_banner_button, 6);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.nav_host_container, 7);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.bottom_nav, 8);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.backgroundDim, 9);
        sViewsWithIds.put(com.quasabex.tingles.main.R.id.player_container, 10);
    }

    public MainActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence to match the base constructor's order. For example,
        // backgroundDim comes from slot 9 and is passed first, and the root in slot 0 becomes
        // motionLayout in fifth position.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root is reached through motionLayout because slot 0 was passed as that argument.
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This read uses the lock that guards both writes to mDirtyFlags.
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
     * Starts with all 64 bits set; the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so a change is never
        // reported.
        return false;
    }
}
