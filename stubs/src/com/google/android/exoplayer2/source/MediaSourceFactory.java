// Stand-in for ExoPlayer's MediaSourceFactory: builds a source for an address.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSourceFactory {
  MediaSource createMediaSource(Uri uri);
}
