package com.quasabex.common.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Epoxy model whose view is inflated through data binding; the binding is kept as a tag on the root view.
 */
public abstract class DataBindingEpoxyModel extends EpoxyModelWithHolder<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Final: subclasses cannot swap the holder, which reads the tag that buildView sets.
   */
  @Override
  protected final DataBindingHolder createNewHolder() {
    return new DataBindingHolder();
  }

  public static class DataBindingHolder extends EpoxyHolder {
    private ViewDataBinding binding;

    @Override
    protected void bindView(View itemView) {
      binding = (ViewDataBinding) itemView.getTag(R.id.view_tag_epoxy_binding);
    }

    public ViewDataBinding getBinding() {
      return binding;
    }
  }

  @Override
  protected View buildView(ViewGroup parent) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getViewType(), parent, false);
    View view = binding.getRoot();
    // The tag key must match the one the holder's bindView() reads, or getBinding returns null.
    view.setTag(R.id.view_tag_epoxy_binding, binding);
    return view;
  }
}
