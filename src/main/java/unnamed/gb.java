package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class gb {
    /** Reads the whole stream into a buffer. */
    public static ByteBuffer b(InputStream is) throws IOException {
        return ByteBufferUtil.fromStream(is);
    }
}
