package unnamed;

import android.graphics.drawable.Drawable;

/** A decoded image. */
public final class ge0 {
    public final Drawable drawable;

    public ge0(Drawable drawable) {
        this.drawable = drawable;
    }
}
