package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/** Receives bytes taken from a Buffer. The sinks here write to memory, so nothing is checked. */
public interface Sink extends Closeable, Flushable {
    /** Moves byteCount bytes from the head of source into this sink. */
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    @Override
    void close();

    Timeout timeout();
}
