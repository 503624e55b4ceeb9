package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** The byte-array pool that header reading buffers streams with. */
public interface f10 extends ArrayPool {
}
