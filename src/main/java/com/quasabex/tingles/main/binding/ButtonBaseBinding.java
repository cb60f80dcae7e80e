/*
 * Abstract binding base that keeps one final Button reference, set by a subclass constructor from
 * its mapped views, for callers to reach directly.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
