/*
 * Binds risk-report items into swipeable rows that show a name badge, the report name and a date,
 * and passes swipe, tap and delete actions to optional listeners as row positions. Each bind
 * stores the row position as a tag on the swipe layout and the delete text. The click listeners on
 * those views are attached only once per holder, so they read the tag when clicked. The badge
 * background cycles through six drawable entries, driven by a counter shared across all binds.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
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
import com.braderex.yunapp.bean.RiskTrademarkBean;

import java.util.List;

public class TrademarkRiskAdapter extends RecyclerView.Adapter<TrademarkRiskAdapter.ItemViewHolder> {

    private Context context;
    private List<RiskTrademarkBean.ListBean> items;
    private OnItemOpenListener openListener;
    private OnItemClickListener clickListener;
    private OnItemDeleteListener deleteListener;
    /**
     * Counts badges bound so far, not rows, so a row's colour depends on bind order: rows 0, 1 and
     * 2 bound first get entries 0, 1 and 2, and row 0 bound again later gets entry 3.
     */
    private int colorIndex = 0;

    public TrademarkRiskAdapter(Context context, List<RiskTrademarkBean.ListBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_trademark_risk, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ItemViewHolder holder, int position){
        RiskTrademarkBean.ListBean mItem= items.get(position);

        String name = mItem.getReportName();
        if (!StringUtils.isEmpty(name)){
            // A longer name is cut to its first four characters, so a six-character name shows
            // only four.
            if (name.length()>4){
               name = name.substring(0,4);
            }
            holder.nameText.setText(name);
            // Keeps the index inside the first six entries, e.g. colorIndex 7 gives 7 % 6 = 1.
            int index = colorIndex%6;
            holder.nameText.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[index]);
            colorIndex++;
        }else {
            holder.nameText.setText("");
            // A resource id of 0 removes any background, so a recycled holder does not keep the
            // badge from the row it showed before.
            holder.nameText.setBackgroundResource(0);
        }
        holder.companyText.setText(mItem.getReportName());
        // The update time is shown when it has a value; otherwise the creation time is shown.
        if (StringUtils.hasValue(mItem.getUpdateTime().getTime())){
            holder.dateText.setText(StringUtils.toDisplayText(DateUtils2.formatDate(mItem.getUpdateTime().getTime())));
        }else {
            holder.dateText.setText(StringUtils.toDisplayText(DateUtils2.formatDate(mItem.getCreateTime().getTime())));
        }

        // This listener is replaced on every bind. It reports the row as open for every status
        // except Close and reads the position from the tag of the view passed in.
        holder.swipeLayout.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
            @Override
            public void onStatusChanged(View view, SwipeListLayout.Status status) {
                if (status == SwipeListLayout.Status.Close) {
                    if (openListener != null) {
                        openListener.onItemOpen(false, (Integer) view.getTag());
                    }
                } else {
                    if (openListener != null) {
                        openListener.onItemOpen(true, (Integer) view.getTag());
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

        // The tag is refreshed on every bind, but the listener below is added only once. It must
        // therefore read the tag at click time, because a position captured in the closure would
        // be stale after recycling.
        holder.deleteText.setTag(position);
        if (!holder.deleteText.hasOnClickListeners()) {
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete((int) v.getTag());
                    }
                }
            });
        }

        // The swipe status callback above also reads its position from a view tag, which is an
        // Integer set here on the swipe layout.
        holder.swipeLayout.setTag(position);
        if (!holder.swipeLayout.hasOnClickListeners()) {
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per holder, so binding does not repeat the lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView deleteText;
        public TextView nameText;
        public TextView companyText;
        public TextView typeText;
        public SwipeListLayout swipeLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date_time);
            swipeLayout = (SwipeListLayout) itemView.findViewById(R.id.sl_layout);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            companyText = (TextView) itemView.findViewById(R.id.tv_company_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_trademark_type);
        }
    }

    public void setOpenListener(OnItemOpenListener openListener) {
        this.openListener = openListener;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Each callback receives the adapter position that was stored in a view tag at the last bind.
     */
    public interface OnItemOpenListener {
        void onItemOpen(boolean isOpen, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }
}
