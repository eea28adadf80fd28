/*
 * Draws a vertical timeline of logo status changes in a RecyclerView, one row per state with its
 * date and status text. bindItemHolder hides the connector line above the first row and below the
 * last, so the line runs only between entries. onCreateViewHolder and onBindViewHolder forward to
 * createItemHolder and bindItemHolder using the constructor's context and list.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.LogoInfoState;

import java.util.List;

public class LogoDynamicAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, which getItemCount reports as no rows.
     */
    private List<LogoInfoState> states;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns a LogoDynamicHolder.
        bindItemHolder((LogoDynamicHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LogoDynamicAdapter(Context context, List<LogoInfoState> states) {
        this.context = context;
        this.states = states;
    }

    @NonNull
    public LogoDynamicHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoDynamicHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_logo_dynamic, parent, false));
    }

    public void bindItemHolder(@NonNull LogoDynamicHolder holder, int position) {
        // INVISIBLE keeps the line's space so rows stay aligned; with three states row 0 hides its
        // top line, row 2 hides its bottom line and row 1 shows both, and a single state hides
        // both.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == states.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }


        // A null state clears both texts so a recycled row does not show an older entry.
        LogoInfoState state = states.get(position);
        if (state != null) {
            String date = state.date;
            String status = state.status;
            holder.time.setText(date);
            holder.status.setText(status);
        } else {
            holder.time.setText("");
            holder.status.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return states == null ? 0 : states.size();
    }

    public static class LogoDynamicHolder extends RecyclerView.ViewHolder {
        /**
         * The top and bottom connector lines are plain views, toggled per position during binding.
         */
        private View topLine, bottomLine;
        private TextView time;
        private TextView status;

        public LogoDynamicHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.item_logo_top_line);
            bottomLine = itemView.findViewById(R.id.item_logo_bottom_line);
            time = (TextView) itemView.findViewById(R.id.logo_dy_time);
            status = (TextView) itemView.findViewById(R.id.logo_punish_state_txt1);
        }
    }
}
