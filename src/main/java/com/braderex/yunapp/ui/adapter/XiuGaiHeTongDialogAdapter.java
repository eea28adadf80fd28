/*
 * Shows a checklist of HeTongXiuGaiBean entries, where tapping a row flips its isSelected flag,
 * redraws that row and notifies an optional listener. In singleMode the listener is called, always
 * with true, only for beans whose key is "1"; outside singleMode it is called with false on each
 * tap. getSelectedIds reads the current selection back as a comma-joined string of agreementId
 * values.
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

/**
 * Extends the raw Adapter, so onBindViewHolder casts each holder to ContractViewHolder, the only
 * kind createContractViewHolder builds.
 */
public class XiuGaiHeTongDialogAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HeTongXiuGaiBean> contractList;
    private IItemOnClick clickListener;
    private boolean singleMode;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindContractViewHolder((ContractViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContractViewHolder(parent,viewType);
    }


    public XiuGaiHeTongDialogAdapter(Context context, List<HeTongXiuGaiBean> contractList, boolean singleMode) {
        this.context = context;
        this.contractList = contractList;
        this.singleMode = singleMode;
    }


    public interface IItemOnClick {
        void onItemClick(boolean selected);
    }


    public void setClickListener (IItemOnClick clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public ContractViewHolder createContractViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_xiu_gai_he_tong, parent,false);
        return new ContractViewHolder(view);
    }

    public void bindContractViewHolder(@NonNull ContractViewHolder holder, int position) {

        final HeTongXiuGaiBean xiuGaiHeTongBean = contractList.get(position);

        holder.nameView.setText(xiuGaiHeTongBean.name);
        // Both branches set the state, so a recycled holder never keeps another row's selected
        // look.
        if (xiuGaiHeTongBean.isSelected) {
            holder.checkView.setSelected(true);
        }else {
            holder.checkView.setSelected(false);
        }

        // The position is stored as a tag and read back on tap, instead of being captured from
        // this bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                HeTongXiuGaiBean xiuGaiHeTongBean1 = contractList.get(pos);
                // Only the tapped bean changes; the other beans keep their selection, in
                // singleMode too.
                xiuGaiHeTongBean1.isSelected = !xiuGaiHeTongBean1.isSelected;

                // Rebinds just this row so its check view matches the new flag.
                notifyItemChanged(pos);
                if (clickListener != null) {
                    if (singleMode) {
                        // In singleMode the listener hears only about beans with key "1", and
                        // always gets true, whether the tap selected or deselected the bean.
                        if ("1".equals(xiuGaiHeTongBean1.key))
                        clickListener.onItemClick(true);
                    }else {
                        clickListener.onItemClick(false);
                    }

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Needs a non-null contractList, unlike getSelectedIds.
        return contractList.size();
    }


    static class ContractViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView checkView;

        public ContractViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            checkView = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }


    /**
     * Joins the agreementId of each selected bean in list order, with a trailing comma: selected
     * ids 7 and 9 give "7,9,", while no selection or a null list gives "".
     */
    public String getSelectedIds() {
        String ids = "";
        if (contractList != null) {
            StringBuilder idsString = new StringBuilder();
            for (HeTongXiuGaiBean bean : contractList) {
                if (bean.isSelected) {
                    idsString.append(bean.agreementId);
                    idsString.append(",");
                }
            }
            ids = idsString.toString();
        }
        return ids;
    }
}
