package unnamed;

import java.util.AbstractList;

/** A read-only list; kind tells which view it is. */
public abstract class ImmutableListBase extends AbstractList<Object> {
    public final int kind;

    public ImmutableListBase(int kind) {
        this.kind = kind;
    }
}
