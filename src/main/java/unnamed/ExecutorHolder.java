package unnamed;

/** The shared executor that delivers task results on the main thread. */
public final class ExecutorHolder {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
