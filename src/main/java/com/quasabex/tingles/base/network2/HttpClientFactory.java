/*
 * Dagger factory that builds an OkHttpClient from a Context alone by calling
 * NetworkModule.createPlainOkHttpClient. The six-dependency client comes from OkHttpClientFactory.
 */
package com.quasabex.tingles.base.network2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public HttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(contextProvider.get());
  }

  public static HttpClientFactory create(Provider<Context> contextProvider) {
    return new HttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideHttpClient(Context context) {
    // A null from createPlainOkHttpClient throws here instead of being injected.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.createPlainOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
