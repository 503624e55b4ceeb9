package unnamed;

import androidx.appcompat.widget.Toolbar;

/** What a Toolbar has expanded in its bar: the collapsible action view, or null for none. */
public final class ToolbarMenuHolder {
    public final CollapsibleActionView actionView;

    public ToolbarMenuHolder(CollapsibleActionView actionView) {
        this.actionView = actionView;
    }

    /** The toolbar's expanded action view, which the toolbar itself collapses. */
    public static ToolbarMenuHolder of(Toolbar toolbar) {
        return new ToolbarMenuHolder(toolbar.hasExpandedActionView() ? toolbar::collapseActionView : null);
    }
}
