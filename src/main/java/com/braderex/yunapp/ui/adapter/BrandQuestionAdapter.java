/*
 * Lists question-and-answer pairs from brand detail beans, one row per bean, with the question
 * prefixed by "Q " and the answer in a second text view. The constructor keeps the caller's list
 * by reference and builds the inflater once from the given context.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandDetails2Bean;

import java.util.List;

public class BrandQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BrandDetails2Bean> brands;
    private LayoutInflater inflater;

    public BrandQuestionAdapter(Context context, List<BrandDetails2Bean> brands) {
        this.inflater = LayoutInflater.from(context);
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because it is dereferenced without a check.
        return brands.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BrandQuestionViewHolder holder  = (BrandQuestionViewHolder) viewHolder;

        BrandDetails2Bean brand = brands.get(position);

        // For a null element neither view is set, so a recycled holder keeps its earlier text.
        if (brand != null) {
            holder.questionView.setText("Q " + brand.getQuestions());

            // Concatenating with "" turns whatever getAnswers returns into text; a null answer
            // shows as the word null.
            holder.codeView.setText("" + brand.getAnswers());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_width and layout_height attributes on the layout's root
        // view are not applied to the row.
        View itemView = inflater.inflate(R.layout.brand_question, null);
        return new BrandQuestionViewHolder(itemView);
    }

    class BrandQuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionView;
        public TextView codeView;

        public BrandQuestionViewHolder(View itemView) {
            super(itemView);

            this.questionView = itemView.findViewById(R.id.tv_name_title);
            this.codeView = itemView.findViewById(R.id.tv_code);
        }
    }
}
