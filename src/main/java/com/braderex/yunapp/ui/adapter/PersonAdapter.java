/*
 * Lists contacts with their name, their phone and a check box whose state comes from each
 * contact's boolean flag. Tapping a row toggles nothing here. The tap passes the contact, the
 * holder and the index to the listener, which can change the flag or the check box itself.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyInfoBean;

import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private OnItemClickListener itemClickListener;
  private List<CompanyInfoBean.LinkMans> linkMans;

  public PersonAdapter(Context context, List<CompanyInfoBean.LinkMans> linkMans) {
    this.context = context;
    this.linkMans = linkMans;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_person, parent, false);
    return new PersonViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof PersonViewHolder) {
      // This matches getItemCount, which reports no rows for a null list.
      if (this.linkMans != null) {
        final PersonViewHolder viewHolder = ((PersonViewHolder) holder);
        viewHolder.nameText.setText(this.linkMans.get(position).getName());
        viewHolder.phoneText.setText(this.linkMans.get(position).getPhone());
        // The check box is set in both branches because a recycled holder keeps its previous row's
        // state.
        if (this.linkMans.get(position).getaBoolean()) {
          viewHolder.checkBox.setChecked(true);
        } else {
          viewHolder.checkBox.setChecked(false);
        }
        // The holder is handed to the listener, so the listener can reach this row's check box
        // without a rebind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (itemClickListener != null) {
              // The index is the one captured at bind time, so after list changes the adapter must
              // be notified before it matches the tapped row again.
              itemClickListener.onItemClick(linkMans.get(position), viewHolder, position);
            }
          }
        });
      }
    }
  }

  public void setItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }


  @Override
  public int getItemCount() {
    // Returns the list size, or 0 when the list is null.
    return linkMans != null && linkMans.size() >= 0 ? linkMans.size() : 0;
  }

  public class PersonViewHolder extends RecyclerView.ViewHolder {

    public TextView phoneText;
    public TextView nameText;
    public CheckBox checkBox;

    public PersonViewHolder(View view) {
      super(view);
      phoneText = (TextView) view.findViewById(R.id.tv_phone);
      nameText = (TextView) view.findViewById(R.id.tv_name);
      checkBox = (CheckBox) view.findViewById(R.id.determine_chekbox);

    }
  }

  public interface OnItemClickListener {
    /**
     * Receives the contact, the holder that shows it and its bind-time index.
     */
    void onItemClick(CompanyInfoBean.LinkMans linkMan, PersonViewHolder viewHolder, int position);
  }
}
