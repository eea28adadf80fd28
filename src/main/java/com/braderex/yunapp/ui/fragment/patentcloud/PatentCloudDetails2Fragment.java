/*
 * Shows a vertical list holding one row of nine images. onCreateView inflates fragment_dynamic,
 * has ButterKnife fill mRecyclerView, then calls setupRecycler. setupRecycler refills items with
 * one entry and hands that list to a new BrandAdapter2 under a LinearLayoutManager. BrandAdapter2
 * inflates one listitem_layout row per entry, BrandCloudHolder finds the row's nine ImageViews
 * once, and onBindViewHolder loads a fixed drawable into each through ImageLoader. context is
 * captured in onAttach before any view exists, and the Unbinder saved in onCreateView is released
 * in onDestroyView.
 */
package com.braderex.yunapp.ui.fragment.patentcloud;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专利云的详情
 */
public class PatentCloudDetails2Fragment extends Fragment {
    /**
     * Written by the binding in onCreateView and set back to null by unbinder.unbind() in
     * onDestroyView, so it is only usable while the view exists.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared by reference with BrandAdapter2, which keeps this same list, so its size is the row
     * count.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Set in onAttach, before onCreateView runs, and used for the adapter's inflater and the
     * layout manager.
     */
    private Context context;
    private Unbinder unbinder;

    /**
     * Attaches an empty Bundle, and onCreate reads nothing from it.
     */
    public static PatentCloudDetails2Fragment newInstance() {
        PatentCloudDetails2Fragment fragment = new PatentCloudDetails2Fragment();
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
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Must come before setupRecycler, which dereferences mRecyclerView; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView so the fragment stops holding the destroyed view; a second unbind
        // without a new bind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Each call refills the fragment-level list with one entry, so the row count stays the same
     * however many times this view has been created.
     */
    private void setupRecycler() {
        items.clear();
        // The loop body runs once (i = 0 only), so items ends with exactly one entry, "1"; a bound
        // of 3 would give three identical rows.
        for (int i = 0; i < 1; i++) {
            items.add("1");
        }
        BrandAdapter2 brandAdapter = new BrandAdapter2(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(brandAdapter);
    }

    public class BrandAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        /**
         * The fragment's own list, so what setupRecycler clears and adds is exactly what
         * getItemCount reports.
         */
        private List<String> items;

        public BrandAdapter2(Context context, List<String> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns BrandCloudHolder; position
            // and the entry's text are not read, so every row gets the same nine images.
            BrandCloudHolder brandCloudHolder = (BrandCloudHolder) holder;
            //noinspection ConstantConditions
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.brand_cloud1, brandCloudHolder.cloud1);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.brand_cloud2, brandCloudHolder.cloud2);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.brand_cloud3, brandCloudHolder.cloud3);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.brand_cloud4, brandCloudHolder.cloud4);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.patent1, brandCloudHolder.cloud5);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.patent6, brandCloudHolder.cloud6);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.brand_cloud7, brandCloudHolder.cloud7);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.patent2, brandCloudHolder.cloud44);
            ImageLoader.loadImage(PatentCloudDetails2Fragment.this.getContext(), R.mipmap.patent7, brandCloudHolder.cloud22);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent applies the layout params on the root of listitem_layout
            // to the row.
            View view = inflater.inflate(R.layout.listitem_layout, parent, false);

            return new BrandCloudHolder(view);
        }
    }

    /**
     * Finds its nine ImageViews once in the constructor, so binding a recycled row does not search
     * the view tree again.
     */
    public class BrandCloudHolder extends RecyclerView.ViewHolder {
        private ImageView cloud1;
        private ImageView cloud2;
        private ImageView cloud3;
        private ImageView cloud4;
        private ImageView cloud5;
        private ImageView cloud6;
        private ImageView cloud7;
        private ImageView cloud44;
        private ImageView cloud22;

        public BrandCloudHolder(View itemView) {
            super(itemView);
            cloud1 = (ImageView) itemView.findViewById(R.id.im_brand_cloud1);
            cloud2 = (ImageView) itemView.findViewById(R.id.im_brand_cloud2);
            cloud3 = (ImageView) itemView.findViewById(R.id.im_brand_cloud3);
            cloud4 = (ImageView) itemView.findViewById(R.id.im_brand_cloud4);
            cloud5 = (ImageView) itemView.findViewById(R.id.im_brand_cloud5);
            cloud6 = (ImageView) itemView.findViewById(R.id.im_brand_cloud6);
            cloud7 = (ImageView) itemView.findViewById(R.id.im_brand_cloud7);
            cloud44 = (ImageView) itemView.findViewById(R.id.im_brand_cloud44);
            cloud22 = (ImageView) itemView.findViewById(R.id.im_brand_cloud22);
        }
    }
}
