package com.quasabex.common.epoxy.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the layout holding the `try_again` button.
 */
public abstract class AbstractTryAgainBinding extends ViewDataBinding {
    /**
     * Button with the `try_again` id.
     */
    public final Button tryAgainButton;

    /**
     * @param tryAgainButton button with the `try_again` id.
     */
    protected AbstractTryAgainBinding(Object bindingComponent,
                                                          View root,
                                                          int localFieldCount,
                                                          Button tryAgainButton) {
        super(bindingComponent, root, localFieldCount);
        // Final and set once; TryAgainBindingImpl passes the button it mapped to slot 1 of its
        // bindings array.
        this.tryAgainButton = tryAgainButton;
    }
}
