/*
 * Click handler for an outlet row that turns one action code into a UI step, using the row
 * holder's activity as context and the outlet record's fields. holder.activity is used both as a
 * BaseActivity and as a MaintenanceActivity, so it must be the latter. The video path builds a
 * full-screen dialog in code, the map path fires an external view intent, and the default path
 * forwards the outlet together with the activity's userName, realName, role and regional to
 * AddMaintenanceActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.quarivik.arkactivation.AddMaintenanceActivity;
import com.quarivik.arkactivation.MaintenanceActivity;

/**
 * Handles clicks for one outlet row. action 0 shows the video, 1 and 2 open the image viewer, 3
 * opens the map, and any other value opens the maintenance form.
 */
public final class OutletCardClickListener implements View.OnClickListener {
    public final OutletItemHolder holder;
    public final OutletData data;
    public final int action;

    public OutletCardClickListener(OutletItemHolder holder, OutletData data, int action) {
        this.action = action;
        this.holder = holder;
        this.data = data;
    }

    /**
     * Does nothing for an empty updateLatLong; the value must be non-null, since isEmpty runs
     * outside the try.
     */
    private void openMapNavigation() {
      Context ctx;
      String latLongTxt;
      ctx = holder.activity;
      latLongTxt = data.updateLatLong;
      if (latLongTxt.isEmpty() != true) {
        try
        {
          Uri uri;
          Intent intent;
          // The coordinate text serves as both the geo position and the search query, e.g.
          // "-6.2,106.8" gives geo:-6.2,106.8?q=-6.2,106.8.
          uri = Uri.parse("geo:" + latLongTxt + "?q=" + latLongTxt);
          intent = new Intent("android.intent.action.VIEW", uri);
          // Pinning the Google Maps package means a device without it throws
          // ActivityNotFoundException, which the catch turns into a short toast.
          intent.setPackage("com.google.android.apps.maps");
          ctx.startActivity(intent);

        } catch (Exception ex)
        {
          Toast.makeText(ctx, "Gagal buka peta", Toast.LENGTH_SHORT).show();

        }

      }

    }


    @Override
    public final void onClick(View v) {
        BaseActivity ctx;
        String videoUrl;
        MaintenanceActivity maint;
        Intent intent;

        switch (action) {
            case 0:
              ctx = holder.activity;
              videoUrl = data.urlVideo;
              // A null or empty urlVideo leaves the click without effect.
              if(videoUrl != null && !videoUrl.isEmpty()) {
                  // Full-screen dialog with a web view for the video and a close button in the top-end corner
                  Dialog videoDialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                  FrameLayout layout = new FrameLayout(ctx);
                  WebView webView = new WebView(ctx);
                  WebSettings settings = webView.getSettings();
                  settings.setJavaScriptEnabled(true);
                  settings.setDomStorageEnabled(true);
                  // A plain WebViewClient keeps link navigation inside this web view instead of
                  // handing it to a browser.
                  webView.setWebViewClient(new WebViewClient());
                  webView.loadUrl(videoUrl);
                  layout.addView(webView);
                  ImageView btnClose = new ImageView(ctx);
                  btnClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                  btnClose.setColorFilter(Color.WHITE);
                  // 20 dp converted to pixels, e.g. 40 px at density 2.0.
                  int p = (int)(20 * ctx.getResources().getDisplayMetrics().density);
                  btnClose.setPadding(p, p, p, p);
                  FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                  params.gravity = Gravity.END | Gravity.TOP;
                  btnClose.setLayoutParams(params);
                  // The close listener is given the dialog it belongs to.
                  btnClose.setOnClickListener(new DialogCloseListener(videoDialog, 3));
                  layout.addView(btnClose);
                  videoDialog.setContentView(layout);
                  videoDialog.show();
              }
          return;
          case 1:
          maint = holder.activity;
          // Cases 1 and 2 differ only in the index 0 or 1 handed to showImageViewer.
          MaintenanceActivity.showImageViewer(maint, data, 0);
          return;
          case 2:
          maint = holder.activity;
          MaintenanceActivity.showImageViewer(maint, data, 1);
          return;
          case 3:
            openMapNavigation();
          return;
      default:
        maint = holder.activity;
        intent = new Intent(maint, AddMaintenanceActivity.class);
        // The outlet record travels as its JSON text, next to the activity's user fields and
        // FROM_MAINTENANCE set to true.
        intent.putExtra("OUTLET_DATA", data.json.toString());
        intent.putExtra("USER_NAME", maint.userName);
        intent.putExtra("REAL_NAME", maint.realName);
        intent.putExtra("ROLE", maint.role);
        intent.putExtra("REGIONAL", maint.regional);
        intent.putExtra("FROM_MAINTENANCE", true);
        maint.startActivity(intent);
    }
  }
}
