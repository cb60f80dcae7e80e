/*
 * Dagger factory that supplies a TriMapper from a VideoResponse and two Strings to VideoData. It
 * takes a VideoResponseMapper from its provider and hands back that same object, cast to the
 * TriMapper type.
 */
package com.quasabex.tingles.base;

import com.quasabex.tingles.base.viewmodels.VideoResponseMapper;
import com.quasabex.tingles.data.mapper.TriMapper;
import com.quasabex.tingles.data.model.VideoData;
import com.quasabex.tingles.data.remote.VideoResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoResponseFactory implements Factory<TriMapper<VideoResponse, String, String, VideoData>> {
  private final Provider<VideoResponseMapper> provider;

  public VideoResponseFactory(Provider<VideoResponseMapper> provider) {
    this.provider = provider;
  }

  @Override
  public TriMapper<VideoResponse, String, String, VideoData> get() {
    // Each get() asks the provider again. Whether that gives a new mapper depends on how the
    // provider is scoped.
    return provideVideoResponse(provider.get());
  }

  public static VideoResponseFactory create(Provider<VideoResponseMapper> provider) {
    return new VideoResponseFactory(provider);
  }

  public static TriMapper<VideoResponse, String, String, VideoData> provideVideoResponse(
      VideoResponseMapper provider) {
    // Its return value is not used. The object returned below is the parameter itself.
    VideoMapper.createMapper(provider);
    // Throws a NullPointerException with this message when the mapper is null, so a null never
    // reaches an injection site.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    // the mapper itself is handed out as the TriMapper
    return (TriMapper) provider;
  }
}
