package unnamed;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.ExpirableBitmapDrawable;

/** The freshness state a cached map tile carries in its drawable state (osmdroid's). */
public final class DrawableState {
    public static int stateOf(Drawable drawable) {
        return ExpirableBitmapDrawable.getState(drawable);
    }
}
