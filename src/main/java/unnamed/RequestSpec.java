package unnamed;

/** What a request asks for, before RequestMapper turns it into a RequestHandle. */
public interface RequestSpec {
}
