/*
 * Shows a product's detail images as a vertical list of screen-wide pictures. loadDetail splits
 * the bean's appDetail text on semicolons into image addresses, appends them to items and installs
 * a new BrandCloudAdapter2 on the bound list once onAttach has stored context. Each bind loads one
 * address as a bitmap with Glide. It then sizes the row's ImageView to the screen width from
 * getScreenWidth and keeps the bitmap's aspect ratio.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;

import java.util.ArrayList;
import java.util.List;

public class BrandCloudDetails2Fragment extends BaseBindingFragment {
    /**
     * The adapter holds this same list and nothing clears it, so a second loadDetail call adds its
     * addresses after the earlier ones.
     */
    private List<String> items = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set in onAttach. While it is null, loadDetail still collects addresses but builds no
     * adapter.
     */
    private Context context;

    private String detail;

    public BrandCloudDetails2Fragment() {
    }

    public static BrandCloudDetails2Fragment newInstance() {
        BrandCloudDetails2Fragment fragment = new BrandCloudDetails2Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Touches mRecyclerView, so it needs the view to be bound. Example: appDetail "a.jpg;b.jpg;"
     * yields "a.jpg" and "b.jpg" because split drops trailing empty strings, while "a;;b" keeps an
     * empty middle entry.
     */
    public void loadDetail(CommodityDetailBean CommodityDetailBean){
        detail = CommodityDetailBean.appDetail;

        if(detail !=null && detail.length() > 0){
            String[] array = detail.split(";");
            for (int i = 0; i < array.length; i++)
            {
                items.add(array[i] + "");
            }

            if(context != null){
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                BrandCloudAdapter2 brandAdapter = new BrandCloudAdapter2(context, items);
                mRecyclerView.setAdapter(brandAdapter);
            }
        }


    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }


    /**
     * As an inner class it uses the fragment's context field and getScreenWidth.
     */
    public class BrandCloudAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> items;
        private LayoutInflater inflater;

        public BrandCloudAdapter2(Context context, List<String> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
            // Rows only come from onCreateViewHolder as ImageViewHolder, so the cast holds.
            final ImageViewHolder holder= (ImageViewHolder) viewHolder;
            // A recycled holder may still show an earlier row's picture or have a load pending.
            // The image is blanked and the old Glide target cleared before the new load starts.
            holder.imageView.setImageBitmap(null);
            Glide.with(context).clear(holder.target);
            // Kept on the holder so the next bind of that holder can clear this request.
            holder.target = Glide.with(context)
                    .asBitmap()
                    .load(
                            items.get(i))
                    .into(new SimpleTarget<Bitmap>(){
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            scaleImage(resource, transition);
                        }

                        public void scaleImage(@NonNull Bitmap bitmap,
                                               @Nullable Transition<? super Bitmap> transition){
                            // Example: a 1080 px screen and a 540×900 bitmap give rate 2.0, so the
                            // view becomes 1080×1800.
                            float rate = (float)getScreenWidth() / (float)bitmap.getWidth();
                            int vWidth = (int)(bitmap.getWidth() * rate);
                            int vHeight = (int)(bitmap.getHeight() * rate);
                            ViewGroup.LayoutParams para = holder.imageView.getLayoutParams();
                            para.width = vWidth;
                            para.height = vHeight;
                            holder.imageView.setLayoutParams(para);
                            holder.imageView.setImageBitmap(bitmap);
                        }
                    });


        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.listitem_brand_layout, viewGroup, false);
            return new ImageViewHolder(view);
        }

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private SimpleTarget<Bitmap> target;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.im_brand_cloud);
        }
    }

    private int getScreenWidth(){
        int ret = 0;
        try {
            // Any exception gives 0, such as getContext() returning null after detach, and
            // scaleImage then sizes the view 0×0.
            ret = getContext().getResources().getDisplayMetrics().widthPixels;
        }catch(Exception e){
            ret = 0;
        }
        return ret;
    }
}
