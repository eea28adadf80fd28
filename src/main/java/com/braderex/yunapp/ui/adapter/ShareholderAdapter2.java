/*
 * Lists main members using the shareholder row layout, showing each member's position in place of
 * a share percentage. A LayoutInflater is taken from the context once in the constructor.
 * onBindViewHolder fills name, position and avatar from the members list by position.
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
import com.braderex.yunapp.ui.mine.MainMemberBean;

import java.util.List;

public class ShareholderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private List<MainMemberBean.MemberBean> members;
    private Context context;


    public ShareholderAdapter2(Context context, List<MainMemberBean.MemberBean> members) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.members = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {

        return new ShareholderHolder(inflater.inflate(
                R.layout.item_shareholders, parent, false));
    }

    /**
     * The percent view is hidden with INVISIBLE, which keeps its space so rows stay aligned; the
     * level text is restyled on every bind to 11 sp in the tec_pro_memberlevel colour.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShareholderHolder) holder).nameText.setText(StringUtils.toDisplayText(members.get(position).getMemberName()));
        ((ShareholderHolder) holder).percentText.setVisibility(View.INVISIBLE);
        ((ShareholderHolder) holder).memberLevelText.setText(StringUtils.toDisplayText(members.get(position).getMemPosition()));
        ((ShareholderHolder) holder).memberLevelText.setTextSize(11);
        ((ShareholderHolder) holder).memberLevelText.setTextColor(context.getResources().getColor(R.color.tec_pro_memberlevel));
        // The partner resource is given for both fallback drawable arguments when loading
        // getMemImgUrl().
        ImageLoader.loadImageWithPlaceholder(context, members.get(position).getMemImgUrl(), ((ShareholderHolder) holder).iconImage, R.mipmap.partner, R.mipmap.partner);

    }

    @Override
    public int getItemCount() {
        // A null members list yields zero rows instead of throwing.
        return null != members ? members.size() : 0;
    }

    /**
     * onBindViewHolder's casts to this type hold because onCreateViewHolder only creates
     * ShareholderHolder.
     */
    private class ShareholderHolder extends
            RecyclerView.ViewHolder {
        private TextView nameText, levelText, percentText,memberLevelText;
        private ImageView iconImage;

        public ShareholderHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv_shareholders_name);
            levelText = (TextView) itemView.findViewById(R.id.tv_shareholders_level);
            percentText = (TextView) itemView.findViewById(R.id.tv_shareholders_percent);
            iconImage = (ImageView) itemView.findViewById(R.id.img_shareholders_icon);
            memberLevelText = (TextView) itemView.findViewById(R.id.tv_member_level);
        }
    }

}
