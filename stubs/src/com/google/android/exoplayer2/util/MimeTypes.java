// Stand-in for ExoPlayer's MimeTypes helper.
package com.google.android.exoplayer2.util;

public final class MimeTypes {
  private MimeTypes() {}

  public static boolean isVideo(String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }
}
