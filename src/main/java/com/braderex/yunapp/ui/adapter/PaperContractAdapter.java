/*
 * Shows address entries as rows with the name, the phone, the region and detail address joined
 * together, and a select icon. The selected state lives in each bean's isSelected flag, which
 * onBindViewHolder copies to the icon. Tapping the icon flips both the icon and the flag, then
 * reports the new state. Tapping the row instead passes the entry's userName to a separate item
 * listener. updateSelection lets the caller set one flag by index and rebind the list.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyAddressBean;

import java.util.List;

public class PaperContractAdapter extends RecyclerView.Adapter<PaperContractAdapter.PaperContractViewHolder> {
  private Context context;
  private List<MyAddressBean.Bean> addresses;
  private OnItemClickListener itemClickListener;
  private OnSelectedClickListener selectedClickListener;

  public PaperContractAdapter(Context context, List<MyAddressBean.Bean> addresses) {
    this.context = context;
    this.addresses = addresses;
  }

  /**
   * Finds the entry by position alone and sets its flag to iselected, then rebinds every row so
   * the icons follow. The position must be in range, or List.get throws IndexOutOfBoundsException.
   */
  public void updateSelection(MyAddressBean.Bean bean, boolean iselected, int position){

    if (iselected){
      addresses.get(position).isSelected = true;
    }else {
      addresses.get(position).isSelected = false;
    }
    notifyDataSetChanged();
  }

  @Override
  public PaperContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_paper_contract, parent, false);
    return new PaperContractViewHolder(view);
  }

  @Override
  public void onBindViewHolder(PaperContractViewHolder holder, int position) {
    MyAddressBean.Bean bean = addresses.get(position);
    holder.nameText.setText(StringUtils.toDisplayText(bean.userName));
    holder.phoneText.setText(StringUtils.toDisplayText(bean.phone));
    // The two parts are joined with no separator before they are formatted for display.
    String address = bean.region + bean.detailAddress;
    holder.addressText.setText(StringUtils.toDisplayText(address));
    // The index is stored as a tag, so the click handler reads it from the clicked view rather
    // than from the bind parameter.
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        if (itemClickListener != null) {
          int position = (int) view.getTag();
          MyAddressBean.Bean bean = addresses.get(position);
          itemClickListener.onItemClick(bean.userName);
        }
      }
    });

    // The icon state is set in both cases because a recycled holder keeps whatever state its
    // previous row left.
    if (bean.isSelected) {
      holder.selectIcon.setSelected(true);
    } else {
      holder.selectIcon.setSelected(false);
    }

    holder.selectIcon.setTag(position);
    holder.selectIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int position = (int) v.getTag();
        MyAddressBean.Bean  bean = addresses.get(position);
        // The toggle reads the icon's current state, then updates the icon and the bean together
        // without notifying the adapter. Other rows are not touched, so several entries can be
        // selected at once unless the listener clears them.
        if (holder.selectIcon.isSelected()) {
          holder.selectIcon.setSelected(false);
          bean.isSelected = false;
        } else {
          holder.selectIcon.setSelected(true);
          bean.isSelected = true;
        }
        if(selectedClickListener != null){
            // For example, tapping the unselected entry at index 2 sends (2, true, addresses) to
            // the listener.
            selectedClickListener.OnSelectedClick(position,bean.isSelected,addresses);
        }
      }
    });

  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }


  public interface OnItemClickListener {
    /**
     * Receives only the userName of the tapped entry, not its index.
     */
    void onItemClick(String ll);
  }

  public interface OnSelectedClickListener{
      public void OnSelectedClick(int position, boolean isSelected, List<MyAddressBean.Bean> mValues);
  }

  @Override
  public int getItemCount() {
    return addresses.size();
  }

  public void setSelectedClickListener(OnSelectedClickListener listener){
      this.selectedClickListener = listener;
  }

  public class PaperContractViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView phoneText;
    public TextView addressText;
    public ImageView selectIcon;


    public PaperContractViewHolder(View view) {
      super(view);
      nameText = (TextView) view.findViewById(R.id.tv_name);
      phoneText = (TextView) view.findViewById(R.id.tv_tel);
      addressText = (TextView) view.findViewById(R.id.tv_address);
      selectIcon = (ImageView) view.findViewById(R.id.iv_select);
    }
  }


}
