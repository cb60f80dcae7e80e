/*
 * Builds the Epoxy send-feedback row, whose one attribute is a click listener kept by
 * SendFeedbackModel. The clickListener setter takes Epoxy's model-aware listener and wraps it, so
 * a click hands the caller this model, its holder, the view and the position. text only sets the
 * id from its argument. The usual order holds: a guarded setter, then addTo storing the hash, then
 * the pre-bind check, the bind listener and the post-bind check.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.common.epoxy.DataBindingEpoxyModel;

/**
 * SendFeedback Model
 */

public class SendFeedbackModel2 extends SendFeedbackModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
    /**
     * equals and hashCode count each of these listeners only by whether it is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<SendFeedbackModel2, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<SendFeedbackModel2, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<SendFeedbackModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SendFeedbackModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Goes through setId so super.id does the work and this override is not called again.
        setId(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SendFeedbackModel2)) return false;
        if (!super.equals(o)) return false;
        SendFeedbackModel2 that = (SendFeedbackModel2) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        // Only the click listener's presence matters, so replacing one non-null listener with
        // another does not change equality.
        if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
        return true;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // With super.hashCode() = 1, no lifecycle listeners and no click listener, the result is
        // 1*31^5 = 28629151.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getClickListener() == null ? 0 : 1);
        return result;
    }

    public SendFeedbackModel2 clickListener(com.airbnb.epoxy.OnModelClickListener<SendFeedbackModel2, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        // Null clears the listener. A non-null one is wrapped in Epoxy's adapter before the parent
        // stores it.
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            // The bound listener is notified before the check, so a change it makes to the click
            // listener is detected.
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SendFeedbackModel2 setId(long id) {
        super.id(id);
        return this;
    }

    public SendFeedbackModel2 text(CharSequence text) {
        // Feeds the text to Epoxy's keyword id instead of storing it; the same text always gives
        // the same id.
        super.id(text);
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int position) {
        // Fails if the click listener's presence or the parent's hashed state changed since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The parent adds first; the stored hash then serves as the baseline for both bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Prints the click listener through its getter, then the parent's string.
        return "SendFeedbackModel_{" +
                "clickListener=" + getClickListener() +
                "}" + super.toString();
    }
}
