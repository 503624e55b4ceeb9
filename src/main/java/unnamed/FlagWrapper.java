/*
 * Value holder wrapping one flag state, created as false, whose equality and hash both delegate to
 * that flag.
 */
package unnamed;

public final class FlagWrapper extends ValueHolderBase {
    public final FlagState flag;

    public FlagWrapper() {
        this.flag = new FlagState(false);
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof FlagWrapper) && ((FlagWrapper) obj).flag.equals(this.flag));
    }

    public final int hashCode() {
        return this.flag.hashCode();
    }
}
