/*
 * Shows a fixed list of five rows, each holding its own nested RecyclerView of pictures.
 * onCreateViewHolder inflates the row layout, and PicsViewHolder finds the nested list in it.
 * onBindViewHolder then gives that nested list a grid layout and a new CommentPicsAdapter2,
 * choosing the column count from the row position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.R;

public class CommentPicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Replaced on each bind, so it only references the inner adapter of the row bound most
     * recently.
     */
    private CommentPicsAdapter2 innerAdapter;

    public CommentPicsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_allcomment_layout, parent, false);
        return new PicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicsViewHolder) {
            // Rows at positions 1 and 3 lay pictures out three to a line; positions 0, 2 and 4 use
            // a single column.
            if (position!=1 && position!=3) {
                ((PicsViewHolder)holder).picsList.setLayoutManager(new GridLayoutManager(context, 1));
            } else {
                ((PicsViewHolder)holder).picsList.setLayoutManager(new GridLayoutManager(context, 3));
            }
            innerAdapter = new CommentPicsAdapter2(context);
            ((PicsViewHolder)holder).picsList.setAdapter(innerAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at five and does not depend on any data.
        return 5;
    }

    public class PicsViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView picsList;

        public PicsViewHolder(View itemView) {
            super(itemView);
            picsList = (RecyclerView) itemView.findViewById(R.id.recycler_comment_pics);
        }
    }

}
