/*
 * Lists partners from ParterBean, each row with a name, a contribution rate shown as a percentage,
 * and an image loaded from the partner's URL. The rate string is shown as given when it already
 * contains a percent sign, and gets one appended otherwise. When the rate is null, empty or the
 * literal text null, the row shows 未公开 instead.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.ParterBean;

import java.util.List;

public class ShareholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<ParterBean.Partner> partners;
    private Context context;

    public ShareholderAdapter(Context context, List<ParterBean.Partner> partners) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.partners = partners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_shareholders, parent, false);
        return new ShareholderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ShareholderViewHolder holder = (ShareholderViewHolder) viewHolder;

        holder.nameView.setText(StringUtils.nullToEmpty(partners.get(position).getPartnerName()));

        // The level view is always cleared, so no text from a recycled row remains in it.
        holder.levelView.setText("");

        // The comparison with the literal text null covers rates that arrive as that string, not
        // only as a Java null.
        if (partners.get(position).getContributionRate() != null && !partners.get(position).getContributionRate().equals("")
                && !partners.get(position).getContributionRate().equals("null")) {
            // For example, "30" shows as 30% and "30%" stays 30%. Any string with a % anywhere in
            // it is shown unchanged.
            if (partners.get(position).getContributionRate().contains("%")) {
                holder.percentView.setText(partners.get(position).getContributionRate());
            } else {
                holder.percentView.setText(partners.get(position).getContributionRate() + "%");
            }
        } else {
            holder.percentView.setText("未公开");
        }

        // The same partner mipmap is passed for both of ImageLoader.load's trailing resource
        // arguments.
        ImageLoader.load(context, partners.get(position).getPartnerImgUrl(), holder.iconView, R.mipmap.partner, R.mipmap.partner);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than throwing.
        return partners != null ? partners.size() : 0;
    }

    /**
     * Only onCreateViewHolder creates this type, which is what makes the cast in onBindViewHolder
     * hold.
     */
    private class ShareholderViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView levelView;
        private TextView percentView;
        private ImageView iconView;

        public ShareholderViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_shareholders_name);
            levelView = (TextView) itemView.findViewById(R.id.tv_shareholders_level);
            percentView = (TextView) itemView.findViewById(R.id.tv_shareholders_percent);
            iconView = (ImageView) itemView.findViewById(R.id.img_shareholders_icon);
        }
    }
}
