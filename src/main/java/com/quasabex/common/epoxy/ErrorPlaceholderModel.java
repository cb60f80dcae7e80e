/*
 * Epoxy model for an error placeholder built on BaseErrorPlaceholder. It adds optional bound,
 * unbound and visibility listeners and a try-again click listener. Equality and hashing look only
 * at whether each listener is present: swapping one non-null listener for another is not a model
 * change, but adding or removing one is. The bind hooks check that the model was not changed after
 * it was added to a controller, and addTo adds it through addWithDebugValidation.
 */
package com.quasabex.common.epoxy;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ErrorPlaceholderModel extends BaseErrorPlaceholder implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    private OnModelBoundListener<ErrorPlaceholderModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ErrorPlaceholderModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<ErrorPlaceholderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<ErrorPlaceholderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
        withId(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorPlaceholderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ErrorPlaceholderModel errorPlaceholderModel = (ErrorPlaceholderModel) obj;
        // Listeners are compared by presence, not identity. For example, two models with different
        // non-null try-again listeners still count as equal.
        if ((this.boundListener == null) != (errorPlaceholderModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (errorPlaceholderModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (errorPlaceholderModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (errorPlaceholderModel.visibilityListener == null)) {
            return false;
        }
        return (getTryAgainClickListener() == null) == (errorPlaceholderModel.getTryAgainClickListener() == null);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ErrorPlaceholderModel, DataBindingEpoxyModel.DataBindingHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if present. With only the click listener set, the
        // result is super.hashCode() * 31^5 + 1.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (getTryAgainClickListener() != null ? 1 : 0);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The validation runs after the bound listener, so any change the listener makes to the
        // model is covered by the check.
        OnModelBoundListener<ErrorPlaceholderModel, DataBindingEpoxyModel.DataBindingHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Checked before binding, to catch a change made after the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ErrorPlaceholderModel withId(long id) {
        // Calls super.id so that id(long), which delegates here, does not call back into itself.
        super.id(id);
        return this;
    }

    @Override
    public ErrorPlaceholderModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public ErrorPlaceholderModel tryAgainClickListener(View.OnClickListener onClickListener) {
        // onMutation() runs before the listener is stored, as in every other setter of these models.
        onMutation();
        super.setTryAgainClickListener(onClickListener);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Only the click listener is printed; the superclass supplies the rest.
        return "ErrorPlaceholderModel_{tryAgainClickListener=" + getTryAgainClickListener() + "}" + super.toString();
    }
}
