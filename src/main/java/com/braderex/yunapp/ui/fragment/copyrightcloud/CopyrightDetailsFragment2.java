package com.braderex.yunapp.ui.fragment.copyrightcloud;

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

public class CopyrightDetailsFragment2 extends Fragment {
    /**
     * Stored in onAttach, which runs before onCreateView, so setupRecyclerView always finds it
     * set.
     */
    private Context context;
    /**
     * Replaced on each onCreateView and used once in the matching onDestroyView; calling unbind a
     * second time on the same Unbinder throws IllegalStateException.
     */
    private Unbinder unbinder;
    /**
     * Shared with the adapter, which reads items.size() as its item count.
     */
    private List<String> items = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public CopyrightDetailsFragment2() {
    }

    public static CopyrightDetailsFragment2 newInstance() {
        CopyrightDetailsFragment2 fragment = new CopyrightDetailsFragment2();
        // An empty bundle makes getArguments non-null in onCreate even though nothing is read from
        // it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Saved before super.onAttach, so the field is already set when the base class handles the
        // attach.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Binding has to come before setupRecyclerView, because mRecyclerView stays null until
        // ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView through the binding, so the fragment holds no reference to the
        // destroyed view.
        unbinder.unbind();
    }

    private void setupRecyclerView() {


        // Adds exactly one entry per call. items is cleared first, so recreating the view on the
        // same instance keeps the list, and the row count, at one.
        items.clear();
        for (int i = 0; i < 1; i++) {
            items.add("1");
        }

        // A new adapter and layout manager are made for each view, all sharing the one items list;
        // with one entry, getItemCount returns 1.
        BrandCloudAdapter2 adapter = new BrandCloudAdapter2(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    public class BrandCloudHolder extends RecyclerView.ViewHolder {
        private ImageView imBrandCloud1,imBrandCloud2,imBrandCloud3,imBrandCloud4,imBrandCloud5;
        private ImageView imBrandCloud6, imBrandCloud7,imBrandCloud8, imBrandCloud9;
        public BrandCloudHolder(View itemView) {
            super(itemView);
            imBrandCloud1 = (ImageView) itemView.findViewById(R.id.im_brand_cloud1);
            imBrandCloud2 = (ImageView) itemView.findViewById(R.id.im_brand_cloud2);
            imBrandCloud3 = (ImageView) itemView.findViewById(R.id.im_brand_cloud3);
            imBrandCloud4 = (ImageView) itemView.findViewById(R.id.im_brand_cloud4);
            imBrandCloud5 = (ImageView) itemView.findViewById(R.id.im_brand_cloud5);
            imBrandCloud6 = (ImageView) itemView.findViewById(R.id.im_brand_cloud6);
            imBrandCloud7 = (ImageView) itemView.findViewById(R.id.im_brand_cloud7);
            imBrandCloud8 = (ImageView) itemView.findViewById(R.id.im_brand_cloud8);
            imBrandCloud9 = (ImageView) itemView.findViewById(R.id.im_brand_cloud9);
        }
    }
    /**
     * Adapter with a single view type that inflates each row with its own inflater, made from the
     * context given to the constructor.
     */
    public class BrandCloudAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private List<String> items;

        public BrandCloudAdapter2(Context context, List<String> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, the layout_ attributes on the row's root element are not applied,
            // and RecyclerView gives the row default layout params.
            View view = inflater.inflate(R.layout.fragment_copyright_details, null);
            return new BrandCloudHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns a BrandCloudHolder for every
            // viewType.
            BrandCloudHolder mHolder = (BrandCloudHolder) holder;
            // Every position gets the same nine resources: views five to eight take the copycloud
            // images, and the ninth view takes brand_cloud7.
            ImageLoader.loadImage(getContext(), R.mipmap.brand_cloud1, mHolder.imBrandCloud1);
            ImageLoader.loadImage(getContext(), R.mipmap.brand_cloud2, mHolder.imBrandCloud2);
            ImageLoader.loadImage(getContext(), R.mipmap.brand_cloud3, mHolder.imBrandCloud3);
            ImageLoader.loadImage(getContext(), R.mipmap.brand_cloud4, mHolder.imBrandCloud4);
            ImageLoader.loadImage(getContext(), R.mipmap.copycloud5, mHolder.imBrandCloud5);
            ImageLoader.loadImage(getContext(), R.mipmap.copycloud6, mHolder.imBrandCloud6);
            ImageLoader.loadImage(getContext(), R.mipmap.copycloud7, mHolder.imBrandCloud7);
            ImageLoader.loadImage(getContext(), R.mipmap.copycloud8, mHolder.imBrandCloud8);
            ImageLoader.loadImage(getContext(), R.mipmap.brand_cloud7, mHolder.imBrandCloud9);
        }

        @Override
        public int getItemCount() {
            // Reads the shared list at each call, so it follows any change made to items.
            return items.size();
        }
    }

}
