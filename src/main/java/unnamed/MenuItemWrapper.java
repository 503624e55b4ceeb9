package unnamed;

/** Wraps a menu item for the action provider that shows it. */
public class MenuItemWrapper {
    public final MenuItemEntry entry;

    public MenuItemWrapper(MenuItemEntry entry) {
        this.entry = entry;
    }
}
