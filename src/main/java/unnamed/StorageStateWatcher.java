/*
 * Base for background workers that receive external storage mount and unmount broadcasts from
 * construction until dispose. The constructor registers a receiver on the host's context. dispose
 * unregisters it, cancels pending work and shuts the executor down. onMounted and onUnmounted are
 * empty by default for subclasses to override.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

public abstract class StorageStateWatcher
extends BackgroundWorker {
    public final ServiceHost host;
    public SyncReceiver storageReceiver;

    public StorageStateWatcher(ServiceHost host, int capacity, int mode) {
        super(capacity, mode);
        this.host = host;
        this.storageReceiver = new SyncReceiver(2, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media mount broadcasts carry a file URI, and an IntentFilter without a data scheme would
        // not match them.
        filter.addDataScheme("file");
        SyncReceiver receiver = this.storageReceiver;
        host.context.registerReceiver(receiver, filter);
    }

    @Override
    public void dispose() {
        SyncReceiver receiver = this.storageReceiver;
        // storageReceiver is cleared after unregistering, so a repeated dispose does not
        // unregister it twice.
        if (receiver != null) {
            this.host.context.unregisterReceiver(receiver);
            this.storageReceiver = null;
        }
        this.cancelPending();
        this.executor.shutdown();
    }

    public void onMounted() {}

    public void onUnmounted() {}
}
