package unnamed;

/** The clock an upload task reads; kind tells which of the system clocks. */
public final class SystemClockSource {
    public final int kind;

    public SystemClockSource(int kind) {
        this.kind = kind;
    }
}
