package com.quasabex.common.epoxy.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a layout without bound views.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    /**
     * Base for layouts with no views of their own to expose; FrameLayoutBindingImpl passes 0 local
     * fields.
     */
    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
