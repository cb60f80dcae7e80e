/*
 * Supplies application-wide Dagger bindings. It exposes the one TinglesApplication as both Context
 * and Application, binds interfaces to their implementations, and builds the configuration and
 * analytics objects. The download repository is created once through the scoped provider, and the
 * DownloadRepository binding hands out that same instance.
 */
package com.quasabex.tingles.di

import android.app.Application
import android.content.Context
import com.quasabex.tingles.NavigatorImpl
import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.Navigator
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.repositories.DownloadRepository
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.persistent.room.dao.VideoHistoryDao
import com.quasabex.tingles.player.download.DownloadEntryMapper
import com.quasabex.tingles.data.mapper.EntityToVideoMapper
import com.quasabex.tingles.data.mapper.TriMapper
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.VideoResponse
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {
  /**
   * Context and Application both resolve to the same application object.
   */
  @Provides
  fun provideContext(application: TinglesApplication): Context = application

  @Provides
  fun provideApplication(application: TinglesApplication): Application = application

  /**
   * Taking NavigatorImpl as a parameter lets Dagger build it, while callers see only the Navigator
   * interface.
   */
  @Provides
  fun provideNavigator(navigator: NavigatorImpl): Navigator {
    return navigator
  }

  /**
   * This provider has no scope, so each injection point receives a new AppConfig with these
   * values.
   */
  @Provides
  fun provideAppConfig() = AppConfig(
      versionCode = 927,
      versionName = "3.4.0",
      mixpanelToken = "YOUR_MIXPANEL_TOKEN"
  )

  @Provides
  fun provideMixpanel(context: Context) = MixpanelAPI.getInstance(context,
    "YOUR_MIXPANEL_TOKEN")

  /**
   * Callers depend on the TriMapper while VideoResponseMapper supplies it.
   */
  @Provides
  fun provideVideoResponse(mapper: VideoResponseMapper): TriMapper<VideoResponse, String?, String?, VideoData> = mapper

  @Provides
  fun provideDownloadRepository(repository: DownloadedVideosRepositoryImpl): DownloadRepository = repository

  /**
   * The return type is inferred as DownloadedVideosRepositoryImpl, which is the type the binding
   * above requests; all seven dependencies are passed straight to its constructor.
   */
  @Provides
  @Singleton
  fun provideDownloadedVideosRepository(
      appBus: AppBus,
      dao: VideoHistoryDao,
      context: Context,
      videoMapper: EntityToVideoMapper,
      likedVideosRepository: LikedVideosRepository,
      monetizationRepository: MonetizationRepository,
      downloadMapper: DownloadEntryMapper
  ) = DownloadedVideosRepositoryImpl(appBus, dao, context, videoMapper,
      likedVideosRepository, monetizationRepository, downloadMapper)
}
