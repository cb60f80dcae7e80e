/*
 * Exposes the main activity's views: a MotionLayout root, bottom navigation, the navigation host
 * container, a subscription banner with countdown text and dismiss button, a top inset guideline
 * and a trial countdown container. The constructor receives eleven views in a fixed order and
 * stores the exposed ones in final fields.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageView dismissBannerButton;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout navHostContainer;

  @NonNull
  public final LinearLayout subscriptionBanner;

  @NonNull
  public final TextView subscriptionCountdownText;

  @NonNull
  public final Guideline topInsetGuideline;

  /**
   * Parameters run in alphabetical order of their names. navHostContainer and
   * trialCountdownTimerContainer are both FrameLayouts, so swapping them still compiles.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundDim, ImageView baloonIcon, BottomNavigationView bottomNav,
      ImageView dismissBannerButton, MotionLayout motionLayout, FrameLayout navHostContainer,
      FragmentContainerView playerContainer, LinearLayout subscriptionBanner,
      TextView subscriptionCountdownText, Guideline topInsetGuideline,
      FrameLayout trialCountdownTimerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.dismissBannerButton = dismissBannerButton;
    this.motionLayout = motionLayout;
    this.navHostContainer = navHostContainer;
    this.subscriptionBanner = subscriptionBanner;
    this.subscriptionCountdownText = subscriptionCountdownText;
    this.topInsetGuideline = topInsetGuideline;
    this.trialCountdownTimerContainer = trialCountdownTimerContainer;
  }

  /**
   * Although it is declared below the constructor, this field is final, so the constructor must
   * still assign it exactly once.
   */
  @NonNull
  public final FrameLayout trialCountdownTimerContainer;
}
