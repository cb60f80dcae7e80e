/*
 * Wraps another InputStream, reusing wrapper instances from a static pool that all threads share.
 * b() takes a pooled wrapper, or makes a new one, and points it at the given stream. The read and
 * skip methods catch IOException, store it in h and return an end-of-stream or zero result; a()
 * returns that stored exception. e() clears the wrapper and returns it to the pool, so a caller
 * must check a() before calling e().
 */
package com.bumptech.glide.r;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled stream wrapper that records the last IOException instead of throwing it.
 */
public class d extends InputStream {
    private static final Queue<d> i = k_2.e(0);
    private IOException h;
    private InputStream g;

    d() {
    }

    public static d b(InputStream inputStream) {
        d poll;
        Queue<d> queue = i;
        // The pool queue is guarded by its own monitor in both b() and e().
        synchronized (queue) {
            poll = queue.poll();
        }
        if (poll == null) {
            poll = new d();
        }
        poll.f(inputStream);
        return poll;
    }

    @Override
    public int available() throws IOException {
        return this.g.available();
    }

    @Override
    public void close() throws IOException {
        this.g.close();
    }

    public IOException a() {
        return this.h;
    }

    @Override
    public void mark(int readLimit) {
        this.g.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.g.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return this.g.read(buffer);
        } catch (IOException e) {
            // A failed read looks like end of stream to the caller, and only a() shows that it
            // failed.
            this.h = e;
            return -1;
        }
    }

    public void e() {
        this.h = null;
        // Once g is null, any further call on this wrapper throws NullPointerException, so it must
        // not be used after it is released.
        this.g = null;
        Queue<d> queue = i;
        synchronized (queue) {
            queue.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.g.reset();
    }

    void f(InputStream inputStream) {
        this.g = inputStream;
    }

    @Override
    public long skip(long byteCount) {
        try {
            return this.g.skip(byteCount);
        } catch (IOException e) {
            this.h = e;
            // A failed skip reports 0 bytes skipped rather than -1.
            return 0L;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return this.g.read(buffer, offset, length);
        } catch (IOException e) {
            this.h = e;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return this.g.read();
        } catch (IOException e) {
            this.h = e;
            return -1;
        }
    }
}
