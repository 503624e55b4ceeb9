package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.util.List;

/** Decodes animated images with the platform's ImageDecoder (API 28+). */
public final class AnimatedImageDecoder {
    /** The header parsers that tell an image's type. */
    public final List<ImageHeaderParser> imageHeaderParsers;
    /** The array pool streams are buffered with while their header is read. */
    public final ArrayPool arrayPool;

    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool pool) {
        this.imageHeaderParsers = parsers;
        this.arrayPool = pool;
    }

    /** Decodes at width x height when both are positive, else at the image's own size. */
    public static Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new SimpleResource<>(drawable);
    }
}
