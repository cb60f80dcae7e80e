// Stand-in for ExoPlayer's DefaultBandwidthMeter; no transfer happens in the stand-in, so nothing is measured.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener {}
