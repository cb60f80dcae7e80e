/*
 * Dagger factory that supplies TinglesApi by calling NetworkModule.createApi. It passes a lazily
 * wrapped OkHttpClient, a Moshi and an ApiBaseUrlProvider. The Moshi and ApiBaseUrlProvider are
 * resolved on each get(); the client is resolved only when createApi asks for it.
 */
package com.quasabex.tingles.base.network2;

import com.quasabex.tingles.base.services.ApiBaseUrlProvider;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements Factory<TinglesApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  // Supplies the ApiBaseUrlProvider that createApi receives with the client and Moshi.
  private final Provider<ApiBaseUrlProvider> serviceProvider;

  public ApiServiceFactory(Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider,
      Provider<ApiBaseUrlProvider> serviceProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TinglesApi get() {
    // The client provider is wrapped lazily, so OkHttpClient is built only when createApi asks for it, and at
    // most once per Lazy. Each get() creates a new Lazy.
    return provideApi(DoubleCheck.lazy(clientProvider), moshiProvider.get(), serviceProvider.get());
  }

  public static ApiServiceFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider, Provider<ApiBaseUrlProvider> serviceProvider) {
    return new ApiServiceFactory(clientProvider, moshiProvider, serviceProvider);
  }

  public static TinglesApi provideApi(Lazy<OkHttpClient> client, Moshi moshi,
      ApiBaseUrlProvider service) {
    // checkNotNull throws a NullPointerException with this message if createApi returns null, so
    // injection sites never receive a null TinglesApi.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.createApi(client, moshi, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
