/*
 * Shows a filter label above a list and forwards filter taps to the host activity when it
 * implements ITrusteeshipOnClickFlter. onAttach stores the host as listener. initData sets the
 * layout manager and a click handler that checks listener at tap time, so a host without the
 * interface simply ignores taps. initView fills items with 19 placeholder groups, each holding one
 * empty RenewalChildBean.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RenewalChildBean;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 专利托管
 */
@Deprecated
public class TrusteeshipFragment extends BaseBindingFragment {

    @BindView(R.id.empty_view)
    public View mEmptyView;

    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;

    @BindView(R.id.tv_filter)
    public TextView tv_filter;

    /**
     * Stays null unless the host activity implements the interface.
     */
    private ITrusteeshipOnClickFlter listener;

    private ArrayList<RecyclerViewData> items = new ArrayList<RecyclerViewData>();

    public interface ITrusteeshipOnClickFlter {
        void onTrusteeshipFlterClick();
    }

    public static TrusteeshipFragment newInstance() {
        return new TrusteeshipFragment();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onTrusteeshipFlterClick();
                }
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
        if(context instanceof ITrusteeshipOnClickFlter){
            listener = (ITrusteeshipOnClickFlter) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_patent_trusteeship;
    }
}
