/*
 * Shows the patent_question layout as the only item of a vertical RecyclerView. Nothing is bound
 * into that item, so it shows exactly what the layout declares. The context kept in onAttach is
 * used for inflation and for the layout manager.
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

import com.braderex.yunapp.R;

/**
 * 科技云的常见问题: the second tab of TechCloudActivity, one question block.
 */
public class TechQuestionDetailsFragment2 extends Fragment {
    private RecyclerView mRecyclerView;
    private Context context;

    public static TechQuestionDetailsFragment2 newInstance() {
        TechQuestionDetailsFragment2 fragment = new TechQuestionDetailsFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Saved here for onCreateView, which runs after attach in the fragment lifecycle.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated view.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.patent_question, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Exactly one item, the whole question block.
                return 1;
            }
        });
        return view;
    }
}
