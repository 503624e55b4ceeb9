package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionRunnable implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarActionRunnable(Toolbar toolbar, int i) {
        this.action = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        CollapsibleActionView collapsible;
        int i = this.action;
        Toolbar this_ = this.toolbar;
        // Action 0 collapses an expanded action view if one exists; every other value calls m().
        switch (i) {
            case 0:
                ToolbarMenuHolder actionMenuView = this_.L;
                // A missing holder or action view leaves nothing to collapse.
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
                this_.m();
                return;
        }
    }
}
