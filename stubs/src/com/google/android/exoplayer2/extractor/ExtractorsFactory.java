// Stand-in for ExoPlayer's ExtractorsFactory; nothing is extracted by the stand-in.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {}
