/*
 * Connects the artist preview layout to its binding class for the data binding library, and lists
 * the other mappers this one depends on. getDataBinder first maps the layout id through layoutIds,
 * then checks the root view's tag before building ArtistPreviewBindingImpl. getLayoutId performs
 * the reverse lookup, from a tag back to a layout.
 */
package com.quasabex.tingles.preview.artist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.quasabex.common.ui.AppDataBinderMapper;
import com.quasabex.tingles.base.TinglesDataBinderMapper;
import com.quasabex.tingles.preview.artist.binding.ArtistPreviewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** The data binding mapper for the artist preview activity. */
public class ArtistPreviewDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 therefore
   * means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYARTISTPREVIEW = 1;
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_artist_preview, LAYOUT_ACTIVITYARTISTPREVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new TinglesDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId maps to 0, which skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYARTISTPREVIEW: {
          // The tag must match exactly. Any other tag throws an exception that includes the
          // received value.
          if ("layout/activity_artist_preview_0".equals(tag)) {
            return new ArtistPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_artist_preview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before anything is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only throws when the first view has no tag. It otherwise returns
    // null, because no layout here is bound from several root views.
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // The layout a root tag names, for DataBindingUtil.bind(view). No layout here has variables.
  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_artist_preview_0".equals(tag)) return R.layout.activity_artist_preview;
    // An unrecognised tag returns 0, the same value layoutIds uses to mean a layout is not handled
    // here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
