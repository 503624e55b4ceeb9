package unnamed;

/**
 * One region (kecamatan) of the stored outlets, shown as one numbered marker at the centre of its
 * outlets; label is the region's name and count its number of outlets.
 */
public final class StoreItem {
    public final double latitude, longitude;
    public final int number;
    public final String label;
    public final int count;

    public StoreItem(double latitude, double longitude, int number, String label, int count) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.number = number;
        this.label = label;
        this.count = count;
    }

    /** What the kecamatan field lists and matches. */
    @Override
    public String toString() {
        return label;
    }
}
