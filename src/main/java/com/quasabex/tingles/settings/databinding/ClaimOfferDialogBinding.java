/*
 * Holds the four views of a claim-offer dialog: a title, a message, a claim-offer button and a
 * cancel-subscription button. A binding subclass passes them in and the constructor keeps them as
 * final fields.
 */
package com.quasabex.tingles.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClaimOfferDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelSubscriptionButton;
    @NonNull
    public final Button claimOfferButton;
    @NonNull
    public final TextView dialogMessage;
    @NonNull
    public final TextView dialogTitle;

    /**
     * Views are taken in alphabetical order by name, so both buttons come before the two texts.
     */
    protected ClaimOfferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelSubscriptionButton, Button claimOfferButton, TextView dialogMessage,
            TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSubscriptionButton = cancelSubscriptionButton;
        this.claimOfferButton = claimOfferButton;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }
}
