/*
 * Exposes typed references to the search screen's back button, search view and the binding of an
 * included loading list, with static factories that inflate R.layout.fragment_search. inflate uses
 * the default binding component and delegates to inflateWithComponent, which builds the binding
 * through ViewDataBinding.inflateInternal and casts it to this abstract type.
 */
package com.quasabex.tingles.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.layout.BaseLoadingListBinding;
import com.quasabex.tingles.main.R;

public abstract class SearchFragmentBaseBinding extends ViewDataBinding {
    /**
     * Binding of the included layout, not a view; SearchFragmentBinding takes it from slot 1 of
     * its array.
     */
    @NonNull
    public final BaseLoadingListBinding baseList;
    @NonNull
    public final ImageButton searchBack;
    @NonNull
    public final SearchView searchView;

    /**
     * Subclasses must pass the parts in this parameter order.
     */
    protected SearchFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseLoadingListBinding baseList
        , ImageButton searchBack
        , View searchBackground
        , FrameLayout searchToolbar
        , SearchView searchView
        , FrameLayout searchbackContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseList = baseList;
        // Registers the included binding as a child. This must follow the baseList assignment.
        setContainedBinding(this.baseList);
        this.searchBack = searchBack;
        this.searchView = searchView;
    }

    @NonNull
    public static SearchFragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchFragmentBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for fragment_search does not
        // extend this class.
        return (SearchFragmentBaseBinding)ViewDataBinding.<SearchFragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
}
