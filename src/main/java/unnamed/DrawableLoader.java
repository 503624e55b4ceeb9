package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables by id, vector drawables included. */
public class DrawableLoader {
    public Drawable getDrawable(Context context, int resId) {
        return ResourceDrawables.get(context, resId);
    }
}
