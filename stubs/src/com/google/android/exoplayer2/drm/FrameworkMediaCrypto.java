// Stand-in for ExoPlayer's FrameworkMediaCrypto (type argument of DrmSessionManager only).
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
  private FrameworkMediaCrypto() {}
}
