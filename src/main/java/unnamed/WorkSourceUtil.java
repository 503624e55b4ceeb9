package unnamed;

import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * The hidden WorkSource.add methods that attribute work to another app, found by reflection;
 * null where the platform has none.
 */
public final class WorkSourceUtil {
    public static final Method addWithNameMethod = find(int.class, String.class);
    public static final Method addMethod = find(int.class);

    private static Method find(Class<?>... parameterTypes) {
        try {
            return WorkSource.class.getMethod("add", parameterTypes);
        } catch (Exception e) {
            return null;
        }
    }
}
