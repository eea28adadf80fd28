/*
 * Inflates the shareholder-info item layout for a fixed five rows and writes no data into them, so
 * each row shows only what the layout itself contains.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.R;

public class ShareholdersInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    public ShareholdersInfoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemview= LayoutInflater.from(context).inflate(R.layout.item_shareholdersinfo,parent,false);
        return new ShareholdersInfoViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ShareholdersInfoViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // The count is constant; no data source changes how many rows appear.
        return 5;
    }

    private class ShareholdersInfoViewHolder extends RecyclerView.ViewHolder{
        public ShareholdersInfoViewHolder(View view){
            super(view);
        }
    }
}
