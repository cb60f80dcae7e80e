/*
 * Connects Android data binding to the generated binding for R.layout.toast. The static lookup
 * turns a resource id into a local constant. getDataBinder checks the root view's tag against that
 * constant before building a ToastBindingImpl, and getLayoutId maps a tag string back to the
 * resource id. collectDependencies adds the base adapters mapper, so layouts that this mapper does
 * not know are looked up there.
 */
package com.quasabex.tingles.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.base.toast.ToastBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class TinglesDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_TOAST = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast, LAYOUT_TOAST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout id other than R.layout.toast
    // skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is an error rather than a miss, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOAST: {
          // The tag must match exactly. A root tagged "layout/toast_1" throws below; it does not
          // fall through to null.
          if("layout/toast_0".equals(tag)) {
            return new ToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is registered with several root views, so the switch has no cases. Even for
      // R.layout.toast this returns null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library also asks this mapper whenever a layout id is not found in
    // TinglesDataBinderMapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // The layout a root tag names, for DataBindingUtil.bind(view). No layout here has variables.
  @Override
  public int getLayoutId(String tag) {
    if ("layout/toast_0".equals(tag)) return R.layout.toast;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
