package com.quasabex.common.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t;

/**
 * Epoxy model whose view is inflated through data binding; the binding is kept as a tag on the root view.
 */
public abstract class DataBindingEpoxyModel extends t<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Final: subclasses cannot swap the holder, which reads the tag that y sets.
   */
  @Override
  protected final DataBindingHolder Y() {
    return new DataBindingHolder();
  }

  public static class DataBindingHolder extends q {
    private ViewDataBinding binding;

    @Override
    protected void a(View itemView) {
      binding = (ViewDataBinding) itemView.getTag(R.id.view_tag_epoxy_binding);
    }

    public ViewDataBinding getBinding() {
      return binding;
    }
  }

  @Override
  protected View y(ViewGroup parent) {
    ViewDataBinding binding = androidx.databinding.f_2.e(LayoutInflater.from(parent.getContext()), D(), parent, false);
    View view = binding.n();
    // The tag key must match the one the holder's a() reads, or getBinding returns null.
    view.setTag(R.id.view_tag_epoxy_binding, binding);
    return view;
  }
}
