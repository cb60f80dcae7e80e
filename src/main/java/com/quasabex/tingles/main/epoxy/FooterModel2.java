/*
 * Builds the Epoxy footer row, which carries a footer title, a more-link URL, a tracking title and
 * a more title. footerTitle and moreUrl are written straight into inherited fields, while
 * trackingTitle and moreTitle go through the parent's setters and are read back through its
 * getters. Each setter calls onMutation first, addTo stores the hashCode, and the pre-bind and
 * post-bind hooks compare against it. Together, the four strings and the presence of the four
 * listeners form the model's identity for these change checks.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.common.epoxy.DataBindingEpoxyModel;

public class FooterModel2 extends FooterModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
    /**
     * equals and hashCode count each of these four optional lifecycle listeners only by whether it
     * is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<FooterModel2, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<FooterModel2, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<FooterModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<FooterModel2, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Delegates to setId, which calls super.id; calling id here would loop back into this
        // override.
        setId(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FooterModel2)) return false;
        if (!super.equals(o)) return false;
        FooterModel2 that = (FooterModel2) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        // Each string is compared with equals, and a null matches only another null.
        if (footerTitle != null ? !footerTitle.equals(that.footerTitle) : that.footerTitle != null)
            return false;
        if (moreUrl != null ? !moreUrl.equals(that.moreUrl) : that.moreUrl != null) return false;
        if (getTrackingTitle() != null ? !getTrackingTitle().equals(that.getTrackingTitle()) : that.getTrackingTitle() != null)
            return false;
        if (getMoreTitle() != null ? !getMoreTitle().equals(that.getMoreTitle()) : that.getMoreTitle() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super.hashCode() = 2 and no listeners, the four listener steps give 2*923521 =
        // 1847042. The strings are then folded in with the same 31-times pattern, and a null
        // string adds 0.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (footerTitle != null ? footerTitle.hashCode() : 0);
        result = 31 * result + (moreUrl != null ? moreUrl.hashCode() : 0);
        result = 31 * result + (getTrackingTitle() != null ? getTrackingTitle().hashCode() : 0);
        result = 31 * result + (getMoreTitle() != null ? getMoreTitle().hashCode() : 0);
        return result;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public FooterModel2 footerTitle(String footerTitle) {
        // The guard runs before the assignment, so a rejected change leaves footerTitle as it was.
        onMutation();
        this.footerTitle = footerTitle;
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Notifies the bound listener first, then checks that neither the listener nor the bind
        // changed a hashed attribute.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public FooterModel2 setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the id from the keywords and returns this typed as FooterModel2 so calls can be
     * chained.
     */
    public FooterModel2 id(CharSequence keyword, CharSequence... otherKeywords) {
        super.id(keyword, otherKeywords);
        return this;
    }

    public FooterModel2 trackingTitle(String trackingTitle) {
        onMutation();
        // The value set here is read back by getTrackingTitle(), which toString shows as
        // trackingTitle.
        super.setTrackingTitle(trackingTitle);
        return this;
    }

    public FooterModel2 moreUrl(String moreUrl) {
        onMutation();
        this.moreUrl = moreUrl;
        return this;
    }

    public FooterModel2 moreTitle(String moreTitle) {
        onMutation();
        // The parent stores the value, and getMoreTitle reads it back for equals, hashCode and
        // toString.
        super.setMoreTitle(moreTitle);
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int position) {
        // Throws with this message if the hashCode differs from the one stored in addTo, for
        // example when an inherited field is written directly without onMutation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The parent adds the model before the hash baseline is stored.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Lists the four attributes, reading the two parent-held titles through getters, then
        // appends the parent's string.
        return "FooterModel_{" +
                "footerTitle=" + footerTitle +
                ", moreUrl=" + moreUrl +
                ", trackingTitle=" + getTrackingTitle() +
                ", moreTitle=" + getMoreTitle() +
                "}" + super.toString();
    }
}
