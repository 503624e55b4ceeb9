package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    /** A shared immutable empty list: the default of a list field that was not read. */
    public static final List EMPTY = Collections.emptyList();
}
