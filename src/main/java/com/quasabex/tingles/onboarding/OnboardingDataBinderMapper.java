/*
 * Resolves which data binding class to create for a view inflated from one of the three onboarding
 * layouts. A static table turns a layout resource id into a small local number. getDataBinder then
 * checks the root view's tag to pick the class for that layout variant. Layouts missing from the
 * table yield null, so the mappers listed by collectDependencies can handle them.
 */
package com.quasabex.tingles.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.quasabex.tingles.onboarding.databinding.ActivityQuestionnaireBindingImpl;
import com.quasabex.tingles.onboarding.databinding.ActivityWelcomeBindingImpl;
import com.quasabex.tingles.onboarding.databinding.ActivityWelcomeSw600dpBindingImpl;
import com.quasabex.tingles.onboarding.databinding.QuestionnaireAnswerLayoutBindingImpl;

public class OnboardingDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for keys absent from this table, which is why lookups test for a
   * value above 0.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(3);

  static {
    layoutIdLookup.put(R.layout.activity_questionnaire, 1);
    layoutIdLookup.put(R.layout.activity_welcome, 2);
    layoutIdLookup.put(R.layout.questionnaire_answer_layout, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quasabex.common.ui.AppDataBinderMapper());
    result.add(new com.quasabex.tingles.base.TinglesDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this case throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(bindingComponent, view);
          }
          // A known layout with an unexpected tag is an error, not a fall-through to null.
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  2: {
          // activity_welcome has a default and a sw600dp variant, and the tag decides the class.
          // For example, R.layout.activity_welcome maps to 2, and the tag
          // layout-sw600dp/activity_welcome_0 yields ActivityWelcomeSw600dpBindingImpl.
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          if("layout-sw600dp/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeSw600dpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/questionnaire_answer_layout_0".equals(tag)) {
            return new QuestionnaireAnswerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for questionnaire_answer_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view overload, but checks only the first view's
    // tag; every path returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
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
    if ("layout/activity_questionnaire_0".equals(tag)) return R.layout.activity_questionnaire;
    if ("layout/activity_welcome_0".equals(tag)) return R.layout.activity_welcome;
    if ("layout-sw600dp/activity_welcome_0".equals(tag)) return R.layout.activity_welcome;
    if ("layout/questionnaire_answer_layout_0".equals(tag)) return R.layout.questionnaire_answer_layout;
    // Any tag not listed gives 0, meaning no layout of this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every localId yields null.
    return null;
  }
}
