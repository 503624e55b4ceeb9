package unnamed;

/** Collects writes in its own buffer b and passes full segments on to the sink a. */
public final class RealBufferedSink implements Sink {
    public final Sink a;
    public final Buffer b = new Buffer();
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        this.a = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        b.write(source, byteCount);
        emitCompleteSegments();
    }

    /** Writes the bytes of the full segments on; a partly filled tail waits for more. */
    public void emitCompleteSegments() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        long byteCount = b.completeSegmentByteCount();
        if (byteCount > 0) {
            a.write(b, byteCount);
        }
    }

    @Override
    public void flush() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (b.size > 0) {
            a.write(b, b.size);
        }
        a.flush();
    }

    /** Writes what is left, then closes a; a second close does nothing. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        try {
            if (b.size > 0) {
                a.write(b, b.size);
            }
        } finally {
            closed = true;
            a.close();
        }
    }

    @Override
    public Timeout timeout() {
        return a.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + a + ")";
    }
}
