/*
 * Binds a list of BrandInfoEntity.BrandInfo records into item_logo_new rows. Each row gets text
 * fields from its record, a logo loaded through ImageLoader, and a tv_tg label that becomes one of
 * two actions depending on the record's add status. Each bind stores the row position as a tag on
 * tv_tg, and the click handler reads it back to tell IOnClickListener which record was chosen. The
 * list is stored as passed in, so callers that change it must notify the adapter themselves.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

/**
 * Brand adapter
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder>{

    private Context context;
    private List<BrandInfoEntity.BrandInfo> brands;
    private String keyword;
    private IOnClickListener listener;

    /**
     * The brands list is kept as passed in, and getItemCount and onBindViewHolder read it on every
     * call.
     */
    public BrandAdapter(Context context, String keyword, List<BrandInfoEntity.BrandInfo> brands) {
        this.context = context;
        this.keyword = keyword;
        this.brands = brands;
    }

    /**
     * The listener is optional, since every click handler checks it for null; taps before this
     * call do nothing.
     */
    public void setListener(IOnClickListener listener){
        this.listener = listener;
    }


    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_logo_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {

        // A missing registration number, apply date, class or flow status shows "--". The class
        // text needs getIntCls to be a decimal string: "9" becomes "09 类 " plus the class name,
        // and a non-numeric value makes Integer.valueOf throw NumberFormatException.
        BrandInfoEntity.BrandInfo info = brands.get(position);

        // 商标名称
        holder.setText(R.id.item_logo_name, StringUtils.toDisplayText(info.getBrandName()));
        // 注册号
       holder.setText(R.id.item_logo_regiest_no, info.getRegCode() != null ? info.getRegCode() : "--");
        // 申请日
        holder.setText(R.id.item_logo_apply_date, info.getApplyDate() != null ? info.getApplyDate() : "--");
        // 类别
        holder.setText(R.id.item_logo_class_name, info.getIntCls() != null ?
                String.format("%02d", Integer.valueOf(info.getIntCls())) + " 类 " + info.getClassName() : "--");
        // 状态
        holder.setText(R.id.item_logo_state_txt, info.getFlowStatus() != null ? info.getFlowStatus() : "--");
        // logo
        ImageView logoView = (ImageView) holder.getView(R.id.trust_logo);

        // The brandplaceholder image serves as both placeholder and error image, and the loader is
        // given the application context rather than the adapter's context.
        String imageUrl = info.getImgurl();
        ImageLoader.load(context.getApplicationContext(), imageUrl, logoView,
                R.mipmap.brandplaceholder, R.mipmap.brandplaceholder);

        //是否加入托管
        TextView tv_tg = (TextView) holder.getView(R.id.tv_tg);
        // Add status "0" styles the label as the orange add action and "1" as the blue view
        // action. setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing
        // until the drawable has bounds, so setBounds must come first.
        if (info.getAddStatus().equals("0")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.brand_add);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_tg.setCompoundDrawables(drawable, null, null, null);
            tv_tg.setText("加入托管");
            tv_tg.setTextColor(Color.parseColor("#FF9400"));
        }else if(info.getAddStatus().equals("1")){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.brand_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_tg.setCompoundDrawables(drawable, null, null, null);
            tv_tg.setTextColor(Color.parseColor("#4F89F5"));
            tv_tg.setText("查看托管");
        }

        // The handler reads the position from this tag rather than capturing it, so it reports the
        // position this holder was last bound to.
        tv_tg.setTag(position);
        // Status "0" calls onClickAdd with the tagged position, while status "1" calls
        // onClickOpen, which takes no position.
        if(info.getAddStatus().equals("0")) {
            tv_tg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (listener != null) {
                        listener.onClickAdd(position);
                    }
                }
            });
        }else if(info.getAddStatus().equals("1")){
            tv_tg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onClickOpen();
                    }
                }
            });
        }

        holder.getItemView().setTag(position);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public static class BrandViewHolder extends SearchHistoryFragment {


        public BrandViewHolder(Context context, View itemView) {
            super(context, itemView);

        }
    }

    public interface IOnClickListener {

        void onClickAdd(int position);
        void onClickOpen();
    }

}
