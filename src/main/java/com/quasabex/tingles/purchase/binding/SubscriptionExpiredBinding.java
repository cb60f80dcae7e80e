/*
 * Abstract binding for the subscription expired screen. It holds the close and resubscribe
 * buttons, the title and the description as public final fields, set once by the constructor.
 */
package com.quasabex.tingles.purchase.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class SubscriptionExpiredBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public final TextView description;

    public final Button resubscribeButton;

    public final TextView title;

    /**
     * Takes six views in alphabetical name order, and the subclass passes its bindings entries in
     * this order.
     */
    protected SubscriptionExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView baloon, ImageView closeButton, TextView description, ImageView moon,
        Button resubscribeButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.description = description;
        this.resubscribeButton = resubscribeButton;
        this.title = title;
    }

}
