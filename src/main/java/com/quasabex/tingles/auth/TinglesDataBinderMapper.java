package com.quasabex.tingles.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;
import androidx.databinding.e_2;
import androidx.databinding.library.baseAdapters.a;

import com.quasabex.common.ui.AppDataBinderMapper;
import com.quasabex.tingles.base.BaseDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegates bindings to the three mappers from a(). Its own layout map is empty.
 */
public class TinglesDataBinderMapper extends c {

  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<c> a() {
    // The list order is the order in which the mappers are returned.
    List<c> result = new ArrayList<>(3);
    result.add(new a());
    result.add(new AppDataBinderMapper());
    result.add(new BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding b(e_2 componentRef, View view, int layoutId) {
    // With layoutIds empty, get yields 0, so neither this check nor the one below throws, and both
    // return null.
    if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding c(e_2 componentRef, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
