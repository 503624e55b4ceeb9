package unnamed;

import android.os.Build;


import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * mode 0 expects ByteBuffer sources and any other mode expects InputStream. Passing the other type
 * throws ClassCastException in both methods.
 */
public final class ImageDecoderAdapter implements je0 {
    public final v5 downsampler;
    public final int mode;

    public ImageDecoderAdapter(v5 downsampler, int mode) {
        super();

        this.mode = mode;
        this.downsampler = downsampler;
        return;
    }

    @Override
    public final ge0 a(Object obj, int i, int i2, l90 options) throws IOException {
        switch (mode) {
            // android.graphics.ImageDecoder exists only from API 28, so this path must not run on
            // older devices.
            case 0:
                android.graphics.ImageDecoder.Source source = android.graphics.ImageDecoder.createSource((ByteBuffer) obj);
                ge0 c = v5.e(source, i, i2, options);
                return c;
            default:
                ByteBuffer buffer = gb.b((InputStream) obj);
                android.graphics.ImageDecoder.Source source2;
                source2 = android.graphics.ImageDecoder.createSource(buffer);
                ge0 ret2 = v5.e(source2, i, i2, options);
                return ret2;
        }
    }

    // Only animated WebP, and animated AVIF from API 31 on, are handled
    @Override
    public final boolean b(Object source, l90 card) {
        // Starts true and is cleared unless the type qualifies, e.g. a static WEBP, or an animated
        // AVIF on API 30, gives false.
        boolean z = true;
        v5 downsampler = this.downsampler;
        ImageHeaderParser.ImageType type;
        switch (mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                type = c91.c((ArrayList) downsampler.b, byteBuffer);
                if (type != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    if (Build.VERSION.SDK_INT < 31 || type != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                        z = false;
                    }
                }
                return z;
            default:
                InputStream inputStream = (InputStream) source;
                type = c91.b((ArrayList) downsampler.b, inputStream, (f10) downsampler.c);
                if (type != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    if (Build.VERSION.SDK_INT < 31 || type != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                        z = false;
                    }
                }
                return z;
        }
    }

}
