package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** An outlet card of the monitoring list (MonitoringAdapter finds and fills its views). */
public final class OutletHolder extends ItemViewHolder {
    public TextView shopName, brand, kecamatan, thl, latLong, deviation, date;
    public ImageView photoBefore, photoAfter, videoThumb;
    public View videoLayout, statusIndicator;
    public Button remarkButton;

    public OutletHolder(View view) {
        super(view);
    }
}
