/*
 * Binds shareholder rows with name, contribution share, number of linked companies and an avatar;
 * the level label appears only on the first row. The share text is made to end in "%", or replaced
 * by a fixed placeholder when absent. A non-empty image URL is loaded through ImageLoader.
 * Otherwise a colored badge with the name's first character is drawn, its color taken from an
 * adapter-wide counter that advances per badge, so colors follow bind order rather than position.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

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
import com.braderex.yunapp.bean.CompanyPersonInfoBean;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CompanyPersonInfoBean.PartnerInfoBean> partners;
    /**
     * Badge backgrounds, used in array order starting with shareholder_color1.
     */
    private int[] avatarColors=new int[]{
            R.drawable.shareholder_color1,R.drawable.shareholder_color2,R.drawable.shareholder_color3,R.drawable.shareholder_color4,
            R.drawable.shareholder_color5,R.drawable.shareholder_color6};
    /**
     * Shared across all rows; it wraps back to 0 before use once it reaches six.
     */
    private int colorIndex=0;

    public PartnersAdapter(Context context, List<CompanyPersonInfoBean.PartnerInfoBean> partners) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.partners = partners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerViewHolder(inflater.inflate(R.layout.item_shareholders, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PartnerViewHolder)holder).nameView.setText(StringUtils.toDisplayString(partners.get(position).partnerName));
        // Only the first row shows the level label. The else branch is needed because a recycled
        // holder may have shown the label in an earlier bind.
        if(position==0){
            ((PartnerViewHolder)holder).levelView.setVisibility(View.VISIBLE);
        }else {
            ((PartnerViewHolder)holder).levelView.setVisibility(View.GONE);
        }

        // The literal string "null" is treated as missing, like null and empty, and all three show
        // the undisclosed placeholder. A present value gets "%" appended only if it lacks one:
        // "12.5" shows "12.5%", while "30%" stays "30%".
        if(partners.get(position).contributionRate!=null&&!partners.get(position).contributionRate.equals("")&&!partners.get(position).contributionRate.equals("null"))
            if(partners.get(position).contributionRate.contains("%"))
                ((PartnerViewHolder)holder).percentView.setText(partners.get(position).contributionRate);
            else
                ((PartnerViewHolder)holder).percentView.setText(partners.get(position).contributionRate+"%");
        else
            ((PartnerViewHolder)holder).percentView.setText("未公开");
        ((PartnerViewHolder)holder).enterpriseCountView.setText("他有"+StringUtils.toDisplayString(partners.get(position).enterpriseCount)+"家公司");
        // Any non-empty URL is passed to the loader; there is no "http" check here.
        if(partners.get(position).partnerImgUrl != null && !"".equals(partners.get(position).partnerImgUrl)){
            ((PartnerViewHolder)holder).iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, partners.get(position).partnerImgUrl, ((PartnerViewHolder)holder).iconView, R.mipmap.company_default2);
            ((PartnerViewHolder)holder).defaultIconView.setVisibility(View.GONE);
        }else {
            ((PartnerViewHolder)holder).iconView.setVisibility(View.GONE);
            ((PartnerViewHolder)holder).defaultIconView.setVisibility(View.VISIBLE);
            // With six colors, the seventh badge drawn reuses index 0.
            if(colorIndex>=avatarColors.length){
                colorIndex=0;
            }
            ((PartnerViewHolder)holder).defaultIconView.setBackground(context.getResources().getDrawable(avatarColors[colorIndex]));
            String name=partners.get(position).partnerName;
            // The badge shows the first character of the name; a null or single-character name is
            // set unchanged.
            if(name!=null&&name.length()>1){
                name=name.substring(0,1);
                ((PartnerViewHolder)holder).defaultIconView.setText(name);
            }
            else
                ((PartnerViewHolder)holder).defaultIconView.setText(partners.get(position).partnerName);
            // Only badge rows advance the counter.
            colorIndex++;
        }

    }

    @Override
    public int getItemCount() {
        // A null partner list shows no rows.
        return partners != null ? partners.size() : 0;
    }

    private class PartnerViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private TextView levelView;
        private TextView percentView;
        private ImageView iconView;
        private TextView defaultIconView;

        private TextView enterpriseCountView;
        public PartnerViewHolder(View view){
            super(view);
            nameView= (TextView) view.findViewById(R.id.tv_shareholders_name);
            levelView= (TextView) view.findViewById(R.id.tv_shareholders_level);
            percentView= (TextView) view.findViewById(R.id.tv_shareholders_percent);
            iconView= (ImageView) view.findViewById(R.id.img_shareholders_icon);
            enterpriseCountView= (TextView) view.findViewById(R.id.tv_enterprisecount);
            defaultIconView= (TextView) view.findViewById(R.id.tv_default_icon);
        }
    }
}
