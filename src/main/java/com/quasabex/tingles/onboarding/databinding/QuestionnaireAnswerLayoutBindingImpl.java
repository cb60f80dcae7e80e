/*
 * Concrete binding for a single answer row whose root is a FrameLayout. The constructor maps four
 * slots, the root plus three ids, casts them into the parent's fields and marks itself dirty. With
 * no variables, each pass only clears the flag.
 */
package com.quasabex.tingles.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.onboarding.R;

public class QuestionnaireAnswerLayoutBindingImpl extends QuestionnaireAnswerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three ids take slots 1 to 3, matching the 4 passed to mapBindings below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_selection, 1);
        sViewsWithIds.put(R.id.answer_icon, 2);
        sViewsWithIds.put(R.id.answer_text, 3);
    }
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public QuestionnaireAnswerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionnaireAnswerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is button_selection, passed as the third argument because the parent takes icon,
        // text, then selection.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // A root that is not a FrameLayout fails this cast.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Any invalidation sets the flag to 1 and asks for a rebind; the pass itself then
            // resets it to 0.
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
