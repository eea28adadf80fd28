/*
 * Draws a vertical progress timeline from CheckScheduleBean.ProgressList entries, one
 * item_schedule row each: a process name, the creation time split into a month-day line and an
 * hour-minute line, and connector lines above and below an icon. The row's position picks which
 * connectors show and which icon is used: the first row gets check_now and no top line, and the
 * last row gets no bottom line. Every bind reads only the caller-owned list.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckScheduleBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CheckScheduleBean.ProgressList> progressList;

    public ScheduleAdapter(Context context, List<CheckScheduleBean.ProgressList> progressList) {
        this.context = context;
        this.progressList = progressList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScheduleHolder) {
            // createTime is epoch milliseconds held as a decimal string. When it is empty, the
            // date views are left blank.
            ((ScheduleHolder) holder).dateTopText.setText("");
            ((ScheduleHolder) holder).dateBottomText.setText("");
            // Clearing the views before this check matters for recycled rows. Without it, a row
            // whose time is empty or fails to parse would keep the dates of the entry it showed
            // before.
            if (!StringUtils.isEmpty(progressList.get(position).createTime)) {
                try {
                    // Only a plain decimal integer parses; a value such as "1.5" or any
                    // non-numeric text throws NumberFormatException, which is caught below.
                    long createTime = Long.parseLong(progressList.get(position).createTime);
                    // Both patterns format in the device's default time zone, so the same
                    // createTime can show different month-day and hour-minute text on devices in
                    // different zones.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                    String timeMonthDay = sdf.format(new Date(createTime));
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    String timeHouMinut = formatter.format(new Date(createTime));
                    ((ScheduleHolder) holder).dateTopText.setText(StringUtils.toText(timeMonthDay));
                    ((ScheduleHolder) holder).dateBottomText.setText(StringUtils.toText(timeHouMinut));
                } catch (NumberFormatException e) {
                    // A time that will not parse is only logged, and the date views stay
                    // blank.
                    e.printStackTrace();
                }
            }


            // The four branches never overlap and together cover every position. With size 3,
            // position 0 takes the first branch, 1 the middle one and 2 the third. With size 2,
            // position 0 takes the first and 1 the third. With size 1, position 0 fails the first
            // three checks, since size is not above 1 and the third excludes size 1, and lands in
            // the last branch with both lines hidden.
            if (position == 0 && progressList.size() > 1) {
                ((ScheduleHolder) holder).topLine.setVisibility(View.GONE);
                ((ScheduleHolder) holder).bottomLine.setVisibility(View.VISIBLE);
                ((ScheduleHolder) holder).iconView.setImageResource(R.mipmap.check_now);
            } else if (progressList.size() > 1 && (position > 0 && position < progressList.size() - 1)) {
                ((ScheduleHolder) holder).topLine.setVisibility(View.VISIBLE);
                ((ScheduleHolder) holder).bottomLine.setVisibility(View.VISIBLE);
                ((ScheduleHolder) holder).iconView.setImageResource(R.mipmap.check_isloading);
            } else if (position == progressList.size() - 1 && progressList.size() != 1) {
                ((ScheduleHolder) holder).topLine.setVisibility(View.VISIBLE);
                ((ScheduleHolder) holder).bottomLine.setVisibility(View.GONE);
                ((ScheduleHolder) holder).iconView.setImageResource(R.mipmap.check_isloading);
            } else if (position == 0 && progressList.size() == 1) {
                ((ScheduleHolder) holder).topLine.setVisibility(View.GONE);
                ((ScheduleHolder) holder).bottomLine.setVisibility(View.GONE);
                ((ScheduleHolder) holder).iconView.setImageResource(R.mipmap.check_now);
            }
            ((ScheduleHolder) holder).scheduleNameText.setText(progressList.get(position).processName);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list must be non-null when RecyclerView asks for the
        // count.
        return progressList.size();
    }

    /**
     * topLine and bottomLine are kept as plain View, since only their visibility is changed.
     */
    private class ScheduleHolder extends RecyclerView.ViewHolder {
        private TextView scheduleNameText;
        private TextView dateTopText;
        private TextView dateBottomText;
        private View topLine;
        private View bottomLine;
        private ImageView iconView;
        public ScheduleHolder(View view) {
            super(view);
            scheduleNameText = (TextView) view.findViewById(R.id.tv_schedult_name);
            dateTopText = (TextView) view.findViewById(R.id.tv_date_top);
            dateBottomText = (TextView) view.findViewById(R.id.tv_date_bottom);
            topLine = view.findViewById(R.id.view_schedule_top);
            bottomLine = view.findViewById(R.id.view_schedule_bottom);
            iconView = (ImageView) view.findViewById(R.id.iv_schedule_icon);
        }
    }
}
