/*
 * Produces a fixed count of five rows, each inflated from item_question_answer. The adapter keeps
 * only a Context, which it uses to inflate the rows, and the holder keeps no view references.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.R;


public class QuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public QuestionAnswerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_answer, parent, false);
        return new QuestionAnswerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof QuestionAnswerHolder){

        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so RecyclerView always lays out exactly five
        // rows.
        return 5;
    }

    public class QuestionAnswerHolder extends RecyclerView.ViewHolder {
        public QuestionAnswerHolder(View view) {
            super(view);
        }
    }
}
