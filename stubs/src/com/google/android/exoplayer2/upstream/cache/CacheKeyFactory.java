// Stand-in for ExoPlayer's CacheKeyFactory; the app only passes one along and calls none of its members.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheKeyFactory {}
