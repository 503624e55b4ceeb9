/*
 * Shows the pending upload records read once from DbHelper.loadQueue in onCreate. The anonymous
 * adapter reads queueItems directly, so rows and that list must stay in step. Each row's delete
 * button goes through confirmDelete, which asks for confirmation and passes the item and its
 * position to DeleteQueueItemListener. The sync button starts SyncService as a foreground service.
 */
package com.quarivik.arkactivation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AdapterHolder;
import unnamed.DbHelper;
import unnamed.DeleteQueueItemListener;
import unnamed.ItemViewHolder;
import unnamed.QueueItem;

/**
 * The upload queue: one row per sync_queue record, a delete that asks first (DeleteQueueItemListener)
 * and a button that starts SyncService now.
 */
public class SyncQueueActivity extends AppCompatActivity {
    /**
     * The adapter's only data source: filled once in onCreate and kept as the same list object for
     * the whole life of the screen.
     */
    public final ArrayList<QueueItem> queueItems = new ArrayList<>();
    public DbHelper dbHelper;
    public AdapterHolder adapter;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_queue);
        dbHelper = new DbHelper(this);
        queueItems.addAll(dbHelper.loadQueue());

        emptyView = findViewById(R.id.tvEmptyQueue);
        // The empty label is set only here, from the initial load.
        emptyView.setVisibility(queueItems.isEmpty() ? View.VISIBLE : View.GONE);

        adapter = new AdapterHolder() {
            @Override
            public int getItemCount() {
                return queueItems.size();
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sync_queue, parent, false);
                ItemViewHolder holder = new ItemViewHolder(row);
                holder.titleText = row.findViewById(R.id.tvQueueType);
                holder.subtitleText = row.findViewById(R.id.tvQueuePayload);
                holder.actionButton = row.findViewById(R.id.btnDeleteQueue);
                // The position is read at click time rather than at bind time, so it stays correct
                // after earlier rows have been removed.
                holder.actionButton.setOnClickListener(v -> confirmDelete(holder.getAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                QueueItem item = queueItems.get(position);
                // The record type becomes the upper-cased title, and the raw payload text is shown
                // below it.
                holder.titleText.setText(item.type.toUpperCase());
                holder.subtitleText.setText(item.payload);
            }
        };
        RecyclerView list = findViewById(R.id.rvSyncQueue);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // ContextCompat uses startForegroundService on API 26+ and startService below that;
        // SyncService calls startForeground in onStartCommand.
        findViewById(R.id.btnSyncNow).setOnClickListener(v ->
                ContextCompat.startForegroundService(this, new Intent(this, SyncService.class)));
    }

    /**
     * The item is looked up when the dialog opens, and the listener receives both that item and
     * its position.
     */
    public final void confirmDelete(int position) {
        new AlertDialog.Builder(this)
                .setTitle("Hapus antrean?")
                .setMessage("Data ini tidak akan dikirim ke server.")
                .setPositiveButton("Hapus", new DeleteQueueItemListener(this, queueItems.get(position), position))
                .setNegativeButton("Batal", null)
                .show();
    }
}
