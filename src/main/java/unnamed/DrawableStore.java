package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Drawables by long key. Every access locks on map. */
public final class DrawableStore {
    public final HashMap<Long, Drawable> map = new HashMap<>();

    public Drawable get(long key) {
        synchronized (map) {
            return map.get(key);
        }
    }

    public void remove(long key) {
        synchronized (map) {
            map.remove(key);
        }
    }

    /** Adds every key held to list. */
    public void collectKeys(KeyList list) {
        synchronized (map) {
            for (Long key : map.keySet()) {
                list.add(key);
            }
        }
    }
}
