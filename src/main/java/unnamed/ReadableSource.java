/*
 * Declares a closeable source that reads into a SourceBuffer and exposes a timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {
    long read(SourceBuffer sinkBuffer, long byteCount);

    SourceTimeout timeout();
}
