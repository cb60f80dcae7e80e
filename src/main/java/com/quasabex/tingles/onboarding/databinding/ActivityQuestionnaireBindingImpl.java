/*
 * Concrete binding for the questionnaire layout, which holds views but has no binding variables.
 * Construction maps the inflated hierarchy into an eight-slot array, casts each slot into the
 * parent's fields, attaches itself to the root and schedules a first pass. dirtyFlags is the only
 * state: invalidateAll sets it and executeBindings clears it, with no views updated in between.
 */
package com.quasabex.tingles.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.onboarding.R;

public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so seven ids plus
     * the root fill the 8 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stars, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.questions_container, 5);
        sViewsWithIds.put(R.id.multiple_choices_hint, 6);
        sViewsWithIds.put(R.id.continue_button, 7);
    }
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ActivityQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow sViewsWithIds: slot 2 is close_button, slot 7 is continue_button, slot 1 is
        // stars, and so on.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that getDataBinder matched; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables, so executing only marks the bindings clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
