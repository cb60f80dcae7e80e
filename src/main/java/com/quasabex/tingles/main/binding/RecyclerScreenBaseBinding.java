/*
 * Abstract binding base for a screen with a toolbar, a title, a swipe-to-refresh wrapper and an
 * Epoxy recycler view. It exposes no fields of its own.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quasabex.common.ui.widgets.TinglesSwipeRefreshLayout;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {

    /**
     * ViewDataBinding sizes its field observers from _localFieldCount.
     */
    protected RecyclerScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EpoxyRecyclerView recyclerView
            , TinglesSwipeRefreshLayout swipeRefreshLayout
            , Toolbar toolbar
            , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
