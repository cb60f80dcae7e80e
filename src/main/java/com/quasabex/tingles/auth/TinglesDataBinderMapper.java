/*
 * Data binding mapper for this module: it owns no layouts of its own and leaves every real lookup
 * to the base-adapter, common UI and base-module mappers returned by collectDependencies.
 */
package com.quasabex.tingles.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.quasabex.common.ui.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegates bindings to the three mappers from collectDependencies(). Its own layout map is empty.
 */
public class TinglesDataBinderMapper extends DataBinderMapper {

  /**
   * Created empty, so get returns its default of 0 for any layout id and neither getDataBinder
   * overload ever throws.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    List<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new com.quasabex.tingles.base.TinglesDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentRef, View view, int layoutId) {
    if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentRef, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // No layout of its own, so no tag names one.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, because this mapper defines no binding ids.
    return null;
  }
}
