/*
 * Shows up to ten cells, pictures from pics followed by an add tile, using its own item layouts.
 * Cell count and cell type are worked out from pics on every call, so the add tile appears while
 * fewer than ten pictures are held and disappears at ten or more. onBindViewHolder loads each
 * picture and routes delete and tap events to delClickListener and itemClickListener. The add tile
 * reports through addClickListener without any position, and a picture tap hands the listener the
 * whole list along with the index.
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

public class SmartOrderShoujuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The constructor argument replaces this, so a null list passed there leaves pics null; the
     * count and type methods then show only the add tile.
     */
    private List<String> pics = new ArrayList<>();
    private Context context;
    private OnAddClickListener addClickListener;
    public void setOnAddClickListener(OnAddClickListener listener){
        this.addClickListener=listener;
    }
    public SmartOrderShoujuAdapter(Context context, List<String> pics) {
        this.context=context;
        this.pics=pics;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder=null;
        // Type 0 marks the add tile; any other value builds a picture cell.
        if(viewType==0){
            view= LayoutInflater.from(context).inflate(R.layout.item_smart_shouju_add,parent,false);
            holder=new SmartOrderShoujuAdapter.AddViewHolder(view);
        }else {
            view=LayoutInflater.from(context).inflate(R.layout.item_smart_shouju,parent,false);
            holder=new SmartOrderShoujuAdapter.PicViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add callback takes no position because the add tile is always the cell right after
        // the last picture.
        if(holder instanceof  AddViewHolder){
            ((AddViewHolder)holder).addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(addClickListener!=null){
                        addClickListener.OnAddClick();
                    }
                }
            });

        }else if(holder instanceof PicViewHolder){
            // Pictures occupy the positions before the add tile, so this index always falls inside
            // pics.
            ImageLoader.loadImage(context,pics.get(position),((PicViewHolder)holder).selectPic);
            ((PicViewHolder) holder).delPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(delClickListener!=null){
                        delClickListener.OnDelClick(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        // Sends the adapter's own list reference with the tapped index, e.g.
                        // position 2 refers to pics.get(2).
                        itemClickListener.OnItemClick(position,pics);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No list gives 1 cell (add tile only); 4 pictures give 5 cells; ten or more pictures are
        // capped at 10 cells, so extra pictures are not shown.
        int count;
        if(pics==null)
            count=1;//有加号
        else{
            if(pics.size()<10){
                count=pics.size()+1;//有加号
            }else{
                count = 10;
            }

        }
        return count;
    }
    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        int reult=0; //0是加号 1是图片
        // With ten cells, nine pictures put the add tile at position 9, while ten or more pictures
        // make every cell a picture.
        if(count==10){
            if(pics.size()==9){
                if( position == count - 1 ){
                    reult = 0;
                }else{
                    reult = 1;
                }
            }else{
                reult = 1;
            }
        }else{
            // Below ten cells the last position is the add tile, e.g. three pictures make position
            // 3 type 0.
            if( position == count - 1 ){
                reult = 0;
            }else{
                reult = 1;
            }
        }
        return reult;
    }

    /**
     * Swaps the list reference and redraws all cells, which recomputes the add tile's position.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
        this.notifyDataSetChanged();
    }

    public void setOnDelClickListener(OnDelClickListener listener){
        this.delClickListener=listener;
    }

    /**
     * Stays null until setOnDelClickListener is called; delete taps are ignored until then.
     */
    private OnDelClickListener delClickListener;
    public interface OnDelClickListener{
        void OnDelClick(int position);
    }
    public interface OnAddClickListener{
        void OnAddClick();

    }
    /**
     * Null until set, in which case taps on picture cells do nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * 获取条目点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface OnItemClickListener{
        void OnItemClick(int position ,List<String> pics);
    }
    public class PicViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectPic;
        public ImageView delPic;

        public PicViewHolder(View view) {
            super(view);
            selectPic =  view.findViewById(R.id.iv_select_pic);
            delPic =  view.findViewById(R.id.iv_delpic);
        }
    }
    public class AddViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout addLayout;
        public AddViewHolder(View view) {
            super(view);
            addLayout= view.findViewById(R.id.ll_add);

        }
    }
}
