/*
 * Abstract binding for the promo code redeem screen that keeps ten views as public final fields.
 * These are the input and purchase layouts with their text, input field and buttons, plus
 * rootFrame, the layout's root. The Impl subclass passes in the views, and the constructor assigns
 * each field once.
 */
package com.quasabex.tingles.purchase.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class PromoCodeRedeemBinding extends ViewDataBinding {

    public final TextView billingInfo;

    public final Button buyButton;

    public final ImageView closeButton;

    public final Button nextButton;

    public final EditText promoCodeInput;

    public final ConstraintLayout promoCodeInputLayout;

    public final TextView promotionMessage;

    public final TextView promotionTitle;

    public final ConstraintLayout purchaseLayout;

    /**
     * The subclass passes bindings[0] here, so this field is the root view itself.
     */
    public final FrameLayout rootFrame;

    /**
     * Takes twelve views in alphabetical order of their names, and the subclass must match this
     * order when passing its bindings entries.
     */
    protected PromoCodeRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView billingInfo, Button buyButton, ImageView closeButton, ImageView moon,
        Button nextButton, EditText promoCodeInput, ConstraintLayout promoCodeInputLayout,
        ImageView promoIcon, TextView promotionMessage, TextView promotionTitle,
        ConstraintLayout purchaseLayout, FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingInfo = billingInfo;
        this.buyButton = buyButton;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.promoCodeInput = promoCodeInput;
        this.promoCodeInputLayout = promoCodeInputLayout;
        this.promotionMessage = promotionMessage;
        this.promotionTitle = promotionTitle;
        this.purchaseLayout = purchaseLayout;
        this.rootFrame = rootFrame;
    }

}
