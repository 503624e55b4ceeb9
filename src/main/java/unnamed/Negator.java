package unnamed;

public final class Negator {
    public final ValueProvider source;

    public Negator(ValueProvider valueProvider) {
        this.source = valueProvider;
    }

    /**
     * TerminalNode passes through unchanged; anything else is offset by the negated value, e.g. 5
     * gives -5.
     */
    public Node apply(Node node) {
        if (node instanceof TerminalNode) {
            return node;
        }
        return new OffsetNode(-this.source.getValue(), node);
    }
}
