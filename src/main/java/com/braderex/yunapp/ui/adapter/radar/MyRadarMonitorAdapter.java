/*
 * Lists monitored companies in swipeable rows that reveal a delete button, showing at most five
 * rows until refresh is called. Each bind fills the company name and a four-character badge whose
 * background cycles through six resources. It also fills the status, the change text, a count of
 * further changes and a date. Swipe open and close, delete taps and whole-row taps go to three
 * optional listeners, which get the row position from the view's Integer tag. refresh swaps in a
 * new list, turns on showAll so every company is counted, and asks RecyclerView to rebind.
 */
package com.braderex.yunapp.ui.adapter.radar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.SwipeListLayout;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;

import java.util.List;

public class MyRadarMonitorAdapter extends RecyclerView.Adapter {
    /**
     * Counts badge assignments across all binds rather than per position, so a row's badge color
     * follows the order in which rows were bound.
     */
    private int colorIndex = 0;
    /**
     * While false, getItemCount caps the list at five; only refresh sets it, and nothing here
     * turns it back off.
     */
    private boolean showAll = false;
    private Context context;
    private List<RadarCompanyBeanNew.Company> companies;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyRadarViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyRadarMonitorAdapter(Context context, List<RadarCompanyBeanNew.Company> companies) {
        this.context = context;
        this.companies = companies;
    }

    /**
     * notifyDataSetChanged makes RecyclerView call getItemCount again, so the raised cap from
     * showAll takes effect.
     */
    public void refresh(Context context, List<RadarCompanyBeanNew.Company> companies) {
        this.context = context;
        showAll = true;
        this.companies = companies;
        notifyDataSetChanged();
    }

    @NonNull
    public MyRadarViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myradar_monitor, parent, false);
        return new MyRadarViewHolder(view);
    }

    public void bindViewHolder(@NonNull final MyRadarViewHolder holder, final int position) {
        if (holder instanceof MyRadarViewHolder) {
            //监测对象
            RadarCompanyBeanNew.Company company = companies.get(position);
            holder.monitorNameView.setText(company.orgName);
            //显示icon
            String companyName = company.orgName;
            // With an empty name, the badge text and background are cleared and
            // colorIndex does not advance.
            if (!StringUtils.isEmpty(companyName)) {
                // Longer names are cut to their first four characters, e.g. a seven-character name
                // shows only characters 0 to 3; names of four or fewer are kept whole.
                if (companyName.length() > 4) {
                    companyName = companyName.substring(0, 4);
                }
                holder.companyNameView.setText(companyName);
                // The modulo selects one of the first six entries, e.g. colorIndex 7 gives entry
                // 1.
                int colorIndex2 = colorIndex % 6;
                holder.companyNameView.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[colorIndex2]);
                colorIndex++;
            } else {
                holder.companyNameView.setText("");
                // Recycled holders would otherwise keep the previous row's badge text and color;
                // resource 0 removes the background.
                holder.companyNameView.setBackgroundResource(0);
            }
            //状态和信息变更
            if (StringUtils.isNotEmpty(company.monitoredItemStatus)) {
                // The status is followed by a colon so it reads as a label before the change text.
                holder.changeTypeView.setText(company.monitoredItemStatus + ":");
            } else {
                holder.changeTypeView.setText("");
            }

            if (StringUtils.isNotEmpty(company.alterationInformation)) {
                holder.informationView.setText(company.alterationInformation);
            } else {
                holder.informationView.setText("暂无变更");
            }
            if (StringUtils.isNotEmpty(company.alterationNumber)) {
                // The count is kept as a string and inserted as is, e.g. "5" becomes 还有5条动态; an
                // empty value shows 0.
                holder.dynamicNumView.setText("还有" + company.alterationNumber + "条动态");
            } else {
                holder.dynamicNumView.setText("还有0条动态");
            }
            if (StringUtils.isNotEmpty(company.alterationDate)) {
                // The change date is preferred, and createDate is used only when it is empty;
                // nullToEmpty is applied to the formatted result before it is shown.
                holder.timeView.setText(StringUtils.nullToEmpty(DateUtils2.format(company.alterationDate)));
            } else {
                holder.timeView.setText(StringUtils.nullToEmpty(DateUtils2.format(company.createDate)));
            }
            //以上绑定数据
            //以下绑定事件
            //展开事件
            holder.swipeLayout.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
                @Override
                public void onStatusChanged(View v, SwipeListLayout.Status status) {
                    // Close reports isOpen false, and every other status reports true; the
                    // position is the passed view's tag cast to Integer.
                    if (status == SwipeListLayout.Status.Close) {
                        if (openListener != null) {
                            openListener.onItemOpen(false, (Integer) v.getTag());
                        }
                    } else {
                        if (openListener != null) {
                            openListener.onItemOpen(true, (Integer) v.getTag());
                        }
                    }
                }

                @Override
                public void onStartCloseAnimation() {
                }

                @Override
                public void onStartOpenAnimation() {
                }
            });
            // The tag is refreshed on every bind, while the listener is attached only once per
            // holder, so a recycled row still reports its current position.
            holder.deleteView.setTag(position);
            if (!holder.deleteView.hasOnClickListeners()) {
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onItemDelete((Integer) v.getTag());
                        }
                    }
                });
            }
            // item整体点击事件
            holder.swipeLayout.setTag(position);
            // Same pattern as the delete button: the tag set just above carries the current
            // position to the single listener.
            if (!holder.swipeLayout.hasOnClickListeners()) {
                holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick((Integer) v.getTag());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 8 companies this returns 5 until refresh sets showAll, then 8; with 3 companies it
        // returns 3 either way.
        int count = 5;
        if (companies.size() <= 5) {
            count = companies.size();
        } else {
            if (showAll) {
                count = companies.size();
            }
        }
        return count;
    }

    /**
     * Holds the row's views, looked up once so binds only set text, tags and listeners.
     */
    public class MyRadarViewHolder extends RecyclerView.ViewHolder {
        public TextView monitorNameView;  //监测对象名
        public TextView changeTypeView;  //变更状态
        public TextView informationView;  //变更信息
        public TextView dynamicNumView;  //变更的条数
        public TextView deleteView;  //删除按钮
        public TextView companyNameView;  //公司名称缩写
        public TextView timeView;
        public SwipeListLayout swipeLayout;

        public MyRadarViewHolder(View view) {
            super(view);
            swipeLayout = itemView.findViewById(R.id.sl_layout);
            monitorNameView = (TextView) view.findViewById(R.id.tv_monitor_name);
            deleteView = itemView.findViewById(R.id.tv_delete);
            timeView = itemView.findViewById(R.id.tv_time);
            changeTypeView = itemView.findViewById(R.id.tv_change_type);
            informationView = itemView.findViewById(R.id.tv_information);
            dynamicNumView = itemView.findViewById(R.id.tv_dynamic_num);
            companyNameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    //打开位置item
    public interface OnItemOpenListener {
        /**
         * isOpen is true for any swipe status other than Close.
         */
        void onItemOpen(boolean isOpen, int position);
    }

    /**
     * While null, swipe status changes are still observed but not reported.
     */
    private OnItemOpenListener openListener;

    public void setOnItemOpenListener(OnItemOpenListener openListener) {
        this.openListener = openListener;
    }

    //点击item
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * While null, row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //点击删除
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    /**
     * While null, delete taps do nothing.
     */
    private OnItemDeleteListener deleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }
}
