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
        // Action 0 collapses an expanded action view if there is one; any other shows the overflow.
        switch (i) {
            case 0:
                ToolbarMenuHolder actionMenuView = ToolbarMenuHolder.of(this_);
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
                this_.showOverflowMenu();
                return;
        }
    }
}
