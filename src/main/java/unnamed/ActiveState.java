/*
 * Marker state printing as "Active"; INSTANCE is shared, yet the public constructor permits
 * further instances.
 */
package unnamed;

public final class ActiveState implements StateMarker {
    public static final ActiveState INSTANCE = new ActiveState();


    public ActiveState() {
    }


    @Override
    public final String toString() {
        return "Active";
    }

}
