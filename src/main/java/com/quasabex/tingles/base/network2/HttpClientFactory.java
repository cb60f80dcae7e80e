package com.quasabex.tingles.base.network2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import m.z;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpClientFactory implements Factory<z> {
  private final Provider<Context> contextProvider;

  public HttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public z get() {
    return provideHttpClient(contextProvider.get());
  }

  public static HttpClientFactory create(Provider<Context> contextProvider) {
    return new HttpClientFactory(contextProvider);
  }

  // Needs only a Context, unlike OkHttpClientFactory. A null result from createPlainOkHttpClient
  // throws NullPointerException.
  public static z provideHttpClient(Context context) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.createPlainOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
