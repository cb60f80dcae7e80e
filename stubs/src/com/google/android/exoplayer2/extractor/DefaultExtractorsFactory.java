// Stand-in for ExoPlayer's DefaultExtractorsFactory; nothing is extracted by the stand-in.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {}
