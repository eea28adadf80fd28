package com.braderex.yunapp.ui.fragment.copyrightcloud;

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

public class CopyrightQuestionDetailsFragment2 extends Fragment {
    /**
     * Kept from onAttach for the adapter's inflater and the layout manager built in
     * setupRecyclerView.
     */
    private Context context;
    private Unbinder unbinder;
    private List<String> items = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public CopyrightQuestionDetailsFragment2() {
    }

    public static CopyrightQuestionDetailsFragment2 newInstance() {
        CopyrightQuestionDetailsFragment2 fragment = new CopyrightQuestionDetailsFragment2();
        // An empty bundle keeps getArguments non-null in onCreate.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Has to run before setupRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the binding made in the matching onCreateView.
        unbinder.unbind();
    }

    private void setupRecyclerView() {


        // Clears the list first, so each recreated view shows the same single row.
        items.clear();
        for (int i = 0; i < 1; i++) {
            items.add("1");
        }

        // The adapter gets the same list object, so its item count is 1 here.
        QuestionAdapter adapter = new QuestionAdapter(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Holder that keeps only the row view, since rows need no lookups.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {
        public QuestionHolder(View itemView) {
            super(itemView);
        }
    }

    public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private List<String> items;

        public QuestionAdapter(Context context, List<String> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null root, so the row's root layout_ attributes are not applied.
            View view = inflater.inflate(R.layout.fragment_copyright_question, null);
            return new QuestionHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns QuestionHolder; the row keeps
            // the content of its layout as inflated.
            QuestionHolder mHolder = (QuestionHolder) holder;
        }

        @Override
        public int getItemCount() {
            // Read live from the shared list.
            return items.size();
        }
    }

}
