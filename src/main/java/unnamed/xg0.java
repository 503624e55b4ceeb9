package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field's JSON name in a request class (Gson's SerializedName under the name the request classes
 * use). SyncService's Gson names each annotated field by it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface xg0 {
    String value();
}
