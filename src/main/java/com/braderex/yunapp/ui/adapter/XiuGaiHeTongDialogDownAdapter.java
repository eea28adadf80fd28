/*
 * Backs a multi-select list in a dialog in which each HeTongXiuGaiBean carries its own isSelected
 * flag. Each row's check view mirrors that flag, and a tap toggles it. selectDefault pre-selects
 * an entry by key, and getSelectedIds later collects the agreementId of every selected bean.
 * Because the selection lives in the beans themselves, it is shared with any other code that holds
 * the same list.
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

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HeTongXiuGaiBean;

import java.util.List;

public class XiuGaiHeTongDialogDownAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HeTongXiuGaiBean> items;
    /**
     * Typed to the interface declared in XiuGaiHeTongDialogAdapter, not to the IItemOnClick
     * declared below.
     */
    private XiuGaiHeTongDialogAdapter.IItemOnClick itemClickListener;

    public XiuGaiHeTongDialogDownAdapter(Context context, List<HeTongXiuGaiBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(XiuGaiHeTongDialogAdapter.IItemOnClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only the first bean whose key equals "8" is marked, and no other flags are cleared. The
     * whole list is redrawn afterwards even if no bean matched; with a null list, nothing happens.
     */
    public void selectDefault() {
        if(items!=null){
            for (HeTongXiuGaiBean bean : items) {
                if("8".equals(bean.key)){
                    bean.isSelected = true;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_xiu_gai_he_tong_down, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HeTongXiuGaiBean item = items.get(position);
        viewHolder.titleView.setText(item.name);
        if(item.isSelected){
            viewHolder.checkView.setSelected(true);
        }else {
            viewHolder.checkView.setSelected(false);
        }

        // The tag keeps the position so the click handler can read the index back from the view; a
        // new handler is attached on every bind.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int)view.getTag();
                HeTongXiuGaiBean item = items.get(index);
                item.isSelected = !item.isSelected;
                // Only the tapped row is redrawn, so that its check view picks up the flipped
                // flag.
                notifyItemChanged(index);
                if(itemClickListener!=null){
                    // The listener always receives true, whether the tap selected or deselected
                    // the row.
                    itemClickListener.onItemClick(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null here, unlike in selectDefault and getSelectedIds, which both
        // check for null.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView  checkView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            checkView = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }

    /**
     * Each selected agreementId is followed by a comma, so ids 12 and 15 give "12,15," with a
     * trailing comma. No selection, or a null list, gives an empty string.
     */
    public String getSelectedIds(){
        String str = "";
        if(items!=null){
            StringBuilder sb = new StringBuilder();
            for (HeTongXiuGaiBean item : items) {
                if(item.isSelected){
                    sb.append(item.agreementId);
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return str;
    }

    public interface IItemOnClick {
        void onItemClick(boolean selected);
    }
}
