/*
 * Binds a list of monitored companies to swipeable rows, each showing the full name, a short name
 * badge, the latest change, a dynamic count and a date, with a delete action behind the swipe. The
 * caller passes in the list and registers click, delete and open listeners through the setters.
 * Row callbacks read the row position from view tags that onBindViewHolder rewrites on every bind,
 * then pass it to whichever listener is set. The list is kept by reference, so getItemCount and
 * binding follow whatever the caller's list holds at that moment.
 */
package com.braderex.yunapp.ui.adapter.radar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.SwipeListLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;

import java.util.List;

public class MonitorCompanyAdapter extends RecyclerView.Adapter<MonitorCompanyAdapter.CompanyViewHolder> {

    private Context context;
    private List<RadarCompanyBeanNew.Company> companies;

    private OnItemClickListener clickListener;
    private OnItemDeleteListener deleteListener;
    private OnItemOpenListener openListener;

    /**
     * Counts the badges bound so far and selects the badge background. Colors therefore follow the
     * order in which rows are bound, not their list position, and a row can get a different color
     * when it is bound again.
     */
    private int colorIndex = 0;


    public MonitorCompanyAdapter(Context context, List<RadarCompanyBeanNew.Company> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_monitor_company, parent, false);

        return new CompanyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CompanyViewHolder holder, final int position) {

        RadarCompanyBeanNew.Company company = companies.get(position);
        holder.monitorNameText.setText(company.orgName);
        String name = company.orgName;
        // The badge shows at most the first four characters; a six-character name keeps characters
        // 0 to 3. It cycles through the first six entries of IMAGE_RES_IDS; with colorIndex at 7
        // it uses 7 % 6 = 1. For a null or empty name the badge text and background are not set,
        // and the counter does not advance.
        if (!StringUtils.isEmpty(name)) {
            if (name.length() > 4) {
                name = name.substring(0, 4);
            }
            holder.nameText.setText(name);
            int size = colorIndex % 6;
            holder.nameText.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[size]);
            colorIndex++;
        }

        // Every text view below is written on each bind, including with a fallback, so a recycled
        // row never shows values from another company.
        if (StringUtils.isNotEmpty(company.monitoredItemStatus)) {
            holder.changeTypeText.setText(company.monitoredItemStatus + ":");
        } else {
            holder.changeTypeText.setText("");
        }
        if (company.alterationInformation != null) {
            holder.informationText.setText(company.alterationInformation + ",点击查看>>");
        } else {
            holder.informationText.setText("暂无变更");
        }
        if (company.alterationNumber != null) {
            holder.dynamicNumText.setText("还有" + company.alterationNumber + "条动态");
        } else {
            holder.dynamicNumText.setText("还有0条动态");
        }
        // The row prefers the alteration date, falls back to the creation date, and shows nothing
        // if both are null.
        if (company.alterationDate != null) {
            holder.timeText.setText(DateUtils2.formatDate(company.alterationDate));
        } else if (company.createDate != null) {
            holder.timeText.setText(DateUtils2.formatDate(company.createDate));
        } else {
            holder.timeText.setText("");
        }
        // A new swipe listener replaces the old one on each bind. Closing reports false and any
        // other status reports true, together with the position read as an Integer from the tag of
        // the view passed in.
        holder.swipeLayout.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
            @Override
            public void onStartOpenAnimation() {
            }

            @Override
            public void onStartCloseAnimation() {
            }

            @Override
            public void onStatusChanged(View target, SwipeListLayout.Status status) {
                if (status == SwipeListLayout.Status.Close) {
                    if (openListener != null) {
                        openListener.onItemOpen(false, (int) target.getTag());
                    }
                } else {
                    if (openListener != null) {
                        openListener.onItemOpen(true, (int) target.getTag());
                    }
                }
            }
        });
        // The tag is refreshed on every bind, but the listener is attached only once per holder.
        // Because it reads the tag when clicked, a recycled holder reports its current position
        // and not the one it was first bound at.
        holder.deleteText.setTag(position);
        if (!holder.deleteText.hasOnClickListeners()) {
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete((int) view.getTag());
                    }
                }
            });
        }
        // The row click follows the same tag-then-listener-once scheme as the delete button.
        holder.swipeLayout.setTag(position);
        if (!holder.swipeLayout.hasOnClickListeners()) {
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick((int) view.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The caller must call the adapter's notify methods after changing the shared list, so
        // that this count and the positions stored in tags stay in step with it.
        return companies.size();
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public SwipeListLayout swipeLayout;
        public TextView monitorNameText;
        public TextView deleteText;
        public TextView changeTypeText;
        public TextView informationText;
        public TextView dynamicNumText;
        public TextView nameText;


        public CompanyViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            swipeLayout = (SwipeListLayout) itemView.findViewById(R.id.sl_layout);
            monitorNameText = (TextView) itemView.findViewById(R.id.tv_monitor_name);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            changeTypeText= (TextView) itemView.findViewById(R.id.tv_change_type);
            informationText= (TextView) itemView.findViewById(R.id.tv_information);
            dynamicNumText= (TextView) itemView.findViewById(R.id.tv_dynamic_num);
            nameText= (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public interface OnItemOpenListener {
        void onItemOpen(boolean isOpen, int position);
    }

    public void setOnItemOpenListener(OnItemOpenListener listener) {
        this.openListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

}
