package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.List;

/** Decodes animated images with the platform's ImageDecoder (API 28+). */
public final class v5 {
    /** The header parsers that tell an image's type. */
    public final List<ImageHeaderParser> b;
    /** The array pool streams are buffered with while their header is read. */
    public final f10 c;

    public v5(List<ImageHeaderParser> parsers, f10 pool) {
        this.b = parsers;
        this.c = pool;
    }

    /** Decodes at width x height when both are positive, else at the image's own size. */
    public static ge0 e(ImageDecoder.Source source, int width, int height, l90 options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new ge0(drawable);
    }
}
