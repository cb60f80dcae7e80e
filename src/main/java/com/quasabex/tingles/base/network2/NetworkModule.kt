/*
 * Dagger module that builds the networking stack as singletons: a Moshi instance for the API's
 * JSON, the app OkHttpClient, the Retrofit-backed TinglesApi and a second plain client. The app
 * client adds the headers interceptor, a forced-retry interceptor, Stetho and, unless Auth says to
 * skip it, a disk cache. The API receives the app client as a Lazy and reaches it through
 * DelegatingCallFactory, so the client and the interceptor's dependencies are first built when a
 * call is made rather than when the API is injected. Callers who want the bare client ask for it
 * by the PLAIN_CLIENT name.
 */
package com.quasabex.tingles.base.network2

import android.content.Context
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.http.headers.HeadersInterceptor
import com.quasabex.tingles.base.stetho.addStethoInterceptor
import com.quasabex.tingles.base.messaging.Auth
import com.quasabex.tingles.base.messaging.CacheSizer
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.services.ApiBaseUrlProvider
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.data.remote.functions.FilterFunction
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.quasabex.tingles.data.remote.functions.MappingFunctionType
import com.quasabex.tingles.data.remote.functions.PrefixFunction
import com.quasabex.tingles.data.remote.functions.SortFunction
import com.quasabex.tingles.data.remote.modules.ArtistModule
import com.quasabex.tingles.data.remote.modules.ArtistPreviewModule
import com.quasabex.tingles.data.remote.modules.BannerModule
import com.quasabex.tingles.data.remote.modules.ItemType
import com.quasabex.tingles.data.remote.modules.ModuleResponse
import com.quasabex.tingles.data.remote.modules.ModuleType
import com.quasabex.tingles.data.remote.modules.MostPlayedVideosModule
import com.quasabex.tingles.data.remote.modules.PlaylistModule
import com.quasabex.tingles.data.remote.modules.RecentlyPlayedModule
import com.quasabex.tingles.data.remote.modules.TextModule
import com.quasabex.tingles.data.remote.modules.VideoModule
import com.quasabex.tingles.network.retry.ForceNetworkRetryInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
object NetworkModule {

    /** Qualifies the plain client (no app headers, retry or cache) beside the API's client. */
    const val PLAIN_CLIENT = "plain"

    @Provides
    @Singleton
    fun createMoshi(): Moshi {
        // Unknown ItemType or ModuleType strings decode to null instead of failing. ModuleResponse
        // picks its subclass from the itemType field and MappingFunction from name, matching each
        // enum's label, so a module whose itemType equals ItemType.VIDEO.label becomes a
        // VideoModule. A label with no registered subtype yields null rather than an exception, so
        // callers must tolerate null entries.
        return Moshi.Builder()
                .add(
                        ItemType::class.java,
                        EnumJsonAdapter.create(ItemType::class.java).withUnknownFallback(null))
                .add(
                        ModuleType::class.java,
                        EnumJsonAdapter.create(ModuleType::class.java).withUnknownFallback(null))
                .add(
                        PolymorphicJsonAdapterFactory.of(ModuleResponse::class.java, "itemType")
                                .withSubtype(ArtistModule::class.java, ItemType.ARTIST.label)
                                .withSubtype(VideoModule::class.java, ItemType.VIDEO.label)
                                .withSubtype(PlaylistModule::class.java, ItemType.PLAYLIST.label)
                                .withSubtype(TextModule::class.java, ItemType.TEXT.label)
                                .withSubtype(BannerModule::class.java, ItemType.BANNER.label)
                                .withSubtype(RecentlyPlayedModule::class.java, ItemType.RECENT_VIDEOS.label)
                                .withSubtype(MostPlayedVideosModule::class.java, ItemType.MOST_PLAYED_VIDEOS.label)
                                .withSubtype(ArtistPreviewModule::class.java, ItemType.ARTIST_PREVIEW.label)
                                .withDefaultValue(null)
                )
                .add(
                        PolymorphicJsonAdapterFactory.of(MappingFunction::class.java, "name")
                                .withSubtype(SortFunction::class.java, MappingFunctionType.SORT.label)
                                .withSubtype(PrefixFunction::class.java, MappingFunctionType.PREFIX.label)
                                .withSubtype(FilterFunction::class.java, MappingFunctionType.FILTER.label)
                                .withDefaultValue(null)
                )
                .build()
    }

    @Provides
    @Singleton
    fun createOkHttpClient(
        context: Context,
        appConfig: AppConfig,
        monetizationRepository: MonetizationRepository,
        abTestingService: AbTestManager,
        userRepository: UserRepository,
        tracking: AnalyticsTracker
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the retry interceptor sees
        // requests that already carry the app headers. All three timeouts are 30 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .also {
                it.addInterceptor(
                    HeadersInterceptor(
                        context,
                        appConfig,
                        monetizationRepository,
                        userRepository,
                        abTestingService,
                        tracking
                    )
                )
            }
            .also { it.addInterceptor(ForceNetworkRetryInterceptor()) }
            .addStethoInterceptor()
            .also {
                // With caching on, responses are stored in the app's cache directory at the size
                // CacheSizer computes for that directory. With it off, the client has no cache at
                // all.
                if (!Auth.skipHttpCache()) {
                    val cacheDir = context.cacheDir
                    val cacheSize = CacheSizer.sizeFor(cacheDir)
                    val cache = Cache(cacheDir, cacheSize)
                    it.cache(cache)
                }
            }
            .build()
    }

    @Provides
    @Singleton
    fun createApi(
        client: Lazy<OkHttpClient>,
        moshi: Moshi,
        remoteConfigService: ApiBaseUrlProvider
    ): TinglesApi {
        // The base URL is read once here, so a later change in ApiBaseUrlProvider does not reach
        // this singleton API, and Retrofit rejects a base URL whose path does not end in a slash.
        // Each call goes through DelegatingCallFactory, which asks the Lazy for the client, and
        // Dagger's Lazy returns the same instance after the first get. Calls returned as RxJava
        // types subscribe on the io scheduler.
        return Retrofit.Builder()
            .baseUrl(remoteConfigService.baseUrl)
            .callFactory(DelegatingCallFactory(client))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TinglesApi::class.java)
    }

    /**
     * OkHttpClient without Headers injection.
     */
    @Provides
    @Singleton
    @Named(PLAIN_CLIENT)
    fun createPlainOkHttpClient(context: Context): OkHttpClient {
        // Uses the same 30-second timeouts as the app client but has no interceptors of its own
        // and no cache, so requests go out without app headers or forced retry.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addStethoInterceptor()
            .build()
    }

}
