package unnamed;

/** Root of AbstractBase's hierarchy; it holds nothing. */
public class RootBase {
}
