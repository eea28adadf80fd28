/*
 * Shows a vertical list whose single row is an inflated patent_question layout with nothing bound
 * into it. onCreateView inflates fragment_dynamic, binds mRecyclerView through ButterKnife and
 * calls setupRecycler, which fills items with one entry and attaches a QuestionAdapter over that
 * list. context must be set by onAttach before the view is created, and the Unbinder saved in
 * onCreateView is released in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class PatentQuestionDetails2Fragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Passed by reference to QuestionAdapter, so its size, reset to one in setupRecycler, is the
     * row count.
     */
    private List<String> items = new ArrayList<>();
    private Context context;
    private Unbinder unbinder;

    public static PatentQuestionDetails2Fragment newInstance() {
        PatentQuestionDetails2Fragment fragment = new PatentQuestionDetails2Fragment();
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
        // Has to run before setupRecycler, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        setupRecycler();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecyclerView back to null once the view is gone.
        unbinder.unbind();
    }

    /**
     * Each call refills the fragment-level list with one entry. Each entry becomes one
     * patent_question row.
     */
    private void setupRecycler() {
        items.clear();
        // The loop runs once, for i = 0 only, leaving a single entry.
        for (int i = 0; i < 1; i++) {
            items.add("1");
        }
        QuestionAdapter questionAdapter = new QuestionAdapter(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(questionAdapter);
    }

    public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private List<String> items;

        public QuestionAdapter(Context context, List<String> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns QuestionHolder; no entry or
            // position data is written into the row.
            QuestionHolder questionHolder = (QuestionHolder) holder;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent applies the layout params on the root of
            // patent_question.
            View view = inflater.inflate(R.layout.patent_question, parent, false);

            return new QuestionHolder(view);
        }
    }

    /**
     * Holds only the row's root view and looks up no children.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {
        public QuestionHolder(View itemView) {
            super(itemView);
        }
    }
}
