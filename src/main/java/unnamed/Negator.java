/*
 * Wraps a CornerSize in an AdjustedCornerSize offset by the negated value of a ValueProvider, and
 * returns TerminalNode instances unchanged.
 */
package unnamed;

import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;

public final class Negator {
    public final ValueProvider source;

    public Negator(ValueProvider valueProvider) {
        this.source = valueProvider;
    }

    public CornerSize apply(CornerSize node) {
        if (node instanceof TerminalNode) {
            return node;
        }
        // The provider is read on every call, so a value of 4 wraps node with an adjustment of -4.
        return new AdjustedCornerSize(-this.source.getValue(), node);
    }
}
