/*
 * Shows a list of strings, one item_solution_analyse row each, putting a running number in front
 * of each string. Numbering starts at 4 rather than 1, so these rows continue a sequence of three
 * numbered items.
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

import java.util.List;


public class SolutionAnalyseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> solutions;

    public SolutionAnalyseAdapter(Context context, List<String> solutions) {
        this.context = context;
        this.solutions = solutions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_solution_analyse, parent, false);
        return new SolutionAnalyseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SolutionAnalyseHolder) {
            if(solutions == null && solutions.size() == 0){
                ((SolutionAnalyseHolder) holder).analyseText.setVisibility(View.GONE);
            } else {
                ((SolutionAnalyseHolder) holder).analyseText.setText(position + 4 + "." + solutions.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list must be non-null when RecyclerView asks for the
        // count.
        return solutions.size();
    }

    /**
     * Keeps the single text view that receives the numbered line.
     */
    private class SolutionAnalyseHolder extends RecyclerView.ViewHolder {
        public TextView analyseText;

        public SolutionAnalyseHolder(View view) {
            super(view);
            analyseText = (TextView) view.findViewById(R.id.tv_analyse_explain);
        }
    }
}
