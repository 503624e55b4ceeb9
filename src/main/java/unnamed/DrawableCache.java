/*
 * Holds drawables by long key in a DrawableStore and lets subclasses supply lookup, invalidation
 * and put/remove hooks. put stamps each drawable with a single state value and writes it under the
 * store map's lock, keeping an existing entry whose state is higher. clear removes every collected
 * key through the store and then empties the map. sendMessageToHandlers posts an empty message
 * with the given code to each non-null Handler in the set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class DrawableCache {
    public final DrawableStore cache;
    public boolean enabled;
    public final LinkedHashSet handlers;
    public CacheCallback callback;

    public DrawableCache(CacheCallback callback) {
        // The set starts with a null entry, which sendMessageToHandlers skips.
        this.handlers = new LinkedHashSet<>();
        this.enabled = true;
        this.cache = new DrawableStore();
        handlers.add(null);
        this.callback = callback;
    }


    public final void clear() {
        KeyList list = new KeyList();
        DrawableStore store = cache;
        store.collectKeys(list);

        int i = 0;
        int count = list.count;

        while (i < count) {
            store.remove(list.items[i]);
            i += 1;
        }

        cache.map.clear();
    }

    public abstract Drawable getDrawable(long key);
    public abstract void invalidate();
    public abstract void onPut(ItemBatch item, Drawable drawable);
    public abstract void onRemove(ItemBatch item, Drawable drawable);


    /**
     * A null drawable is ignored. An existing entry replaces only at a lower or equal state, e.g.
     * stored state 3 with state 2 is kept, and state 3 replaces it.
     */
    public final void put(long key, Drawable drawable, int state) {
        DrawableStore store = cache;
        if (drawable == null) {
            return ;
        }

        Drawable add;
        {
            add = store.get(key);

            if (add != null) {
                // Keep an existing drawable whose state is newer than the incoming one
                if (DrawableState.stateOf(add) > state) {
                    return ;
                }
            }
        }

        {
            // Drawable.setState gets a one-element array, so put(k, d, 2) leaves d with the state
            // set {2}.
            int[] states = new int[1];
            states[0] = state;
            drawable.setState(states);

            Object lock = store.map;

            // Writes lock on the map object itself, so other code guarding the map must lock the
            // same object.
            synchronized (lock) {
                store.map.put(key, drawable);
            }

        }
    }

    public final void sendMessageToHandlers(int index) {
        int i = 0;

        // Retries up to three times when the handler set changes during iteration
        retry:
        while (i < 3) {
            Iterator iterator = this.handlers.iterator();

            while (iterator.hasNext()) {
                Handler handler;
                try {
                    handler = (Handler) iterator.next();
                    if (handler == null) {
                        continue;
                    }
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException from next() restarts from the first
                    // handler, so handlers already reached get the message again; after the third
                    // failure the method returns without sending more.
                    i += 1;
                    continue retry;
                }
                handler.sendEmptyMessage(index);
            }
            break;
        }
    }

}
