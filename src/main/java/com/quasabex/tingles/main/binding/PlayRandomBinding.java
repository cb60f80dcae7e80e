/*
 * Binds the play-random header: its LinearLayout root and three id'd views are mapped into a
 * four-slot array and passed to ContentBinding. It reads no variables and observes no fields, so
 * the dirty flag is its only state. invalidateAll sets the flag and executeBindings clears it.
 */
package com.quasabex.tingles.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class PlayRandomBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The root sits at slot 0, so the text, the button and its label use slots 1 to 3.
        viewsWithIds.put(R.id.text, 1);
        viewsWithIds.put(R.id.play_random_button, 2);
        viewsWithIds.put(R.id.play_random_button_text, 3);
    }

    // Dirty flag
    private long dirtyFlags = -1;

    public PlayRandomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PlayRandomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) is passed first, then slot 2 (the play_random_button layout), slot 3
        // (its text) and slot 1 (the text view), in this argument order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // headerLayout comes from ContentBinding. Its tag is cleared before the binding is
        // attached to root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset all dirty flags
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check if any dirty flags are enabled
            return this.dirtyFlags != 0;
        }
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
