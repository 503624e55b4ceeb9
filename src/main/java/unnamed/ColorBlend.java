package unnamed;

import androidx.core.graphics.ColorUtils;

public final class ColorBlend {
    /** foreground drawn over background, alpha included. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
