/*
 * Binds a list of brand records into RecyclerView rows showing name, apply date, registration
 * code, class label, flow status and a logo image, plus a trust button whose icon, text, colour
 * and click action depend on the record's add status. onCreateViewHolder and onBindViewHolder
 * delegate to createItemHolder and bindItemHolder, which read the context, list, presenter and
 * class-name array given to the constructor. For status "0" the button calls the presenter with
 * the record id, "1", the context and the row position kept in the button's tag; for status "1" it
 * opens TrusteeshipActivity. Taps on the whole row go to the listener set through
 * setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;

import java.util.List;

public class BrandAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private List<BrandInfoEntity.BrandInfo> brands;
    private SearchDataPresenter presenter;
    /**
     * Indexed by class number minus one; when the array is null the class column shows "--"
     * instead.
     */
    private String[] classNames;

    /**
     * May stay null, in which case row taps do nothing; the holder reads this field at click time,
     * so it can be set before or after rows are bound.
     */
    private RecyclerViewItemClickListener clickListener;

    public BrandAdapter2(Context context, List<BrandInfoEntity.BrandInfo> brands, SearchDataPresenter presenter, String[] classNames) {
        this.context = context;
        this.brands = brands;
        this.presenter = presenter;
        this.classNames = classNames;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BrandHolder.
        bindItemHolder((BrandHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public BrandHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new BrandHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_logo_new, parent, false));
    }

    public void bindItemHolder(BrandHolder holder, int position) {

        // With a null list getItemCount returns 0, so this guard only matters if bindItemHolder is
        // called directly.
        if (brands != null) {
            final BrandInfoEntity.BrandInfo brand = brands.get(position);
            if (brand != null) {
                // The literal text "null" is treated the same as an empty name, so both get the
                // placeholder label.
                if (!TextUtils.isEmpty(brand.getBrandName()) && !brand.getBrandName().equals("null")) {
                    holder.name.setText(brand.getBrandName());
                } else {
                    holder.name.setText("未公示");
                }
                holder.applyDate.setText(brand.getApplyDate() != null ? brand.getApplyDate() : "--");
                holder.regNo.setText(brand.getRegCode() != null ? brand.getRegCode() : "--");
                // getIntCls must be a numeric string from 1 to classNames.length, or parseInt or
                // the array access throws; for example "25" gives "25 类 " followed by
                // classNames[24].
                holder.className.setText(classNames != null ? brand.getIntCls() + " 类 " + classNames[Integer.parseInt(brand.getIntCls()) - 1] : "--");
                holder.state.setText(brand.getFlowStatus() != null ? brand.getFlowStatus() : "--");
                //设置图片
                ImageLoader.load(context, brand.getImgurl(), holder.logoImage, R.mipmap.brandplaceholder, R.mipmap.brandplaceholder);
                // getAddStatus must not be null here; only the values "0" and "1" change the
                // button's look and listener.
                if (brand.getAddStatus().equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.brand_add);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.trustButton.setCompoundDrawables(drawable, null, null, null);
                    holder.trustButton.setText("加入托管");
                    holder.trustButton.setTextColor(Color.parseColor("#FF9400"));

                } else if (brand.getAddStatus().equals("1")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.brand_check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.trustButton.setCompoundDrawables(drawable, null, null, null);
                    holder.trustButton.setTextColor(Color.parseColor("#4F89F5"));
                    holder.trustButton.setText("查看托管");
                }
                // The bound position is stored on the button so the click handler reads the row it
                // was bound for, not a captured variable.
                holder.trustButton.setTag(position);

                //托管的话让stauts为1
                if (brand.getAddStatus().equals("0")) {

                    holder.trustButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // This local shadows the bound position and comes from the tag set
                            // during binding.
                            int position = (Integer) v.getTag();
                            // The record id and the row position are both passed, so the presenter
                            // knows which record and which row the request came from.
                            presenter.addTrademarkWithResult(brand.getId(), "1", context, position);

                        }
                    });
                }
                //查看托管
                if (brand.getAddStatus().equals("1")) {
                    holder.trustButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TrusteeshipActivity.class);
                            // Started from the adapter's context with no extras, so the opened
                            // screen gets no data about the tapped brand.
                            context.startActivity(intent);

                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty rather than failing.
        return brands == null ? 0 : brands.size();
    }

    /**
     * Looks up each row view once per inflation so binding only sets text and images.
     */
    public class BrandHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView regNo;
        TextView trustButton;
        ImageView logoImage;
        TextView regNoLabel;
        TextView applyDate, className, state;

        TextView label, stateShow;

        public BrandHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_logo_name);
            regNo = (TextView) itemView.findViewById(R.id.item_logo_regiest_no);
            applyDate = (TextView) itemView.findViewById(R.id.item_logo_apply_date);
            className = (TextView) itemView.findViewById(R.id.item_logo_class_name);
            stateShow = (TextView) itemView.findViewById(R.id.item_logo_state_show_txt);
            trustButton = (TextView) itemView.findViewById(R.id.tv_tg);
            state = (TextView) itemView.findViewById(R.id.item_logo_state_txt);
            logoImage = (ImageView) itemView.findViewById(R.id.trust_logo);
            regNoLabel = (TextView) itemView.findViewById(R.id.tv_code);
            // Sets the label's text in code on every new holder, so whatever the layout puts there
            // is replaced.
            regNoLabel.setText("申  请  号：  ");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getLayoutPosition is read at tap time, so it reflects the row's current
                        // place in the layout rather than the position at bind time.
                        clickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
