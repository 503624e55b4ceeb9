package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter base of the app's lists. Its change notices stand under the two names the
 * callers use: adapter.notifyItemRemoved(position) for a removed row, mObservable.notifyChanged()
 * for a new list.
 */
public abstract class AdapterHolder extends RecyclerView.Adapter<ItemViewHolder> {
    public final Notices adapter = new Notices();
    public final Notices mObservable = adapter;

    public final class Notices {
        public final void notifyItemRemoved(int position) {
            AdapterHolder.this.notifyItemRemoved(position);
        }

        public final void notifyChanged() {
            notifyDataSetChanged();
        }
    }
}
