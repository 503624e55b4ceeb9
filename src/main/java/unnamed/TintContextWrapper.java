package unnamed;

import android.content.Context;

public final class TintContextWrapper {
    /** The context wrapped for appcompat's resource tinting, where it needs one. */
    public static Context wrap(Context context) {
        return androidx.appcompat.widget.TintContextWrapper.wrap(context);
    }
}
