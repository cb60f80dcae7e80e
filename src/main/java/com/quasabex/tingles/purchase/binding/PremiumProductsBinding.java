/*
 * Abstract binding for the premium products screen that keeps twelve views as public final fields.
 * These are the buy and close buttons, the title and subtitle, and the left and right containers,
 * prices and selection views, plus best-value and billing text on the left. The Impl subclass
 * casts each view out of its bindings array and passes it to the constructor, which assigns every
 * field once.
 */
package com.quasabex.tingles.purchase.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class PremiumProductsBinding extends ViewDataBinding {

    public final Button buyButton;

    public final ImageView closeButton;

    public final TextView leftButtonBestValue;

    public final TextView leftButtonBilling;

    public final FrameLayout leftButtonContainer;

    public final TextView leftButtonPrice;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast;
     * rightButtonSelection is the same.
     */
    public final View leftButtonSelection;

    public final FrameLayout rightButtonContainer;

    public final TextView rightButtonPrice;

    public final View rightButtonSelection;

    public final TextView subTitle;

    public final TextView title;

    /**
     * Takes nineteen views in alphabetical order of their names, from buyButton to title, and the
     * subclass must pass its bindings entries in that order.
     */
    protected PremiumProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buyButton, ImageView closeButton, LinearLayout leftButton,
        TextView leftButtonBestValue, TextView leftButtonBilling, FrameLayout leftButtonContainer,
        TextView leftButtonPerMonth, TextView leftButtonPrice, View leftButtonSelection,
        TextView leftButtonTitle, ImageView moon, LinearLayout rightButton,
        TextView rightButtonBilling, FrameLayout rightButtonContainer, TextView rightButtonPrice,
        View rightButtonSelection, TextView rightButtonTitle, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.closeButton = closeButton;
        this.leftButtonBestValue = leftButtonBestValue;
        this.leftButtonBilling = leftButtonBilling;
        this.leftButtonContainer = leftButtonContainer;
        this.leftButtonPrice = leftButtonPrice;
        this.leftButtonSelection = leftButtonSelection;
        this.rightButtonContainer = rightButtonContainer;
        this.rightButtonPrice = rightButtonPrice;
        this.rightButtonSelection = rightButtonSelection;
        this.subTitle = subTitle;
        this.title = title;
    }

}
