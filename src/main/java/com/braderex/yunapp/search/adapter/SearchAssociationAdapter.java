/*
 * Lists search suggestions, highlighting the current keyword inside each business name, and
 * reports taps by adapter position. setItems and setKeyword only replace fields, so the caller
 * triggers the redraw. Each holder gets its click listener once, and the listener reads the
 * position from the row's tag.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.KeywordHighlighter;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.AssociationBean;

import java.util.List;

public class SearchAssociationAdapter extends RecyclerView.Adapter<SearchAssociationAdapter.AssociationViewHolder> {
    private List<AssociationBean> items;
    private Context context;
    private IOnItemClick clickListener;
    /**
     * Starts empty, so rows bound before setKeyword are highlighted against an empty keyword.
     */
    private String keyword = "";

    public SearchAssociationAdapter(Context context, List<AssociationBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only swaps the reference; the list redraws after the caller notifies the adapter.
     */
    public void setItems(List<AssociationBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(IOnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public AssociationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssociationViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.item_serach_association, parent, false);
        viewHolder = new AssociationViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AssociationViewHolder holder, int position) {
        AssociationBean associationBean = items.get(position);
        SpannableStringBuilder spannableStringBuilder = KeywordHighlighter.highlight(associationBean.businessName, keyword);
        holder.nameView.setText(spannableStringBuilder);

        // The tag is refreshed on every bind, but the listener is attached once per holder and
        // reads the tag at click time. A recycled row therefore reports its current position.
        holder.itemView.setTag(position);
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        int position = (int) v.getTag();
                        clickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }


    public static class AssociationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public AssociationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }

    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }
}
