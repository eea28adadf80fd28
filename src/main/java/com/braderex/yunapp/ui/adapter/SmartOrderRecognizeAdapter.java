/*
 * Shows up to ten cells, picture paths from pics followed by an add tile, and passes add, delete
 * and tap events to listeners set by the host. getItemCount decides how many cells exist, and
 * getItemViewType marks the add tile as type 0 and pictures as type 1. onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder loads the image and wires the click handlers. The
 * picture list is shared by reference with the caller and is replaced as a whole through setPics,
 * which redraws every cell.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class SmartOrderRecognizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor argument replaces this, so passing null leaves pics null; getItemCount and
     * getItemViewType then show the add tile alone.
     */
    private List<String> pics = new ArrayList<>();
    private OnPicDelClickListener delClickListener;
    private OnPicAddClickListener addClickListener;
    private OnItemClickListener itemClickListener;

    public SmartOrderRecognizeAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    /**
     * Takes the new list reference and redraws everything, so the cell count and the add tile's
     * position are recomputed from it.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // getItemViewType returns 0 only for the add tile; every other value gets the picture
        // layout.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_contract_add, parent, false);
            holder = new AddViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_contract_picselect, parent, false);
            holder = new PicViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each handler keeps the position from bind time; the add tile's position equals the
        // picture count, e.g. 3 with three pictures.
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick(position);
                    }
                }
            });
        } else if (holder instanceof PicViewHolder) {
            // Picture cells always sit before the add tile, so their positions stay inside pics,
            // from 0 up to at most 9.
            ImageLoader.loadImage(context, pics.get(position), ((PicViewHolder)holder).selectPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.OnItemClick(position);
                    }
                }
            });
            ((PicViewHolder) holder).delPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (delClickListener != null) {
                        delClickListener.onDelClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No list gives just the add tile (1); fewer than ten pictures give size + 1, e.g. 4
        // pictures make 5 cells; ten or more are capped at 10, so only the first ten pictures
        // appear.
        int count;
        if (pics == null)
            count = 1;//有加号
        else {
            if (pics.size() < 10) {
                count = pics.size() + 1;//有加号
            } else {
                count = 10;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        int reult = 0; //0是加号 1是图片
        // Ten cells come either from nine pictures plus the add tile, where position 9 is type 0,
        // or from ten or more pictures, where every cell is a picture and there is no add tile.
        if (count == 10) {
            if (pics.size() == 9) {
                if (position == count - 1) {
                    reult = 0;
                } else {
                    reult = 1;
                }
            } else {
                reult = 1;
            }
        } else {
            // Below ten cells the last one is always the add tile, e.g. with pics null the single
            // cell at position 0 is type 0.
            if (position == count - 1) {
                reult = 0;
            } else {
                reult = 1;
            }
        }
        return reult;
    }

    public void setOnPicDelClickListener(OnPicDelClickListener listener) {
        this.delClickListener = listener;
    }

    public void setOnPicAddClickListener(OnPicAddClickListener listener) {
        this.addClickListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Gets the add tile's position, which equals how many pictures are currently held.
     */
    public interface OnPicAddClickListener {
        void onAddClick(int position);
    }

    public interface OnPicDelClickListener {
        void onDelClick(int position);
    }
    public interface OnItemClickListener{
        void OnItemClick(int position);
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectPic;
        public ImageView delPic;

        public PicViewHolder(View view) {
            super(view);
            selectPic = view.findViewById(R.id.iv_select_pic);
            delPic = view.findViewById(R.id.iv_delpic);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout addLayout;

        public AddViewHolder(View view) {
            super(view);
            addLayout = view.findViewById(R.id.ll_add);
        }
    }
}
