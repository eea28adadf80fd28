/*
 * Shows a single row from item_safebox_history whose progress bar is set to a fixed value when
 * bound. The row holder looks the bar up once at creation, so binding only writes to the cached
 * reference. A click listener can be registered through setOnItemClickListener and is kept in a
 * field.
 */
package com.braderex.yunapp.ui.adapter.knowsafebox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.braderex.yunapp.R;

public class KnowSafeBoxHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private Context context;
    public KnowSafeBoxHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_safebox_history, parent, false);
        return new ProgressViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast; onCreateViewHolder only returns
        // ProgressViewHolder, so the check passes for every row.
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setProgress(30);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, independent of any data.
        return 1;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar_safebox);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int  position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}
