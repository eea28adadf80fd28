/*
 * Shows a vertical RecyclerView with exactly one item, whose image views are filled from fixed
 * drawable resources. The context saved in onAttach drives the layout manager and the inflation of
 * the row. The adapter holds two parallel arrays, the image view ids and the pictures, and
 * onBindViewHolder pairs them by index.
 */
package com.braderex.yunapp.ui.fragment.techcloud;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

/**
 * 科技云的服务详情: one row of the service's picture sections, shown in the first tab of
 * TechCloudActivity.
 */
public class TechCloudDetailsFragment2 extends Fragment {
    private RecyclerView mRecyclerView;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so inflation and the
     * layout manager can use it.
     */
    private Context context;

    public static TechCloudDetailsFragment2 newInstance() {
        TechCloudDetailsFragment2 fragment = new TechCloudDetailsFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is created for each view creation; it holds no data beyond its fixed
        // arrays.
        mRecyclerView.setAdapter(new TechAdapter());
        return view;
    }

    /** One row whose image views show the tech service's fixed pictures. */
    private class TechAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Parallel to pictures: ids[k] is shown with pictures[k], and both arrays have six
         * entries, so their order must change together.
         */
        private final int[] ids = {R.id.im_brand_cloud1, R.id.im_brand_cloud2, R.id.im_brand_cloud3,
                R.id.im_brand_cloud4, R.id.im_brand_cloud5, R.id.im_brand_cloud7};
        private final int[] pictures = {R.mipmap.brand_cloud1, R.mipmap.brand_cloud2, R.mipmap.brand_cloud3,
                R.mipmap.brand_cloud4, R.mipmap.kejibao_img, R.mipmap.brand_cloud7};

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the
            // holder only carries itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every id is looked up again on each bind; an id not present in listitem_layout is
            // simply skipped.
            for (int i = 0; i < ids.length; i++) {
                ImageView image = (ImageView) holder.itemView.findViewById(ids[i]);
                if (image != null) {
                    ImageLoader.loadImage(getContext(), pictures[i], image);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Always one row, which holds all of the pictures.
            return 1;
        }
    }
}
