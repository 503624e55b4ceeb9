/*
 * Binds monitoring rows in one of two modes fixed at construction: mode 0 shows area summaries
 * from JSONObject items, and any other mode shows OutletItem records. onCreateViewHolder inflates
 * the matching layout and caches its child views in a holder. onBindViewHolder then fills those
 * views from the item at the position, reading the activity's currentLevel for the area prefix.
 * Clicks go to VideoOrAreaClickListener or OutletClickListener, which receive this adapter and the
 * bound item or name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.quarivik.arkactivation.MonitoringActivity;
import com.quarivik.arkactivation.R;

import java.util.List;

import org.json.JSONObject;

public final class MonitoringAdapter extends AdapterHolder {
   public final MonitoringActivity activity;
   /**
    * The element type depends on viewType: JSONObject for mode 0, OutletItem otherwise; a mismatch
    * fails with ClassCastException during binding.
    */
   public List items;
   /**
    * Both view creation and binding switch on this value rather than on the type argument.
    */
   public final int viewType;

   public MonitoringAdapter(MonitoringActivity activity, List items, int viewType) {
      this.viewType = viewType;
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      // Both branches return the same count, so the mode never changes how many rows exist.
      switch (this.viewType) {
         case 0:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(ItemViewHolder holder, final int position) {
      switch (this.viewType) {
         case 0: {
            KecamatanHolder kecamatanHolder = (KecamatanHolder) holder;
            JSONObject json = (JSONObject) this.items.get(position);
            // Absent keys read as an empty string or 0, so a row with only a name still binds,
            // showing 0 for every count.
            final String name = json.optString("name").trim();
            int total = json.optInt("count");
            int monitored = json.optInt("termonitor");
            int matching = json.optInt("sesuai");
            int notMatching = json.optInt("tidak_sesuai");
            // Levels 1, 2 and 3 each select a prefix, and any other level leaves the name bare;
            // for example, level 2 with name " sukamaju " renders "KEC: SUKAMAJU".
            int level = this.activity.currentLevel;
            String prefix;
            if (level == 1) {
               prefix = "REG: ";
            } else if (level == 2) {
               prefix = "KEC: ";
            } else if (level == 3) {
               prefix = "KEL: ";
            } else {
               prefix = "";
            }

            TextView nameText = kecamatanHolder.nameText;
            ProgressBar blackDonut = kecamatanHolder.blackDonut;
            ProgressBar orangeDonut = kecamatanHolder.orangeDonut;
            StringBuilder label = new StringBuilder();
            label.append(prefix);
            label.append(name.toUpperCase());
            nameText.setText(label.toString());
            kecamatanHolder.totalText.setText(String.valueOf(total));
            kecamatanHolder.progressText.setText(String.valueOf(monitored));
            // Both donuts use total as their maximum. Orange covers every audited outlet (matching
            // plus not matching), and black covers only the not-matching ones. With count 10,
            // sesuai 4 and tidak_sesuai 2, orange shows 6 of 10 and black 2 of 10. The centre text
            // shows termonitor, which is read separately and not checked against these sums.
            orangeDonut.setMax(total);
            blackDonut.setMax(total);
            orangeDonut.setProgress(matching + notMatching);
            blackDonut.setProgress(notMatching);
            // The listener gets the trimmed name, not the upper-cased label, along with the code
            // 2.
            kecamatanHolder.itemView.setOnClickListener(new VideoOrAreaClickListener(2, this, name));
            return;
         }
         default: {
            // Every viewType other than 0 lands here, so the holder must be an OutletHolder and
            // the item an OutletItem.
            OutletHolder outletHolder = (OutletHolder) holder;
            OutletItem item = (OutletItem) this.items.get(position);
            TextView shopNameText = outletHolder.shopName;
            View videoLayout = outletHolder.videoLayout;
            ImageView photoAfter = outletHolder.photoAfter;
            ImageView photoBefore = outletHolder.photoBefore;
            View statusIndicator = outletHolder.statusIndicator;
            TextView latLongText = outletHolder.latLong;
            TextView dateText = outletHolder.date;
            Button remarkButton = outletHolder.remarkButton;
            String name = item.name;
            String videoUrl = item.videoUrl;
            String auditResult = item.auditResult;
            String status = item.status;
            String date = item.date;
            StringBuilder title = new StringBuilder();
            title.append(name);
            title.append(" - ");
            title.append(item.code);
            shopNameText.setText(title.toString());
            outletHolder.thl.setText(item.thl);
            outletHolder.brand.setText(item.brand);
            String dateValue = date;
            // A null or empty date hides the view; otherwise it shows " | " and the date. Both
            // branches set visibility, so no state from an earlier bind on this holder remains.
            if (dateValue != null && !dateValue.isEmpty()) {
               dateText.setVisibility(View.VISIBLE);
               StringBuilder dateLabel = new StringBuilder();
               dateLabel.append(" | ");
               dateLabel.append(dateValue);
               dateText.setText(dateLabel.toString());
            } else {
               dateText.setVisibility(View.GONE);
            }

            latLongText.setText("📍 LOKASI");
            // The integer tells OutletClickListener which view was tapped: 0 for the location
            // text, 1 the video, 2 the before photo, 3 the after photo and 4 the remark button.
            latLongText.setOnClickListener(new OutletClickListener(this, item, 0));
            TextView deviationText = outletHolder.deviation;
            StringBuilder deviationLabel = new StringBuilder();
            deviationLabel.append("Deviasi: ");
            deviationLabel.append(item.deviation);
            deviationLabel.append("m");
            deviationText.setText(deviationLabel.toString());
            TextView kecamatanText = outletHolder.kecamatan;
            StringBuilder locationLabel = new StringBuilder();
            // The view named for the district actually shows the coordinates as "latitude,
            // longitude".
            locationLabel.append(item.latitude);
            locationLabel.append(", ");
            locationLabel.append(item.longitude);
            kecamatanText.setText(locationLabel.toString());
            // These defaults stay when no rule matches. Status is checked before the audit result:
            // "MASIH TERPASANG" or "PINDAH TEMPAT" wins first, then "HILANG / DICOPOT OUTLET",
            // then auditResult. For example, status "PINDAH TEMPAT" with auditResult "TIDAK
            // SESUAI" gets #10B981 and #F0FDF4.
            int indicatorColor = Color.parseColor("#E5E7EB");
            int cardColor = Color.parseColor("#FFFFFF");
            if (!"MASIH TERPASANG".equals(status) && !"PINDAH TEMPAT".equals(status)) {
               if ("HILANG / DICOPOT OUTLET".equals(status)) {
                  indicatorColor = Color.parseColor("#EF4444");
                  cardColor = Color.parseColor("#FEF2F2");
               } else if ("SESUAI".equals(auditResult)) {
                  indicatorColor = Color.parseColor("#F59E0B");
                  cardColor = Color.parseColor("#FFFBEB");
               } else if ("TIDAK SESUAI".equals(auditResult)) {
                  indicatorColor = Color.parseColor("#111827");
                  cardColor = Color.parseColor("#F3F4F6");
               }
            } else {
               indicatorColor = Color.parseColor("#10B981");
               cardColor = Color.parseColor("#F0FDF4");
            }

            // The cast below requires the root view of item_monitoring_outlet to be a CardView.
            statusIndicator.setBackgroundColor(indicatorColor);
            statusIndicator.setVisibility(View.VISIBLE);
            ((CardView) outletHolder.itemView).setCardBackgroundColor(cardColor);
            // Glide loads each image at 300 by 300 pixels and centre-crops it, with the request
            // tied to the activity's lifecycle.
            Glide.with(this.activity).load(item.photoBeforeUrl).override(300, 300).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(photoBefore);
            Glide.with(this.activity).load(item.photoAfterUrl).override(300, 300).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(photoAfter);
            // videoUrl and auditResult are dereferenced directly, so both must be non-null. An
            // empty videoUrl hides the video frame and attaches no new listener to it.
            if (!videoUrl.isEmpty()) {
               videoLayout.setVisibility(View.VISIBLE);
               Glide.with(this.activity).load(videoUrl).override(300, 300).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(outletHolder.videoThumb);
               videoLayout.setOnClickListener(new OutletClickListener(this, item, 1));
            } else {
               videoLayout.setVisibility(View.GONE);
            }

            photoBefore.setOnClickListener(new OutletClickListener(this, item, 2));
            photoAfter.setOnClickListener(new OutletClickListener(this, item, 3));
            // Any non-empty auditResult marks the outlet as audited, so the button is disabled and
            // dimmed to half opacity. The listener is still attached, but a disabled button
            // delivers no clicks.
            if (!auditResult.isEmpty()) {
               remarkButton.setEnabled(false);
               remarkButton.setText("SUDAH DIAUDIT");
               remarkButton.setAlpha(0.5F);
            } else {
               remarkButton.setEnabled(true);
               remarkButton.setText("AUDIT");
               remarkButton.setAlpha(1.0F);
            }

            remarkButton.setOnClickListener(new OutletClickListener(this, item, 4));
         }
      }
   }

   @Override
   public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // The type argument is ignored: the layout follows this.viewType, matching the switch in
      // onBindViewHolder. Child views are found once here, so binding never searches the tree.
      switch (this.viewType) {
         case 0: {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_monitoring_kecamatan, parent, false);
            KecamatanHolder holder = new KecamatanHolder(view);
            holder.nameText = view.findViewById(R.id.tvKecamatanName);
            holder.totalText = view.findViewById(R.id.tvDonutTotal);
            holder.progressText = view.findViewById(R.id.tvDonutProgress);
            holder.orangeDonut = view.findViewById(R.id.pbDonutOrange);
            holder.blackDonut = view.findViewById(R.id.pbDonutBlack);
            return holder;
         }
         default: {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_monitoring_outlet, parent, false);
            OutletHolder holder = new OutletHolder(view);
            holder.shopName = view.findViewById(R.id.tvMonitoringShopName);
            holder.brand = view.findViewById(R.id.tvMonitoringBrand);
            holder.kecamatan = view.findViewById(R.id.tvMonitoringKecamatan);
            holder.thl = view.findViewById(R.id.tvMonitoringTHL);
            holder.latLong = view.findViewById(R.id.tvMonitoringLatLong);
            holder.deviation = view.findViewById(R.id.tvMonitoringDeviasi);
            holder.date = view.findViewById(R.id.tvMonitoringDate);
            holder.photoBefore = view.findViewById(R.id.ivMonitoringPhotoBefore);
            holder.photoAfter = view.findViewById(R.id.ivMonitoringPhotoAfter);
            holder.videoThumb = view.findViewById(R.id.ivMonitoringVideoThumb);
            holder.videoLayout = view.findViewById(R.id.flMonitoringVideo);
            holder.statusIndicator = view.findViewById(R.id.viewStatusIndicator);
            holder.remarkButton = view.findViewById(R.id.btnGiveRemark);
            return holder;
         }
      }
   }
}
