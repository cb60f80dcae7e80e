package com.quasabex.common.epoxy;

import android.view.View;

import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

public class ErrorPlaceholderModel extends BaseErrorPlaceholder implements v<h_2.a> {
    private j0<ErrorPlaceholderModel, h_2.a> boundListener;
    private n0<ErrorPlaceholderModel, h_2.a> unboundListener;
    private p0<ErrorPlaceholderModel, h_2.a> visibilityStateListener;
    private o0<ErrorPlaceholderModel, h_2.a> visibilityListener;

    @Override
    public s G(long id) {
        // Delegates to withId so a call through the base method still returns this model type.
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
        // Listeners are compared by presence only, so replacing one listener with another keeps
        // the models equal.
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
        // The try-again listener is compared the same way: only whether it is set counts.
        return (getTryAgainClickListener() == null) == (errorPlaceholderModel.getTryAgainClickListener() == null);
    }

    @Override
    public void T(h_2.a holder) {
        // The base unbind runs before the unbound listener fires.
        super.T(holder);
        n0<ErrorPlaceholderModel, h_2.a> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // Must agree with equals: each listener adds only 0 or 1, never its own hash.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (getTryAgainClickListener() != null ? 1 : 0);
    }

    @Override
    public void e(h_2.a holder, int position) {
        j0<ErrorPlaceholderModel, h_2.a> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        // The check runs after the bound listener, so a listener that changes the model during
        // bind is reported here.
        U("The model was changed during the bind call.", position);
    }

    @Override
    public void p(u viewHolder, h_2.a holder, int position) {
        U("The model was changed between being added to the controller and being bound.", position);
    }

    public ErrorPlaceholderModel withId(long id) {
        super.G(id);
        return this;
    }

    public ErrorPlaceholderModel withMessage(CharSequence charSequence) {
        super.H(charSequence);
        return this;
    }

    public ErrorPlaceholderModel withTryAgainClickListener(View.OnClickListener onClickListener) {
        // N() runs before the listener is stored, as in every other setter of these models.
        N();
        super.setTryAgainClickListener(onClickListener);
        return this;
    }

    @Override
    public void t(n_2 controller) {
        super.t(controller);
        u(controller);
    }

    @Override
    public String toString() {
        return "ErrorPlaceholderModel_{tryAgainClickListener=" + getTryAgainClickListener() + "}" + super.toString();
    }
}
