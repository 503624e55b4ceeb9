/*
 * Runnable that performs one toolbar action chosen by the code given at construction: it either
 * collapses an expanded action view or shows the overflow menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionRunnable implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarActionRunnable(Toolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        CollapsibleActionView collapsible;
        // Action 0 collapses an expanded action view if there is one; any other shows the overflow.
        switch (action) {
            case 0:
                // A missing holder and a holder without an action view both leave nothing to
                // collapse, and the run then ends quietly.
                ToolbarMenuHolder actionMenuView = ToolbarMenuHolder.of(toolbar);
                if (actionMenuView == null) {
                    collapsible = null;
                } else {
                    collapsible = actionMenuView.actionView;
                }
                if (collapsible != null) {
                    collapsible.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.showOverflowMenu();
                return;
        }
    }
}
