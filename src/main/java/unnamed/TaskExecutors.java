package unnamed;

/** The executor TaskUtils attaches its waiting listeners with. */
public final class TaskExecutors {
    public static final ListenerExecutor listenerExecutor = new ListenerExecutor();
}
