package unnamed;

/** How long a sink may block; the in-memory sinks never wait, so NONE is the only one used. */
public class Timeout {
    public static final Timeout NONE = new Timeout();
}
