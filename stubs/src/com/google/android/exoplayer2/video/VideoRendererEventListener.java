// Stand-in for ExoPlayer's VideoRendererEventListener; the stand-in renderers report no events.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {}
