/*
 * Resolves data-binding objects for six layouts of this settings module. A layout resource id is
 * first turned into a local index through a static table. That index picks a switch branch, where
 * the root view's tag must match the expected "layout/<name>_0" string before the matching binding
 * class is built. getLayoutId maps a tag back to its resource id, and collectDependencies names
 * the mappers of other libraries. Unknown ids give null or 0, while a known layout whose tag is
 * missing or wrong throws.
 */
package com.quasabex.tingles.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.settings.databinding.AccountLayoutBindingImpl;
import com.quasabex.tingles.settings.databinding.ActionNeededCellBindingImpl;
import com.quasabex.tingles.settings.databinding.CancelSubscriptionDialogBindingImpl;
import com.quasabex.tingles.settings.databinding.ClaimOfferDialogBindingImpl;
import com.quasabex.tingles.settings.databinding.SingleTextBindingImpl;
import com.quasabex.tingles.settings.databinding.SubscriptionManagementBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class SettingsDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and the
   * checks below read 0 as a layout that is not in this table.
   */
  final static int LAYOUT_ACTIVITYSETTINGS = 1;

  final static int LAYOUT_ACTIVITYSUBSCRIPTION = 2;

  final static int LAYOUT_DIALOGCANCELCONFIRMATION = 3;

  final static int LAYOUT_DIALOGCANCELPROMOTION = 4;

  final static int LAYOUT_VIEWHOLDERSETTINGSAPPVERSIONCELL = 5;

  final static int LAYOUT_VIEWHOLDERSETTINGSCELL = 6;

  // Maps layout resource ids of this module to the local layout indices above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_confirmation, LAYOUT_DIALOGCANCELCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_promotion, LAYOUT_DIALOGCANCELPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_settings_app_version_cell, LAYOUT_VIEWHOLDERSETTINGSAPPVERSIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_settings_cell, LAYOUT_VIEWHOLDERSETTINGSCELL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, so layouts outside this module can still be
    // resolved through one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quasabex.common.epoxy.ViewBindingMapper());
    result.add(new com.quasabex.common.ui.AppDataBinderMapper());
    result.add(new com.quasabex.tingles.base.TinglesDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0. For example, R.layout.dialog_cancel_promotion
    // maps to 4, while an unrelated id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here is identified by its root tag, so an untagged view cannot be matched and
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch accepts only the tag ending in _0 and throws IllegalArgumentException for any
      // other. For example, index 4 with tag "layout/dialog_cancel_promotion_0" builds a
      // ClaimOfferDialogBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new AccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new SubscriptionManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELCONFIRMATION: {
          if ("layout/dialog_cancel_confirmation_0".equals(tag)) {
            return new CancelSubscriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELPROMOTION: {
          if ("layout/dialog_cancel_promotion_0".equals(tag)) {
            return new ClaimOfferDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSETTINGSAPPVERSIONCELL: {
          if ("layout/view_holder_settings_app_version_cell_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_settings_app_version_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSETTINGSCELL: {
          if ("layout/view_holder_settings_cell_0".equals(tag)) {
            return new ActionNeededCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_settings_cell is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, signalling that this mapper has no binding for
    // them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module the first root view must carry a tag, or the method throws; with
    // a tag present it still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // The layout a root tag names, for DataBindingUtil.bind(view). No layout here has variables.
  @Override
  public int getLayoutId(String tag) {
    // Tags are compared with equals on the literal, so a null tag matches nothing and ends at 0.
    if ("layout/activity_settings_0".equals(tag)) return R.layout.activity_settings;
    if ("layout/activity_subscription_0".equals(tag)) return R.layout.activity_subscription;
    if ("layout/dialog_cancel_confirmation_0".equals(tag)) return R.layout.dialog_cancel_confirmation;
    if ("layout/dialog_cancel_promotion_0".equals(tag)) return R.layout.dialog_cancel_promotion;
    if ("layout/view_holder_settings_app_version_cell_0".equals(tag)) return R.layout.view_holder_settings_app_version_cell;
    if ("layout/view_holder_settings_cell_0".equals(tag)) return R.layout.view_holder_settings_cell;
    // 0 is never a valid resource id, so it tells the caller that the tag names no layout of this
    // module.
    return 0;
  }

  /**
   * This mapper names no BR ids: the result is null for every id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
