package unnamed;

/** Client options when the caller gives none. */
public final class DefaultOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();
}
