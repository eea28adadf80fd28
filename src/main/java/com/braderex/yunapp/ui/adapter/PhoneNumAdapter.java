/*
 * Shows a list of phone numbers, one text row per item, and turns a tap on a row into a
 * confirmation dialog that can hand the number to the system dialer. Each item is shown through
 * its toString, so the list may hold strings or any object whose text is a number. The dialog
 * reads the number from the list again when its button is tapped, using the position captured at
 * bind time.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.NormalDialog;

import java.util.List;

public class PhoneNumAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private OnItemclickListener itemClickListener;
    /**
     * Raw list whose items are only read through toString; a null list gives zero rows in
     * getItemCount.
     */
    private List phoneNums;
    public PhoneNumAdapter(Context context,List phoneNums){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.phoneNums = phoneNums;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params with attach false, since RecyclerView
        // attaches the row itself.
        return new PhoneNumViewHolder(inflater.inflate(R.layout.phone_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PhoneNumViewHolder)holder).phoneView.setText(phoneNums.get(position).toString());
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position when the holder is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog.Builder builder = new NormalDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(phoneNums.get(position).toString());
                builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call; an item "12345" becomes the URI tel:12345.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL , Uri.parse("tel:" + phoneNums.get(position).toString()));
                        // NEW_TASK is required when startActivity is called from a Context that is
                        // not an Activity, such as the application context.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }
                });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                // The dialog is built from dialog_custom_normal, and both of its buttons dismiss
                // it before anything else runs.
                builder.create(R.layout.dialog_custom_normal).show();
            }
        });

    }

    private class PhoneNumViewHolder extends  RecyclerView.ViewHolder{
        private TextView phoneView;
        public PhoneNumViewHolder(View itemView) {
            super(itemView);
            phoneView = itemView.findViewById(R.id.tv_phone_item);
        }
    }
    public void setOnItemClickListener(OnItemclickListener listener) {
        this.itemClickListener = listener;
    }
    public interface OnItemclickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return phoneNums != null ? phoneNums.size() : 0;
    }
}
