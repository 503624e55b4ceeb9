package unnamed;

/**
 * One sync_queue row as the queue screen and SyncService read it.
 */
public final class QueueItem {
    public final int id;
    public final String type;
    public final String payload;

    public QueueItem(int id, String type, String payload) {
        this.id = id;
        this.type = type;
        this.payload = payload;
    }
}
