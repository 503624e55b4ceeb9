package unnamed;

import android.os.Build;

public final class LocaleSupport {
    /** The platform's API level, which decides how language tags are parsed (API 21+: the JDK's). */
    public static final int mode = Build.VERSION.SDK_INT;
}
