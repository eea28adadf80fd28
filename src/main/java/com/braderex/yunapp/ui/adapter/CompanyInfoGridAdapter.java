/*
 * Supplies cells for the four-column grid nested in CompanyInfoAdapter's card, one per
 * GridInfoEntity, plus blank end cells that fill out the last row. getItemCount rounds the list
 * size up to a multiple of four. getItemViewType marks positions past the list as end cells, and
 * onCreateViewHolder inflates a separate layout for each kind. Data cells show an icon, a name and
 * a count badge, and taps on them report the cell position through onItemClick.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyInfoEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

/**
 * 企业信息网格适配器(企业明细)
 */
public class CompanyInfoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * May be null, in which case getItemCount is 0 and the grid is empty.
     */
    private List<CompanyInfoEntity.GridInfoEntity> gridItems;
    private static final int TYPE_GRID_ITEM = 100;
    private static final int TYPE_GRID_END = 101;
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CompanyInfoGridAdapter(Context context, List<CompanyInfoEntity.GridInfoEntity> items) {
        this.context = context;
        this.gridItems = items;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {

        // A type other than the two defined yields null; with a null list the count is 0, so no
        // holder is requested.
        if (viewType == TYPE_GRID_ITEM) {
            return new GridItemHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_company_info_rect, parent, false));
        } else if (viewType == TYPE_GRID_END) {
            return new GridEndHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_company_info_rect_end, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (gridItems != null) {
            if (holder instanceof GridItemHolder) {
                // Holders are recycled, so the badge's visibility and both text colours are reset
                // to the layout defaults before this item's state is applied.
                CompanyInfoEntity.GridInfoEntity item = gridItems.get(position);
                ((GridItemHolder) holder).rightNumText.setVisibility(View.VISIBLE);
                ((GridItemHolder) holder).rightNumText.setTextColor(((GridItemHolder) holder).defaultNumColors);
                ((GridItemHolder) holder).bottomButtonText.setTextColor(((GridItemHolder) holder).defaultButtonColors);
                // For isOk items, a non-zero nub is drawn in blue with a dark name, while "0" is
                // hidden with INVISIBLE so the cell keeps its space; nub must be non-null here
                // because equals is called on it.
                if (item.isOk) {
                    String num = item.nub;
                    if (!num.equals("0")) {
                        ((GridItemHolder) holder).rightNumText.setText("" + num);
                        ((GridItemHolder) holder).rightNumText.setTextColor(
                                Color.parseColor("#2a70f3"));
                        ((GridItemHolder) holder).bottomButtonText.setTextColor(Color.parseColor("#434343"));
                    } else {
                        ((GridItemHolder) holder).rightNumText.setText("0");
                        ((GridItemHolder) holder).rightNumText.setVisibility(View.INVISIBLE);
                    }
                    // When isOk, the cell at position 5 always hides its badge and darkens its
                    // name, overriding the zero/non-zero choice above.
                    if (position == 5){
                        ((GridItemHolder) holder).rightNumText.setText("" + num);
                        ((GridItemHolder) holder).rightNumText.setVisibility(View.INVISIBLE);
                        ((GridItemHolder) holder).bottomButtonText.setTextColor(Color.parseColor("#434343"));
                    }
                } else {
                    ((GridItemHolder) holder).rightNumText.setText("0");
                }


                // Name and icon are set for every data cell; items that are not OK keep a visible
                // "0" badge in the default colour.
                String hintTxt = item.name;
                ((GridItemHolder) holder).bottomButtonText.setText(hintTxt);
                int iconId = item.iconId;
                ((GridItemHolder) holder).iconImage.setImageResource(iconId);
            }

            // End cells are blank filler with no data and no click listener.
            if (holder instanceof GridEndHolder) {
            }

        }

    }

    @Override
    public int getItemCount() {
        // Rounds up to the next multiple of four: 6 items give 6 % 4 = 2, so 6 + (4 − 2) = 8
        // cells, two of them end cells, while 8 items stay 8.
        return gridItems == null ? 0 : gridItems.size()%4==0 ? gridItems.size() : gridItems.size()+(4-(gridItems.size()%4));
    }

    @Override
    public int getItemViewType(int position) {
        if (gridItems == null)
            return super.getItemViewType(position);
        // Positions at or past the real item count are the padding cells added by getItemCount.
        if (position < gridItems.size()) {
            return TYPE_GRID_ITEM;
        } else {
            return TYPE_GRID_END;
        }
    }


    private class GridEndHolder extends RecyclerView.ViewHolder {
        public GridEndHolder(View itemView) {
            super(itemView);
        }
    }

    private class GridItemHolder extends
            RecyclerView.ViewHolder {
        private TextView leftHintText, rightNumText, bottomButtonText;
        private ImageView iconImage;
        private ColorStateList defaultNumColors, defaultButtonColors;

        public GridItemHolder(View itemView) {
            super(itemView);
            // getLayoutPosition is read at click time, so the reported index matches the cell as
            // currently laid out.
            itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }



            });

            leftHintText = (TextView) itemView.findViewById(R.id.left_red_hint_txt);
            rightNumText = (TextView) itemView.findViewById(R.id.right_nub_hint_txt);
            iconImage = (ImageView) itemView.findViewById(R.id.rect_icon_image);
            bottomButtonText = (TextView) itemView.findViewById(R.id.bottom_co_info_btn);
            // Captured before any bind changes them, so they hold the layout's own colours for the
            // reset in onBindViewHolder.
            defaultNumColors = rightNumText.getTextColors();
            defaultButtonColors = bottomButtonText.getTextColors();
        }
    }
}
