package unnamed;

/** Something that redraws its state when clicked (ActionClickListener case 2). */
public interface RefreshHelper {
    void refresh();
}
