/*
 * Concrete binding for the sw600dp variant of activity_welcome, chosen when the root tag carries
 * the layout-sw600dp prefix. It fills the same ActivityWelcomeBinding as the default class, but
 * from a different slot table. It then attaches itself to the root and schedules a pass that only
 * clears dirtyFlags.
 */
package com.quasabex.tingles.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.onboarding.R;

public class ActivityWelcomeSw600dpBindingImpl extends ActivityWelcomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The order differs from the default variant: title is slot 2, sub_title is 3, the guidelines
     * are 4 and 5, and onboarding_image is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.guideline_x, 4);
        sViewsWithIds.put(R.id.guideline_y, 5);
        sViewsWithIds.put(R.id.onboarding_image, 6);
        sViewsWithIds.put(R.id.continue_button, 7);
    }
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ActivityWelcomeSw600dpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeSw600dpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's order (button, guidelines, moon, image, subtitle,
        // title) using this table's slots; for example, title comes from slot 2.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Held under the lock so a pass on one thread and hasPendingBindings on another see a
        // consistent flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a pass is still due.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
