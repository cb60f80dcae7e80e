/*
 * Finds the account layout's views once and assigns them to the abstract binding's fields; there
 * are no data variables to apply. The public constructor has ViewDataBinding.mapBindings walk the
 * view tree into a twelve-slot array using the static include and id tables, and the private
 * constructor casts each slot into its field. One dirty-flag word, read and written under the
 * object lock, marks pending work: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it and then runs the included list binding.
 */
package com.quasabex.tingles.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quasabex.common.ui.layout.BaseLoadingListBinding;
import com.quasabex.tingles.settings.R;

public class AccountLayoutBindingImpl extends AccountLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root in slot 0 holds one include, inflated from the common base_loading_list layout,
        // whose binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"base_loading_list"}
            , new int[] {1}
            , new int[] {com.quasabex.common.ui.R.layout.base_loading_list});
        // Each view id gets a slot from 2 to 11; with the root and the include this fills the 12
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.anonymous_user_container, 4);
        sViewsWithIds.put(R.id.create_account_text, 5);
        sViewsWithIds.put(R.id.login_button, 6);
        sViewsWithIds.put(R.id.signed_in_user_container, 7);
        sViewsWithIds.put(R.id.profile_image, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.premium_status, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public AccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching parameter, following the id table: for
        // example login_button maps to slot 6, which becomes loginButton.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (Barrier) bindings[11]
            , (BaseLoadingListBinding) bindings[1]
            , (TextView) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        // The root layout comes from slot 0 and has its plain tag cleared; setRootTag then records
        // this binding on the view that was passed in.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already set the dirty word to all ones once super() returned;
        // this call sets it to 0x2, so a first rebind stays pending.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation is passed on to the included list, so both bindings redo their work on the
        // next pass.
        baseList.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list counts as pending here too, even when this binding's
        // own flag is zero.
        if (baseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included list gets the same lifecycle owner as this binding.
        baseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the included binding runs, so an
            // invalidation that arrives during that run leaves a new nonzero flag instead of being
            // erased.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(baseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, because this binding has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change ever causes a rebind here.
        return false;
    }
}
