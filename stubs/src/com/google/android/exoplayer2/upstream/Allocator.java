// Stand-in for ExoPlayer's Allocator (media buffers); the stand-in allocates none.
package com.google.android.exoplayer2.upstream;

public interface Allocator {}
