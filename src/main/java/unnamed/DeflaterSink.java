/*
 * Compresses bytes written to it with a java.util.zip.Deflater and places the compressed output in
 * segments of a buffered sink that wraps the given Buffer. write feeds each source segment to the
 * deflater and drains the output through deflate. flush drains with SYNC_FLUSH so that all data
 * written so far can be decoded, then flushes the sink. close finishes the stream, calls end on
 * the deflater and closes the sink, so the Deflater cannot be used again after this sink is
 * closed.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    public final Deflater deflater;
    public final RealBufferedSink sink;
    public boolean closed;

    public DeflaterSink(Buffer buffer, Deflater deflater) {
        this.sink = new RealBufferedSink(buffer);
        this.deflater = deflater;
    }

    @Override // unnamed.Sink, java.lang.AutoCloseable, java.io.Closeable
    public final void close() {
        Throwable th;
        Deflater deflater = this.deflater;
        // The closed flag makes repeated close calls do nothing.
        if (!this.closed) {
            try {
                // finish followed by deflate writes the trailing compressed data before the
                // deflater is ended. All three steps run even if an earlier one throws.
                deflater.finish();
                deflate(false);
                th = null;
            } catch (Throwable th3) {
                th = th3;
            }
            try {
                deflater.end();
            } catch (Throwable th4) {
                // Only the first failure is kept; later ones are dropped.
                if (th == null) {
                    th = th4;
                }
            }
            try {
                this.sink.close();
            } catch (Throwable th5) {
                if (th == null) {
                    th = th5;
                }
            }
            // The flag is set before rethrowing, so a failed close is not attempted again.
            this.closed = true;
            if (th != null) {
                throw rethrow(th);
            }
        }
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.sink.sink.timeout();
    }

    /**
     * Loops, writing deflater output into the buffer's writable tail segment, until the deflater
     * produces nothing and needs more input.
     */
    public final void deflate(boolean syncFlush) {
        RealBufferedSink bufferedSink = this.sink;
        Buffer buffer = bufferedSink.buffer;
        while (true) {
            Segment segment = buffer.writableSegment(1);
            int limit = segment.limit;
            int free = Segment.SIZE - limit;
            Deflater deflater = this.deflater;
            byte[] data = segment.data;
            int deflated;
            try {
                if (syncFlush) {
                    // SYNC_FLUSH makes the deflater emit all pending output, aligned to a byte
                    // boundary.
                    deflated = deflater.deflate(data, limit, free, Deflater.SYNC_FLUSH);
                } else {
                    deflated = deflater.deflate(data, limit, free);
                }
            } catch (NullPointerException e) {
                throw rethrow(new IOException("Deflater already closed", e));
            }
            if (deflated > 0) {
                segment.limit += deflated;
                buffer.size += deflated;
                // Full segments are passed on to the wrapped sink as they fill.
                bufferedSink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A tail segment that was taken but left empty is unlinked and returned to the
                // pool.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
                return;
            }
        }
    }

    @Override // unnamed.Sink, java.io.Flushable
    public final void flush() {
        deflate(true);
        this.sink.flush();
    }

    @Override // unnamed.Sink
    public final void write(Buffer source, long byteCount) {
        IoUtil.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0) {
            Segment segment = source.head;
            // At most one segment is fed per pass. For example, byteCount 10000 with 8192 readable
            // bytes in the head takes 8192 now and the rest on the next pass.
            int min = (int) Math.min(byteCount, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, min);
            // deflate runs until the deflater needs input, so the segment's bytes are consumed
            // before the segment is advanced or recycled.
            deflate(false);
            source.size -= min;
            byteCount -= min;
            segment.pos += min;
            if (segment.pos == segment.limit) {
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }

    public final String toString() {
        return "DeflaterSink(" + this.sink + ')';
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
