package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.CoverageActivity;
import com.quarivik.arkactivation.EditOutletActivity;

/**
 * The detail card's buttons for the outlet shown: 0 the monitoring form, 1 the outlet edit form
 * (both get the outlet's JSON and the user), 2 navigation to it in the maps app.
 */
public final class StoreActionListener implements View.OnClickListener {
    public final CoverageActivity activity;
    public final StoreInfo info;
    public final int kind;

    public StoreActionListener(CoverageActivity activity, StoreInfo info, int kind) {
        this.activity = activity;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            String point = info.location.getLatitude() + "," + info.location.getLongitude();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point));
            // Pinned to the Maps app; without it startActivity throws and a toast says so.
            intent.setPackage("com.google.android.apps.maps");
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "Gagal buka peta", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Intent intent = new Intent(activity, kind == 0 ? AddMaintenanceActivity.class : EditOutletActivity.class);
        intent.putExtra("OUTLET_DATA", info.json);
        intent.putExtra("USER_NAME", activity.userName);
        intent.putExtra("REAL_NAME", activity.realName);
        intent.putExtra("ROLE", activity.role);
        intent.putExtra("REGIONAL", activity.regional);
        activity.startActivity(intent);
    }
}
