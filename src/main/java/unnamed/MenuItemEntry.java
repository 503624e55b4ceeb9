package unnamed;

/** One item of a menu, with the menu it belongs to. */
public class MenuItemEntry {
    public final MenuModel menu;

    public MenuItemEntry(MenuModel menu) {
        this.menu = menu;
    }
}
