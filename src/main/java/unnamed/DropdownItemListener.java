package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.quarivik.arkactivation.AddMaintenanceActivity;

/**
 * The maintenance form's blister-condition dropdown (kind 2): the before-photo section shows only
 * for the conditions that require that photo on submit (DICOPOT OUTLET, PINDAH TEMPAT).
 */
public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final AddMaintenanceActivity activity;
    public final int kind;

    public DropdownItemListener(AddMaintenanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String condition = String.valueOf(parent.getItemAtPosition(position));
        boolean needsBefore = condition.equals("DICOPOT OUTLET") || condition.equals("PINDAH TEMPAT");
        activity.sebLayout.setVisibility(needsBefore ? View.VISIBLE : View.GONE);
    }
}
