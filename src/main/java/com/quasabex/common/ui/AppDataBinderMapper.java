package com.quasabex.common.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.layout.BaseLoadingListBindingImpl;
import com.quasabex.common.ui.layout.BasicToolbarListBindingImpl;
import com.quasabex.common.ui.layout.FragmentCollapsingToolbarListBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts of this module to their data binding implementations.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not own.
     */
    private static final int LAYOUT_BASELOADINGLIST = 1;
    private static final int LAYOUT_FRAGMENTBASICTOOLBARLIST = 2;
    private static final int LAYOUT_FRAGMENTCOLLAPSINGTOOLBARLIST = 3;

    private static final SparseIntArray layoutIds;

    /**
     * Maps each layout resource ID to its internal layout constant.
     */
    static {
        // Capacity 3 holds one entry per layout this module binds.
        layoutIds = new SparseIntArray(3);
        layoutIds.put(R.layout.base_loading_list, LAYOUT_BASELOADINGLIST);
        layoutIds.put(R.layout.fragment_basic_toolbar_list, LAYOUT_FRAGMENTBASICTOOLBARLIST);
        layoutIds.put(R.layout.fragment_collapsing_toolbar_list, LAYOUT_FRAGMENTCOLLAPSINGTOOLBARLIST);
    }

    /**
     * Collects the mappers of the modules this one depends on.
     * @return List of dependent data binder mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependent mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quasabex.tingles.base.TinglesDataBinderMapper());
        return result;
    }

    /**
     * Creates the binding for a view inflated from a known layout.
     * @param component current binding component.
     * @param view view being bound.
     * @param layoutId layout resource ID the view was inflated from.
     * @return ViewDataBinding for the view, or null for an unknown layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in layoutIds yields 0 here and falls through to null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // The tag names the inflated layout variant, so a view without one cannot be matched
            // and is rejected.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case LAYOUT_BASELOADINGLIST: {
                    // Only the _0 variant is accepted; any other tag throws instead of binding
                    // views that may not match.
                    if ("layout/base_loading_list_0".equals(tag)) {
                        return new BaseLoadingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_loading_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBASICTOOLBARLIST: {
                    if ("layout/fragment_basic_toolbar_list_0".equals(tag)) {
                        return new BasicToolbarListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basic_toolbar_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOLLAPSINGTOOLBARLIST: {
                    if ("layout/fragment_collapsing_toolbar_list_0".equals(tag)) {
                        return new FragmentCollapsingToolbarListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collapsing_toolbar_list is invalid. Received: " + tag);
                }
            }
        }
        // Unknown layout ids return null rather than throwing, leaving them to the mappers from
        // collectDependencies.
        return null;
    }

    /**
     * For views with several roots nothing is bound here: it only rejects an untagged first view
     * of a known layout and always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/base_loading_list_0".equals(tag)) return R.layout.base_loading_list;
        if ("layout/fragment_basic_toolbar_list_0".equals(tag)) return R.layout.fragment_basic_toolbar_list;
        if ("layout/fragment_collapsing_toolbar_list_0".equals(tag)) return R.layout.fragment_collapsing_toolbar_list;
        return 0;
    }

    // These layouts declare no variables, so only BR._all (0) has a name.
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
