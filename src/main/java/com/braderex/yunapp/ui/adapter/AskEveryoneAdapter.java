/*
 * Shows a fixed five rows of the item_ask_everyone layout in a RecyclerView. The adapter takes no
 * data, so each row shows the layout as inflated, and each holder looks up its title, answer and
 * count text views once when the row is created.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

/**
 * 大家问模块适配器
 */
public class AskEveryoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;

    public AskEveryoneAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_everyone,parent,false);
        return new AskEveryoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AskEveryoneViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the constant 5 and does not depend on any data.
        return 5;
    }

    /**
     * Keeps references to the three text views so that binding a recycled row does not have to
     * search its view tree again.
     */
    public class AskEveryoneViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView answerText;
        private TextView numsText;

        public AskEveryoneViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_ask_title);
            answerText = itemView.findViewById(R.id.tv_answer_content);
            numsText = itemView.findViewById(R.id.tv_question_nums);
        }
    }


}
