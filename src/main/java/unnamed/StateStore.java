package unnamed;

import java.util.HashMap;

/** Saved state by key. */
public final class StateStore extends HashMap<String, Object> {
}
