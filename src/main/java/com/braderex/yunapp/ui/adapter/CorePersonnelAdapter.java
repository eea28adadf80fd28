/*
 * Lists core team members with name, position, introduction and an avatar. A member with a photo
 * URL gets the loaded image. One without gets a text avatar: the first character of the name over
 * a background taken in turn from AVATAR_COLORS. The colour cursor iconIndex is adapter state
 * shared by all binds, so colours follow the order in which rows are bound, not their positions.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CorePersonEntity;

import java.util.List;

/**
 *
 * 核心团队适配器
 *
 */
public class CorePersonnelAdapter extends RecyclerView.Adapter {
    private List<CorePersonEntity.Person> persons;
    private Context context;
    /**
     * Advances only when a text avatar is drawn and wraps to 0 at the array length, so with six
     * colours the seventh photo-less bind reuses shareholder_color1. Rebinding after a scroll also
     * advances it, so a row can change colour.
     */
    private int iconIndex = 0;
    private int[] AVATAR_COLORS = new int[]{R.drawable.shareholder_color1,
            R.drawable.shareholder_color2, R.drawable.shareholder_color3,
            R.drawable.shareholder_color4, R.drawable.shareholder_color5,
            R.drawable.shareholder_color6};

    public CorePersonnelAdapter(Context context, List<CorePersonEntity.Person> persons) {
        super();
        this.persons = persons;
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPersonHolder(parent, viewType);
    }

    @NonNull
    public CorePersonHolder createPersonHolder(@NonNull ViewGroup parent, int viewType) {
        return new CorePersonHolder(LayoutInflater.from(context).inflate(R.layout.item_core_personnel,
                parent, false));
    }

    public void bindPersonHolder(@NonNull CorePersonHolder holder, int position) {
        CorePersonEntity.Person person = persons.get(position);
        holder.nameText.setText(StringUtils.toDisplayText(person.ctName));
        holder.workText.setText(StringUtils.toDisplayText(person.ctPosition));
        //如果有图片就直接用来显示图片
        if (person.photo != null && !person.photo.equals("")) {
            // Each branch sets both views' visibility, because a recycled holder may still carry
            // the other state from a previous person.
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.defaultIconText.setVisibility(View.GONE);
            ImageLoader.loadImageWithPlaceholder(context,person.photo, holder.iconImage, R.mipmap.company_default2,R.mipmap.company_default2);
        } else {
            holder.iconImage.setVisibility(View.GONE);
            holder.defaultIconText.setVisibility(View.VISIBLE);
            // The wrap check runs before the lookup, so the index is within 0 to 5 when used.
            if (iconIndex>=AVATAR_COLORS.length){
                iconIndex=0;
            }
            holder.defaultIconText.setBackground(context.getResources().getDrawable(AVATAR_COLORS[iconIndex]));
            String name = person.ctName;
            // Names longer than one character show only their first character; a one-character,
            // empty or null name is passed to setText unchanged.
            if(name!=null && name.length()>1) {
                name = name.substring(0, 1);
                holder.defaultIconText.setText(name);
            }else{
                holder.defaultIconText.setText(person.ctName);
            }
            iconIndex++;
        }

        holder.contentText.setText(StringUtils.toDisplayText(person.ctIntroduction));


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPersonHolder((CorePersonHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // persons must be non-null; its size is the row count.
        return persons.size();
    }

    /**
     * Static, so it holds no adapter reference and only caches the row's views.
     */
    public static class CorePersonHolder extends RecyclerView.ViewHolder{
        private TextView nameText, workText, contentText;
        private RoundImageView iconImage;
        private TextView defaultIconText;
        public CorePersonHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            workText = (TextView) itemView.findViewById(R.id.tv_work);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            iconImage = (RoundImageView) itemView.findViewById(R.id.iv_coreteam_icon);
            defaultIconText = (TextView) itemView.findViewById(R.id.tv_default_icon);
        }
    }

}
