/*
 * Finds the claim-offer dialog's four views in a five-slot array and passes them to the abstract
 * binding. With no includes or variables, one dirty flag is the only state: invalidateAll sets it
 * and requests a rebind, and executeBindings sets it to zero.
 */
package com.quasabex.tingles.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.settings.R;

public class ClaimOfferDialogBindingImpl extends ClaimOfferDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and message take slots 1 and 2, the claim button slot 3 and the cancel button slot
        // 4; the root in slot 0 makes five.
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_message, 2);
        sViewsWithIds.put(R.id.claim_offer_button, 3);
        sViewsWithIds.put(R.id.cancel_subscription_button, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ClaimOfferDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClaimOfferDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The alphabetical parameter order means slot 4, the cancel button, comes before slot 3,
        // the claim button.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones starting value of the dirty word becomes 0x1 here, so one rebind is
        // pending.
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
        // Returns true for every id while storing nothing, because there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
