package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Applies a tint list and mode to one drawable for the given view state. */
public final class TintUtil {
    public static Drawable tint(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode, int[] state) {
        Drawable d = drawable.mutate();
        if (tint != null) {
            d.setTintList(tint);
        }
        if (mode != null) {
            d.setTintMode(mode);
        }
        if (d.isStateful()) {
            d.setState(state);
        }
        return d;
    }
}
