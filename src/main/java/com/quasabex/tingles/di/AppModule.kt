package com.quasabex.tingles.di

import android.app.Application
import android.content.Context
import com.quasabex.tingles.NavigatorImpl
import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.Navigator
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides

@Module
object AppModule {
  /**
   * Context and Application both resolve to the same TinglesApplication instance.
   */
  @Provides
  fun provideContext(application: TinglesApplication): Context = application

  @Provides
  fun provideApplication(application: TinglesApplication): Application = application

  /**
   * Callers depend on Navigator while NavigatorImpl supplies it.
   */
  @Provides
  fun provideNavigator(navigator: NavigatorImpl): Navigator {
    return navigator
  }

  @Provides
  fun provideAppConfig() = AppConfig(
      versionCode = 927,
      versionName = "3.4.0",
      mixpanelToken = "YOUR_MIXPANEL_TOKEN"
  )

  /**
   * This token is a separate literal from AppConfig.mixpanelToken. Changing one does not change
   * the other.
   */
  @Provides
  fun provideMixpanel(context: Context) = MixpanelAPI.getInstance(context,
    "YOUR_MIXPANEL_TOKEN")
}
