/*
 * Lists safe-box document orders as item_saferenew_patentdoc rows showing order id, bill number
 * and creation date, plus a link view that opens OverBooKingDetailActivity for that order. The
 * click passes serviceNo under "billId" and orderId under "orderNo", both read from the list entry
 * behind the row.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ServerAndFileBean;
import com.braderex.yunapp.ui.activity.brandtransaction.OverBooKingDetailActivity;

import java.util.List;


public class SafeBoxDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ServerAndFileBean> serverAndFiles;

    public SafeBoxDocAdapter(Context context, List<ServerAndFileBean> serverAndFiles) {
        this.context = context;
        this.serverAndFiles = serverAndFiles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_saferenew_patentdoc, parent, false);
        return new SafeBoxDocHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SafeBoxDocHolder) {
            ((SafeBoxDocHolder) holder).orderNumText.setText(StringUtils.toText(serverAndFiles.get(position).orderId));
            ((SafeBoxDocHolder) holder).workNumText.setText(StringUtils.toText(serverAndFiles.get(position).billNo));
            ((SafeBoxDocHolder) holder).submitTimeText.setText(StringUtils.toText(serverAndFiles.get(position).createDate));
            ((SafeBoxDocHolder) holder).scheduleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OverBooKingDetailActivity.class);
                    intent.putExtra("billId",serverAndFiles.get(position).serviceNo);
                    intent.putExtra("orderNo",serverAndFiles.get(position).orderId);

                    // The activity is started from the Context given to the constructor.
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list must be non-null when RecyclerView asks for the
        // count.
        return serverAndFiles.size();
    }

    public class SafeBoxDocHolder extends RecyclerView.ViewHolder {
        private TextView orderNumText;
        private TextView workNumText;
        private TextView submitTimeText;
        private TextView scheduleText;
        public SafeBoxDocHolder(View item) {
            super(item);
            orderNumText = (TextView) item.findViewById(R.id.tv_safebox_ordernum);
            workNumText = (TextView) item.findViewById(R.id.tv_safebox_worknum);
            submitTimeText = (TextView) item.findViewById(R.id.tv_material_submit_time);
            scheduleText = (TextView) item.findViewById(R.id.tv_check_schedule);
        }
    }
}
