/*
 * Shows a filter label, a selection icon that toggles on tap and a settlement button above a list.
 * onAttach stores the host activity as listener when it implements IRenewalOnClickFlter. The
 * filter handler set up in initData reads that listener at tap time. The settlement button opens
 * PatentRenewalCompanyActivity. initView fills items with 19 placeholder groups, each holding one
 * empty RenewalChildBean.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalCompanyActivity;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 专利续费
 */
@Deprecated
public class RenewalFragment extends BaseBindingFragment {

    @BindView(R.id.empty_view)
    public View mEmptyView;

    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;

    @BindView(R.id.tv_filter)
    public TextView tv_filter;

    @BindView(R.id.iv_select)
    public ImageView iv_select;

    @BindView(R.id.tv_do_settlement)
    public TextView tv_do_settlement;

    /**
     * Null when the host activity does not implement the interface; the filter tap then does
     * nothing.
     */
    private IRenewalOnClickFlter listener;

    private ArrayList<RecyclerViewData> items = new ArrayList<RecyclerViewData>();

    /**
     * Implemented by the host activity so it can react to taps on the filter label.
     */
    public interface IRenewalOnClickFlter {
        void onRenewalFlterClick();
    }

    public static RenewalFragment newInstance() {
        return new RenewalFragment();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onRenewalFlterClick();
                }
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the selected flag on each tap; the state lives only on the view, not in
                // any field.
                if(iv_select.isSelected()){
                    iv_select.setSelected(false);
                }else{
                    iv_select.setSelected(true);
                }
            }
        });
        tv_do_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PatentRenewalCompanyActivity.class));
            }
        });

    }

    @Override
    public void initView() {
        // Group titles end in 0 through 18, and each group wraps a child list holding exactly one
        // bean.
        for (int i = 0; i < 19; i++) {
            List<RenewalChildBean> childBeanList = new ArrayList<>();
            childBeanList.add(new RenewalChildBean());
            RecyclerViewData<String, RenewalChildBean> group = new RecyclerViewData<>("标题" + i, childBeanList);
            items.add(group);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The guarded cast means a host without the interface leaves listener null rather than
        // throwing ClassCastException.
        if(context instanceof IRenewalOnClickFlter){
            listener = (IRenewalOnClickFlter) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_patent_renewal;
    }
}
