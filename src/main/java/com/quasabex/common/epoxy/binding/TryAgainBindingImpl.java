package com.quasabex.common.epoxy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.epoxy.R;

/**
 * Binding implementation for the layout holding the `try_again` button.
 */
public class TryAgainBindingImpl extends AbstractTryAgainBinding {
    /**
     * Root linear layout holding the `try_again` button.
     */
    private final LinearLayout containerView;

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot 0 of the bindings array is the root, so the try_again button takes slot 1 and the
        // array needs size 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.try_again, 1);
    }

    /**
     * Starts at -1 so every bit reads dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent binding component used for the bindings.
     * @param root root view of the layout.
     */
    public TryAgainBindingImpl(DataBindingComponent bindingComponent,
                                             View root) {
        // Array size 2 covers the root plus the try_again button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent binding component used for the bindings.
     * @param root root view of the layout.
     * @param bindings views mapped from the layout.
     */
    private TryAgainBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Local field count is 0 because nothing observable is bound; bindings[1] is the slot
        // given to try_again above.
        super(bindingComponent, root, 0, (Button) bindings[1]);

        containerView = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read before setRootTag ties this binding to the
        // root view.
        containerView.setTag(null);

        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no variables to bind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * @return whether bindings are still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Marks this binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so executeBindings finds the binding
        // dirty.
        requestRebind();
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
