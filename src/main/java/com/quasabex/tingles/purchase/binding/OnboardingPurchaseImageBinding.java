/*
 * Abstract binding for the onboarding purchase screen. It holds the buy and close buttons, the
 * price description, the title and the value points container as public final fields, which the
 * Impl subclass fills once through the constructor.
 */
package com.quasabex.tingles.purchase.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class OnboardingPurchaseImageBinding extends ViewDataBinding {

    public final Button buyButton;

    public final ImageView closeButton;

    public final TextView priceDescription;

    public final TextView title;

    public final LinearLayout valuePointsContainer;

    /**
     * Parameters run in alphabetical order of the view names, and the subclass passes its bindings
     * entries in exactly this order.
     */
    protected OnboardingPurchaseImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buyButton, ImageView closeButton, ImageView image,
        TextView priceDescription, TextView title, LinearLayout valuePointsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.closeButton = closeButton;
        this.priceDescription = priceDescription;
        this.title = title;
        this.valuePointsContainer = valuePointsContainer;
    }

}
