/*
 * Binds the maintenance list in one of two modes chosen by viewType at construction, not per row.
 * Both creating and binding a holder branch on that field and ignore the view type that
 * RecyclerView passes in. Area mode shows each row's name in upper case and hands the name as
 * received to a click listener. Outlet mode fills a card from OutletData, loads both photos with
 * Glide and wires five buttons by action index. MaintenanceLoadTask swaps items and then calls
 * notifyChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quarivik.arkactivation.MaintenanceActivity;
import com.quarivik.arkactivation.R;

import java.util.List;

import org.json.JSONObject;

/**
 * The maintenance list's rows, in one of two modes fixed at construction: viewType 0 shows area
 * rows (JSONObject with "name"; a tap drills down through VideoOrAreaClickListener), any other
 * value shows outlet cards (OutletData; their buttons go to OutletCardClickListener).
 */
public final class MaintenanceAdapter extends AdapterHolder {
    public final MaintenanceActivity activity;
    /**
     * The whole list is replaced on each load, never edited in place. getItemCount reads it
     * directly, so it must not be null.
     */
    public List items;
    /**
     * 0 means area rows and any other value means outlet cards. Each item must then be a
     * JSONObject or an OutletData, as the casts in onBindViewHolder require.
     */
    public final int viewType;

    public MaintenanceAdapter(MaintenanceActivity activity, List items, int viewType) {
        this.activity = activity;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The type argument is unused because one adapter never mixes the two layouts.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_maintenance_area, parent, false);
            // An area row needs only its title, so a plain ItemViewHolder serves.
            ItemViewHolder holder = new ItemViewHolder(view);
            holder.titleText = view.findViewById(R.id.tvAreaName);
            return holder;
        }
        View view = inflater.inflate(R.layout.item_maintenance_outlet, parent, false);
        OutletItemHolder holder = new OutletItemHolder(activity, view);
        holder.titleText = view.findViewById(R.id.tvMaintOutletName);
        holder.subtitleText = view.findViewById(R.id.tvMaintOutletInfo);
        holder.statusText = view.findViewById(R.id.tvMaintOutletStatus);
        holder.photoBefore = view.findViewById(R.id.ivMaintBefore);
        holder.photoAfter = view.findViewById(R.id.ivMaintAfter);
        holder.videoButton = view.findViewById(R.id.btnMaintVideo);
        holder.mapButton = view.findViewById(R.id.btnMaintMap);
        holder.actionButton = view.findViewById(R.id.btnMaintEdit);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        if (viewType == 0) {
            // optString gives an empty string when "name" is missing, so such a row shows blank
            // instead of throwing.
            String name = ((JSONObject) items.get(position)).optString("name");
            holder.titleText.setText(name.toUpperCase());
            // The listener gets the name as received, not upper-cased: a row showing "KOTA LAMA"
            // passes "Kota Lama" on.
            holder.itemView.setOnClickListener(new VideoOrAreaClickListener(1, this, name));
            return;
        }
        OutletItemHolder card = (OutletItemHolder) holder;
        OutletData data = (OutletData) items.get(position);
        card.titleText.setText(data.sfaCode + " - " + data.outletName);
        card.subtitleText.setText(data.brand + " | " + data.thlName + " | " + data.kelurahan);
        // An empty monitoringOnline shows the fixed "BELUM DIMONITOR" label, and any other value
        // is shown as it is.
        card.statusText.setText(data.monitoringOnline.isEmpty() ? "BELUM DIMONITOR" : data.monitoringOnline);
        // Each bind starts a new Glide request into the same view, which replaces any load left
        // over from the row's earlier use.
        Glide.with(activity).load(data.urlBefore).centerCrop().into(card.photoBefore);
        Glide.with(activity).load(data.urlAfter).centerCrop().into(card.photoAfter);
        // GONE rather than INVISIBLE, so an outlet without a video leaves no gap. The listener
        // below is still set, but it can't be tapped while hidden.
        card.videoButton.setVisibility(data.urlVideo.isEmpty() ? View.GONE : View.VISIBLE);
        // The action index is OutletCardClickListener's: 0 video, 1 and 2 photos, 3 map, 4 maintain.
        card.videoButton.setOnClickListener(new OutletCardClickListener(card, data, 0));
        card.photoBefore.setOnClickListener(new OutletCardClickListener(card, data, 1));
        card.photoAfter.setOnClickListener(new OutletCardClickListener(card, data, 2));
        card.mapButton.setOnClickListener(new OutletCardClickListener(card, data, 3));
        card.actionButton.setOnClickListener(new OutletCardClickListener(card, data, 4));
    }
}
