/*
 * Holds the four views of a subscription-cancel dialog: a title, a message, a cancel-subscription
 * button and a nevermind button. A binding subclass passes them in and the constructor keeps them
 * as final fields.
 */
package com.quasabex.tingles.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CancelSubscriptionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelSubscriptionButton;
    @NonNull
    public final TextView dialogMessage;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final Button nevermindButton;

    /**
     * Views are taken in alphabetical order by name, not in layout order.
     */
    protected CancelSubscriptionDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button cancelSubscriptionButton, TextView dialogMessage,
            TextView dialogTitle, Button nevermindButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSubscriptionButton = cancelSubscriptionButton;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.nevermindButton = nevermindButton;
    }
}
