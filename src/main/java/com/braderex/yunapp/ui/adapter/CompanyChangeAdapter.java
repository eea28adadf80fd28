package com.braderex.yunapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.bean.ChangeRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of CompanyChangeActivity (变更详情): one change record a row, its item, date and the
 * values before and after. CompanyChangeActivity builds it empty and
 * hands it no records.
 */
public class CompanyChangeAdapter extends RecyclerView.Adapter<CompanyChangeAdapter.Holder> {

    private final List<ChangeRecordEntity.Record> records = new ArrayList<>();

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChangeRecordEntity.Record r = records.get(position);
        holder.text.setText(r.changeItem + "  " + r.changeDate + "\n" + r.changeBefore + " → " + r.changeAfter);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
