/*
 * One page per URL in the list. Every bind shows the single shared loader and starts a Glide load
 * into the page. The request listener hides the loader whether the load succeeds or fails. Because
 * one ProgressBar serves all pages, any page's load finishing hides it even while a neighbouring
 * page is still loading.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarivik.arkactivation.R;

import java.util.List;

/**
 * The zoom dialog's pages: one photo URL each, loaded with Glide while the dialog's loader spins;
 * a tap on a photo closes the dialog.
 */
public final class ZoomPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> urls;
    public final ProgressBar loader;
    public final android.app.Dialog dialog;

    public ZoomPagerAdapter(Context context, List<String> urls, ProgressBar loader, android.app.Dialog dialog) {
        this.context = context;
        this.urls = urls;
        this.loader = loader;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // inflated layout's root must be an ImageView, since onBindViewHolder casts itemView to
        // one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zoom_page, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView page = (ImageView) holder.itemView;
        // Set on every bind, because recycled views come back holding the listener from their last
        // page.
        page.setOnClickListener(v -> dialog.dismiss());
        loader.setVisibility(ProgressBar.VISIBLE);
        Glide.with(context).load(urls.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loader.setVisibility(ProgressBar.GONE);
                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loader.setVisibility(ProgressBar.GONE);
                // Returning false lets Glide still put the drawable into the page.
                return false;
            }
        }).into(page);
    }
}
