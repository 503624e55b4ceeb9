/*
 * Single-method interface that turns a RequestSpec into a RequestHandle.
 */
package unnamed;

public interface RequestMapper {
    public RequestHandle map(RequestSpec request);
}
