/*
 * Glide ResourceDecoder that turns animated image data into a Drawable through Android's
 * ImageDecoder. mode chooses the source type: 0 expects a ByteBuffer, any other value an
 * InputStream. handles inspects the header with the decoder's parsers before Glide calls decode,
 * which wraps the data in an ImageDecoder.Source and hands it to AnimatedImageDecoder.decode with
 * the requested size and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ResourceDecoder<Object, Drawable> {
    public final AnimatedImageDecoder decoder;
    public final int mode;

    public ImageDecoderAdapter(AnimatedImageDecoder decoder, int mode) {
        this.mode = mode;
        this.decoder = decoder;
    }

    @Override
    public final Resource<Drawable> decode(Object obj, int width, int height, Options options) throws IOException {
        // A source of the wrong type for mode fails here with ClassCastException.
        switch (mode) {
            case 0:
                android.graphics.ImageDecoder.Source source = android.graphics.ImageDecoder.createSource((ByteBuffer) obj);
                return AnimatedImageDecoder.decode(source, width, height, options);
            default:
                // The whole stream is read into a ByteBuffer so both modes build the Source from a
                // buffer.
                ByteBuffer buffer = ByteBufferUtil.fromStream((InputStream) obj);
                android.graphics.ImageDecoder.Source source2;
                source2 = android.graphics.ImageDecoder.createSource(buffer);
                return AnimatedImageDecoder.decode(source2, width, height, options);
        }
    }

    // Only animated WebP, and animated AVIF from API 31 on, are handled
    @Override
    public final boolean handles(Object source, Options options) {
        boolean z = true;
        AnimatedImageDecoder decoder = this.decoder;
        ImageHeaderParser.ImageType type;
        switch (mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                type = ImageHeaderParserUtils.getType(decoder.imageHeaderParsers, byteBuffer);
                if (type != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    // Example: an ANIMATED_AVIF header returns false on API 30 and true on API 31;
                    // a static or unknown type returns false on any level.
                    if (Build.VERSION.SDK_INT < 31 || type != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                        z = false;
                    }
                }
                return z;
            default:
                InputStream inputStream = (InputStream) source;
                // The stream variant also passes the decoder's array pool, which header reading
                // from a stream needs.
                type = ImageHeaderParserUtils.getType(decoder.imageHeaderParsers, inputStream, decoder.arrayPool);
                if (type != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    if (Build.VERSION.SDK_INT < 31 || type != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                        z = false;
                    }
                }
                return z;
        }
    }

}
