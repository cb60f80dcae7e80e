/*
 * Data binding mapper for two placeholder layouts, one for errors and one for loading. layoutIds
 * turns a layout id into a small binding id. The root view's tag must then name the same layout
 * before the matching binding class is created, and getLayoutId maps those tags back to layout
 * ids. Layouts it does not know give null or 0, and collectDependencies names two further mappers.
 */
package com.quasabex.common.epoxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.epoxy.binding.FrameLayoutBindingImpl;
import com.quasabex.common.epoxy.binding.TryAgainBindingImpl;
import com.quasabex.tingles.base.TinglesDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class ViewBindingMapper extends DataBinderMapper {
    // Maps layout resource ids to the binding ids handled below.
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        // Binding ids start at 1 because SparseIntArray.get returns 0 for an unknown layout, which
        // getDataBinder treats as not handled here.
        sparseIntArray.put(R.layout.view_holder_error_placeholder, 1);
        sparseIntArray.put(R.layout.view_holder_loading_placeholder, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new TinglesDataBinderMapper());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layouts give 0 and fall through to return null.
        int bindingId = layoutIds.get(layoutId);
        if (bindingId > 0) {
            // A known layout with a wrong tag throws instead of returning null. For example,
            // layout view_holder_error_placeholder with tag
            // "layout/view_holder_error_placeholder_0" yields TryAgainBindingImpl.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (bindingId == 1) {
                if ("layout/view_holder_error_placeholder_0".equals(tag)) {
                    return new TryAgainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_error_placeholder is invalid. Received: " + tag);
            } else if (bindingId == 2) {
                if ("layout/view_holder_loading_placeholder_0".equals(tag)) {
                    return new FrameLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_loading_placeholder is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form never creates a binding. For a known layout it only requires that
        // the first view has a tag; otherwise it returns null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/view_holder_error_placeholder_0".equals(tag)) return R.layout.view_holder_error_placeholder;
        if ("layout/view_holder_loading_placeholder_0".equals(tag)) return R.layout.view_holder_loading_placeholder;
        // 0 means the tag names no layout handled here, the same value layoutIds gives for a miss.
        return 0;
    }

    // These layouts declare no variables, so only BR._all (0) has a name.
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
