/*
 * Holds the single Button of view_holder_premium_banner as a public final field, which a subclass
 * sets once through the protected constructor after ViewDataBinding's constructor runs.
 */
package com.quasabex.tingles.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_holder_premium_banner, the names its Epoxy model uses. main.binding.TextButtonBinding fills them.
 */
public abstract class ViewHolderPremiumBannerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;

    protected ViewHolderPremiumBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
