// Stand-in for ExoPlayer's DrmSessionManager; the app plays no protected content.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {}
