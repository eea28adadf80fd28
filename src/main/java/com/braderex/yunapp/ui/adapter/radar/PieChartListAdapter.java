/*
 * Fills pie-chart legend rows from PieSlice items using BaseQuickAdapter. Each row shows the slice
 * color in an indicator, a title made of the label and whole-number count with the count drawn in
 * the slice color, and a subtitle naming the label's change records.
 */
package com.braderex.yunapp.ui.adapter.radar;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.PieChartWithLine;

import java.util.List;

public class PieChartListAdapter extends BaseQuickAdapter<PieChartWithLine.PieSlice, BaseViewHolder> {

    public PieChartListAdapter(@Nullable List data) {
        super(R.layout.radar_piechart_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PieChartWithLine.PieSlice slice) {
        holder.setBackgroundColor(R.id.indicator, slice.color);
        // The value is truncated, not rounded, e.g. label "A" with value 12.7 gives "A12条".
        String _text = slice.label + (int) slice.value + "条";
        SpannableString num_str = new SpannableString(_text);
        // The span runs from the end of the label to just before the final character, so in "A12条"
        // only "12" takes the slice color.
        num_str.setSpan(new ForegroundColorSpan(slice.color),slice.label.length(),num_str.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.title, num_str);
        String subTitle ="企业"+slice.label + "信息变更记录";
        holder.setText(R.id.sub_title,subTitle);
    }
}
