package unnamed;

/** A menu whose items can change; onItemsChanged tells its presenters. */
public class MenuModel {
    public boolean itemsChanged;

    public void onItemsChanged(boolean structureChanged) {
        itemsChanged = true;
    }
}
