/*
 * Holds the views of the subscription management screen. These are a toolbar and its title, a
 * container with subscription type and description texts, a divider, three action texts for
 * resubscribing, cancelling and starting a subscription, and a loading container. A binding
 * subclass passes them in and the constructor keeps them as final fields.
 */
package com.quasabex.tingles.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionManagementBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelAction;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView resubscribeAction;
    @NonNull
    public final TextView startSubscriptionAction;
    @NonNull
    public final LinearLayout subscriptionManagementContainer;
    @NonNull
    public final TextView subscriptionType;
    @NonNull
    public final TextView subscriptionTypeDescription;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Parameters are in alphabetical order by name, not layout order, so cancelAction comes first
     * and toolbarTitle last.
     */
    protected SubscriptionManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelAction, View divider, FrameLayout loadingContainer,
            TextView resubscribeAction, TextView startSubscriptionAction,
            LinearLayout subscriptionManagementContainer, TextView subscriptionType,
            TextView subscriptionTypeDescription, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAction = cancelAction;
        this.divider = divider;
        this.loadingContainer = loadingContainer;
        this.resubscribeAction = resubscribeAction;
        this.startSubscriptionAction = startSubscriptionAction;
        this.subscriptionManagementContainer = subscriptionManagementContainer;
        this.subscriptionType = subscriptionType;
        this.subscriptionTypeDescription = subscriptionTypeDescription;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
