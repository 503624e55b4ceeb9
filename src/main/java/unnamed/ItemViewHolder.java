/*
 * RecyclerView row holder that exposes title, subtitle, icon, status and action views as public
 * fields. The constructor leaves them null, so whoever creates the holder assigns them before
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class ItemViewHolder extends ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView icon;
    public TextView statusText;
    public ImageButton actionButton;

    public ItemViewHolder(View view) {
        super(view);
    }
}
