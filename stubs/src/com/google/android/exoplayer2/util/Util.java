// Stand-in for ExoPlayer's Util: the helpers the app calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import com.google.android.exoplayer2.C;
import java.io.Closeable;
import java.io.IOException;

public final class Util {
  private Util() {}

  public static String getUserAgent(Context context, String applicationName) {
    String versionName;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      versionName = "?";
    }
    // The library adds its own name and version after the closing parenthesis; this stub ends the
    // agent at the Android release.
    return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
  }

  public static int inferContentType(String fileName) {
    String name = fileName.toLowerCase(java.util.Locale.US);
    if (name.endsWith(".mpd")) {
      return C.TYPE_DASH;
    } else if (name.endsWith(".m3u8")) {
      return C.TYPE_HLS;
    } else if (name.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
      return C.TYPE_SS;
    }
    return C.TYPE_OTHER;
  }

  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException e) {
      // Ignored.
    }
  }
}
