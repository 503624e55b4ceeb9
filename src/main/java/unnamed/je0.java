package unnamed;

import java.io.IOException;

/** Decodes a source into an image: b tells whether it can, a decodes at the requested size. */
public interface je0 {
    ge0 a(Object source, int width, int height, l90 options) throws IOException;

    boolean b(Object source, l90 options) throws IOException;
}
