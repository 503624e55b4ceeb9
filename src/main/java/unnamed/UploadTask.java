package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** What an upload needs, filled in by ResourceTintFactory.get(). */
public final class UploadTask {
    public Context context;
    public BackendRegistry backendRegistry;
    public EventStore eventStore;
    public WorkScheduler scheduler;
    public Executor executor;
    public EventStore guard;
    public SystemClockSource clock;
}
