/*
 * Abstract binding base keeping one final TextView, assigned once in the constructor by a subclass
 * that maps it from the inflated layout.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected TextViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
