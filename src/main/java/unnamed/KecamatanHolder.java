package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** An area row of the monitoring list: its name, counts and two donuts (MonitoringAdapter fills them). */
public final class KecamatanHolder extends ItemViewHolder {
    public TextView nameText, totalText, progressText;
    public ProgressBar orangeDonut, blackDonut;

    public KecamatanHolder(View view) {
        super(view);
    }
}
