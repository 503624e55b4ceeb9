/*
 * Passes an action provider's visibility changes on to its menu: once wrapper is set, each change
 * marks the owning MenuModel's items as changed and calls its onItemsChanged(true).
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionVisibilityForwarder
implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public Completer wrapper;

    public ActionVisibilityForwarder(MenuItemWrapper menuItemWrapper, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        Completer completer = this.wrapper;
        // Until wrapper is assigned, visibility changes are dropped.
        if (completer != null) {
            MenuModel menu = ((MenuItemEntry)completer.item).menu;
            menu.itemsChanged = true;
            menu.onItemsChanged(true);
        }
    }
}
