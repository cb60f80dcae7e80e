// Stand-in for ExoPlayer's MediaPeriod: the part of a source being played; it loads no media here.
package com.google.android.exoplayer2.source;

public interface MediaPeriod {}
