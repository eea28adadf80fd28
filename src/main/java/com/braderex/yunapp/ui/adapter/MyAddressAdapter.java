/*
 * Binds a list of address entries into RecyclerView rows built from item_address_list, showing
 * name, phone and one composed address line. The adapter keeps the caller's list by reference and
 * reads it on every bind and every click, so the caller must notify the adapter after changing
 * that list. Taps on the whole row and on the edit area go to one optional OnItemClickListener,
 * which receives the entry and its position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyAddressBean;

import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.AddressViewHolder> {

    /**
     * Held by reference, not copied: getItemCount, onBindViewHolder and both click handlers read
     * this same list.
     */
    private List<MyAddressBean.Bean> addresses;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; both click handlers do nothing while it is
     * null.
     */
    private OnItemClickListener itemClickListener;

    public MyAddressAdapter(Context context, List<MyAddressBean.Bean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public MyAddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        final MyAddressBean.Bean addressBean = addresses.get(position);
        // Stores the bound position as the view tag so the click handler can read back which row
        // it belongs to; each rebind of a recycled holder overwrites it.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reads the tag written at bind time; the cast unboxes the Integer stored
                    // there.
                    int adapterPosition = (int) v.getTag();
                    itemClickListener.onItemClick(addresses.get(adapterPosition), adapterPosition);
                }
            }
        });
        // The edit area gets its own tag and handler, and its clicks go to onEditClick instead of
        // onItemClick.
        holder.editLayout.setTag(position);
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int adapterPosition = (int) v.getTag();
                    itemClickListener.onEditClick(addresses.get(adapterPosition), adapterPosition);
                }
            }
        });
        StringBuilder stringBuilder = new StringBuilder();
        // Only a flag of exactly "1" gets the highlighted prefix; comparing from the literal side
        // means a null flag falls to the plain branch without throwing.
        if ("1".equals(addressBean.flag)) {
            stringBuilder.append("默认").append(addressBean.region).append(addressBean.detailAddress);
            SpannableString sp = new SpannableString(stringBuilder.toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6600"));
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ffe9c8"));
            // Both spans cover indices 0 to 2, which is exactly the two-character prefix. For
            // example, region "AB" and detail "C" give a 5-character text where only the first 2
            // are coloured. INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but
            // not at index 2.
            sp.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(backgroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.addressView.setText(sp);
        } else {
            // Region and detail are joined with no separator, and StringBuilder appends a null
            // field as the text "null".
            stringBuilder.append(addressBean.region).append(addressBean.detailAddress);
            holder.addressView.setText(stringBuilder.toString());
        }
        holder.telView.setText(StringUtils.safeText(addressBean.phone));
        holder.nameView.setText(StringUtils.safeText(addressBean.userName));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binds do not repeat findViewById.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView telView;
        public TextView addressView;
        public LinearLayout editLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_title);
            telView = (TextView) itemView.findViewById(R.id.tv_tel);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            editLayout = (LinearLayout) itemView.findViewById(R.id.linear_bainji);
        }
    }

    /**
     * Both callbacks get the entry read from the adapter's list at click time and the position
     * stored in the clicked view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(MyAddressBean.Bean bean, int position);
        void onEditClick(MyAddressBean.Bean bean, int position);
    }
}
