/*
 * Finds the subscription screen's ten views in an eleven-slot array and passes them to the
 * abstract binding. There are no includes or variables: invalidateAll sets a dirty flag and
 * requests a rebind, and executeBindings clears it.
 */
package com.quasabex.tingles.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.settings.R;

public class SubscriptionManagementBindingImpl extends SubscriptionManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 in layout order, and the root takes slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.subscription_management_container, 3);
        sViewsWithIds.put(R.id.subscription_type, 4);
        sViewsWithIds.put(R.id.subscription_type_description, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.resubscribe_action, 7);
        sViewsWithIds.put(R.id.cancel_action, 8);
        sViewsWithIds.put(R.id.start_subscription_action, 9);
        sViewsWithIds.put(R.id.loading_container, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public SubscriptionManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubscriptionManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the abstract constructor's alphabetical order: slot 8, the cancel
        // action, first and slot 2, the toolbar title, last.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty word starts at all ones and is set to 0x1 here, so the first rebind stays
        // pending.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the dirty word against hasPendingBindings and executeBindings
                // running at the same time.
                mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, because there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
