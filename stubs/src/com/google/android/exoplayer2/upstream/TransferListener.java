// Stand-in for ExoPlayer's TransferListener; no transfer happens in the stand-in.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {}
