/*
 * Binds company members into rows showing name, position, an avatar and how many companies the
 * member is linked to. A member whose image URL contains "http" gets it loaded through
 * ImageLoader. Otherwise a colored badge with the first character of the name is shown instead.
 * Badge colors come from an adapter-wide counter that advances each time a badge is drawn, so a
 * row's color depends on bind order and can change when the row is rebound after scrolling.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyPersonInfoBean;

import java.util.List;

public class MainMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CompanyPersonInfoBean.MemberInfoBean> members;
    /**
     * Badge backgrounds, used in array order starting with shareholder_color6.
     */
    private int[] avatarColors=new int[]{
            R.drawable.shareholder_color6,R.drawable.shareholder_color5,R.drawable.shareholder_color4,R.drawable.shareholder_color3,
            R.drawable.shareholder_color2,R.drawable.shareholder_color1};
    /**
     * Shared across all rows and never reset when data changes; it wraps back to 0 just before use
     * once it reaches the array length.
     */
    private int colorIndex=0;

    public MainMembersAdapter(Context context, List<CompanyPersonInfoBean.MemberInfoBean> members) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.members = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainMembersViewHolder(inflater.inflate(R.layout.item_mainmembers,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MainMembersViewHolder)holder).nameView.setText(StringUtils.toDisplayString(members.get(position).memberName));
        ((MainMembersViewHolder)holder).levelView.setBackground(null);
        ((MainMembersViewHolder)holder).levelView.setText(StringUtils.toDisplayString(members.get(position).memPosition));
        ((MainMembersViewHolder)holder).levelView.setTextColor(context.getResources().getColor(R.color.dialog_color));
        ((MainMembersViewHolder)holder).levelView.setTextSize(10);
        // The image is used only when the URL is non-null, non-empty and contains "http"; anything
        // else falls through to the letter badge.
        if(members.get(position).memImgUrl != null && !"".equals(members.get(position).memImgUrl) && members.get(position).memImgUrl.contains("http")){
            ((MainMembersViewHolder)holder).iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, members.get(position).memImgUrl, ((MainMembersViewHolder)holder).iconView, R.mipmap.company_default2);
            ((MainMembersViewHolder)holder).defaultIconView.setVisibility(View.GONE);
        } else {
            ((MainMembersViewHolder)holder).iconView.setVisibility(View.GONE);
            ((MainMembersViewHolder)holder).defaultIconView.setVisibility(View.VISIBLE);
            // The wrap check comes before use, so with six colors the seventh badge drawn gets
            // index 0 again.
            if(colorIndex>=avatarColors.length){
                colorIndex=0;
            }
            ((MainMembersViewHolder)holder).defaultIconView.setBackground(context.getResources().getDrawable(avatarColors[colorIndex]));
            String name=members.get(position).memberName;
            // The badge shows the first character, so "张三" becomes "张". A null or one-character
            // name is set as it is.
            if(name!=null&&name.length()>1){
                name=name.substring(0,1);
                ((MainMembersViewHolder)holder).defaultIconView.setText(name);
            }else
            ((MainMembersViewHolder)holder).defaultIconView.setText(members.get(position).memberName);
            // Only badge rows advance the counter, so rows with photos don't use up a color.
            colorIndex++;
        }
        ((MainMembersViewHolder)holder).enterpriseCountView.setText("他有"+ StringUtils.toDisplayString(members.get(position).orgNum)+"家公司");
    }

    @Override
    public int getItemCount() {
        // A null member list shows no rows.
        return members != null ? members.size() : 0;
    }

    private class MainMembersViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView levelView;
        private TextView percentView;
        private TextView extraView;
        private ImageView iconView;
        private LinearLayout percentLayout;
        private TextView enterpriseCountView;
        private TextView defaultIconView;

        public MainMembersViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_shareholders_name);
            levelView = (TextView) view.findViewById(R.id.tv_shareholders_level);
            iconView = (ImageView) view.findViewById(R.id.img_shareholders_icon);
            percentLayout = (LinearLayout) view.findViewById(R.id.linear_shareholders_percent);
            enterpriseCountView= (TextView) view.findViewById(R.id.tv_enterprisecount);
            defaultIconView= (TextView) view.findViewById(R.id.tv_default_icon);
        }

    }

}
