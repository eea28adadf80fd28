/*
 * Shows project videos as rows with a title and a thumbnail, and reports row taps to a listener.
 * Binding attaches a click handler that passes the bound position and the whole list, writes the
 * title through StringUtils.safeString, and hands the thumb value and the target image view to
 * ImageLoader. The listener can be set through the public field or through setOnItemClickListener,
 * and both write the same reference.
 */
package com.braderex.yunapp.ui.adapter.newpolicy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PolicyDetailListBean;

import java.util.ArrayList;
import java.util.List;

public class TecProVideoAdapter extends RecyclerView.Adapter<TecProVideoAdapter.VideoViewHolder>{
    private Context context;
    /**
     * The empty initial list is replaced in the constructor by the caller's list; a null list
     * counts as zero rows.
     */
    private List<PolicyDetailListBean.ProjectVideoFileManagList> videos = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public TecProVideoAdapter(Context context, List<PolicyDetailListBean.ProjectVideoFileManagList> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tec_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // The listener gets the list itself along with the index, so it can read the
                    // tapped entry without another reference.
                    itemClickListener.OnItemClick( position, videos);
                }
            }
        });

        holder.titleView.setText(StringUtils.safeString(videos.get(position).fileTitle));
        // R.mipmap.commodity_default is passed for both of the last two arguments of
        // ImageLoader.loadImage.
        ImageLoader.loadImage(context, videos.get(position).thumb , holder.thumbView,R.mipmap.commodity_default, R.mipmap.commodity_default);
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public OvalImageView2 thumbView;
        public TextView titleView ;

        public VideoViewHolder(View view){
            super(view);
            thumbView = (OvalImageView2) view.findViewById(R.id.iv_tec_video);
            titleView = (TextView) view.findViewById(R.id.tv_tec_video_title);
        }
    }

    public interface OnItemClickListener{
        void OnItemClick(int position, List<PolicyDetailListBean.ProjectVideoFileManagList> videos);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener  =listener;
    }
}
