package unnamed;

/**
 * The registration of one location callback: whether it is still registered, the holder of its
 * ListenerKey, and the client it is registered with. LocationResultConsumer kind 1 clears the flag
 * and reads the key under this object's lock.
 */
public final class CallbackState {
    public boolean registered = true;
    public final ValueHolder holder;
    public final LocationServiceClient client;

    public CallbackState(ValueHolder holder, LocationServiceClient client) {
        this.holder = holder;
        this.client = client;
    }
}
