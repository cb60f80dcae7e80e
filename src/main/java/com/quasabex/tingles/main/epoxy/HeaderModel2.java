/*
 * Builds the Epoxy header row, whose only value attribute is a title. It implements
 * HeaderModelBuilder, so callers can set its id keys and title through that interface. The
 * interface methods id(keyword, ...) and title return HeaderModel2 and hand off to
 * setKeywordsDirect and setTitleDirect, which do the writes. onMutation guards the title write,
 * addTo stores the hashCode, and both bind hooks check it again.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.common.epoxy.DataBindingEpoxyModel;

public class HeaderModel2 extends HeaderModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HeaderModelBuilder{
    /**
     * equals and hashCode count these only by presence; the bind and unbind hooks below invoke two
     * of them.
     */
    private com.airbnb.epoxy.OnModelBoundListener<HeaderModel2, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<HeaderModel2, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<HeaderModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<HeaderModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public HeaderModel2 id(CharSequence keyword, CharSequence... otherKeywords) {
        // Must go through setKeywordsDirect, which calls super.id; calling this.id would reenter
        // this override.
        setKeywordsDirect(keyword, otherKeywords);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HeaderModel2)) return false;
        if (!super.equals(o)) return false;
        HeaderModel2 that = (HeaderModel2) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        // Title is the one value attribute, so two headers with equal titles and the same listener
        // presence are equal.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return true;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The post-bind check fails if the bound listener or the bind itself changed the title.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public HeaderModel2 setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // With super.hashCode() = 1, no listeners and a null title, the result is 923521*31 =
        // 28629151. A non-null title adds its hash after that last multiplication.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public HeaderModel2 setKeywordsDirect(CharSequence keyword, CharSequence... otherKeywords) {
        // Turns the keywords into the model's numeric id through Epoxy's keyword id method.
        super.id(keyword, otherKeywords);
        return this;
    }

    public HeaderModel2 setTitleDirect(String title) {
        // The guard comes first, so Epoxy can reject a title change made after the model was
        // added, before the field is touched.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public HeaderModel2 title(String title) {
        // Gives HeaderModelBuilder callers the same guarded write as setTitleDirect.
        setTitleDirect(title);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation must follow the parent's add, because it records the hash that
        // handlePreBind compares against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Prints only the title, then the parent's string.
        return "HeaderModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
