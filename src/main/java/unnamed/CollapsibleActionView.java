package unnamed;

/** An expanded action view that can be collapsed back into its menu item. */
public interface CollapsibleActionView {
    void collapseActionView();
}
