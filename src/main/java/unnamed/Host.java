package unnamed;

/** What owns a CoverageMapController built in its host form. */
public interface Host {
}
