/*
 * Finds an image's type by asking each parser in list order and returning the first answer other
 * than UNKNOWN, or UNKNOWN when none knows it or the source is null. The stream form marks the
 * stream once and resets it after every parser, so each one reads from the same start. The buffer
 * form gives each parser its own duplicate. An IOException from a parser or from reset stops the
 * search and is rethrown as UncheckedIOException.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.List;

/** Asks each header parser in turn for an image's type; the first that knows it answers. */
public final class ImageHeaderParserUtils {
    /** How far a parser may read into a stream before it is reset for the next. */
    static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool pool) {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // reset only works on a stream that supports mark, so any other stream is wrapped in a
        // buffered one whose buffer comes from pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, pool);
        }
        is.mark(MARK_READ_LIMIT);
        try {
            for (ImageHeaderParser parser : parsers) {
                try {
                    ImageHeaderParser.ImageType type = parser.getType(is);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    // This also runs when a type is found and returned, so the caller always gets
                    // the stream back at its marked start.
                    is.reset();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        try {
            for (ImageHeaderParser parser : parsers) {
                // A duplicate shares the bytes but has its own position and limit, so reads by one
                // parser leave the caller's buffer and the next parser's view unmoved.
                ImageHeaderParser.ImageType type = parser.getType(buffer.duplicate());
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
