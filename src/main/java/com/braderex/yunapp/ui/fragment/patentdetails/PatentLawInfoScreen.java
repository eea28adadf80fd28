/*
 * Shows a patent's legal status list. The first entry's status text goes into lawStateTxt, and the
 * whole list goes into a RecyclerView through PatentLegalStatusAdapter. onCreate reads patent_id
 * and makes the fragment itself the callback of a PatentOpenInfoPresenter. lazyLoad shows loading
 * and requests the info, and onSuccess or onError update the views and hide loading. A null info,
 * an empty list or an error hides scrollView and shows rl_empty.
 */
package com.braderex.yunapp.ui.fragment.patentdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.presenter.PatentOpenInfoPresenter;
import com.braderex.yunapp.ui.adapter.PatentLegalStatusAdapter;

import java.util.List;

/**
 * 专利法律信息
 */

public class PatentLawInfoScreen extends BaseBindingFragment implements IDataCallBack {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.patent_info_law_state_txt)
    public TextView lawStateTxt;
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.pat_info_open_r_line)
    public View pat_info_open_rLine;
    @BindView(R.id.text_1)
    TextView text1;
    private PatentOpenInfoPresenter presenter;
    /**
     * Null when there are no arguments or no patent_id; lazyLoad then sends no request.
     */
    private String patentId;

    public static PatentLawInfoScreen newInstance(Bundle args) {
        PatentLawInfoScreen fragment = new PatentLawInfoScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            patentId = bundle.getString("patent_id", null);
            Log.e("TAG", patentId + "IDDDD");
        }
        // The fragment itself receives onSuccess and onError.
        presenter = new PatentOpenInfoPresenter(this);
    }

    @Override
    public void initView() {
        text1.setText("暂无法律信息");
    }

    @Override
    public void initData() {
        // Turns off the list's own nested scrolling, so the enclosing NestedScrollView scrolls the
        // whole page.
        recycler.setNestedScrollingEnabled(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_patent_law_info;
    }

    @Override
    protected void lazyLoad() {
        if (patentId != null) {
            showLoading();
            presenter.loadPatentInfo(patentId, getActivity());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast requires the presenter to deliver a PatentInfo; a null result falls into the
        // empty branch of showPatentInfo.
        PatentInfo info = (PatentInfo) result;
        showPatentInfo(info);
    }

    public void showPatentInfo(PatentInfo info) {
        if (info != null) {
            List<PatentInfo.PtLegalStatus> legalStatuses = info.legalStatuses;
            // Both null and empty take the empty branch. With three statuses, lawStateTxt shows
            // the first one's legalStatus and the adapter lists all three.
            if (null != legalStatuses && legalStatuses.size() > 0) {
                PatentInfo.PtLegalStatus status = legalStatuses.get(0);
                lawStateTxt.setText(status.legalStatus);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recycler.setLayoutManager(manager);
                PatentLegalStatusAdapter adapter = new PatentLegalStatusAdapter(getContext(), legalStatuses);
                recycler.setAdapter(adapter);
                rl_title.setVisibility(View.VISIBLE);
                pat_info_open_rLine.setVisibility(View.VISIBLE);
            } else {
                scrollView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the line's space in the layout.
                pat_info_open_rLine.setVisibility(View.INVISIBLE);
            }
        } else {
            scrollView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            pat_info_open_rLine.setVisibility(View.INVISIBLE);
        }
        hideLoading();
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Unlike the empty branches of showPatentInfo, this leaves pat_info_open_rLine as it is.
        scrollView.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        // The presenter is built in onCreate but disposed with the view, before super runs.
        presenter.disposeAll();
        super.onDestroyView();
    }
}
