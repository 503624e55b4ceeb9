package unnamed;

/**
 * Delivers one event to a registered listener; LocationResultConsumer is the location one.
 */
public interface ListenerNotifier {
    void onEvent(Object listener);
}
