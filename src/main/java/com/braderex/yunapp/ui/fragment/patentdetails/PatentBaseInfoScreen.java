/*
 * Shows one patent's details as a block of labeled lines. onCreate reads "patent_id" from the
 * arguments and creates a presenter with this fragment as its callback; lazyLoad starts the
 * request, and onSuccess or onError writes the outcome into infoTxt. With no id, nothing is
 * requested. The presenter is disposed together with the view.
 */
package com.braderex.yunapp.ui.fragment.patentdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.presenter.PatentOpenInfoPresenter;

/**
 * 专利基本信息: the patent's title, numbers, dates, people and abstract, loaded by "patent_id".
 */
public class PatentBaseInfoScreen extends BaseBindingFragment implements IDataCallBack<PatentInfo> {
    @BindView(R.id.patent_base_info_txt)
    public TextView infoTxt;
    private PatentOpenInfoPresenter presenter;
    private String patentId;

    public static PatentBaseInfoScreen newInstance(Bundle args) {
        PatentBaseInfoScreen fragment = new PatentBaseInfoScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, patentId stays null and lazyLoad never requests anything.
        if (getArguments() != null) {
            patentId = getArguments().getString("patent_id", null);
        }
        // Passing this makes onSuccess and onError the receivers of the presenter's results.
        presenter = new PatentOpenInfoPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_patent_base_info;
    }

    @Override
    protected void lazyLoad() {
        if (patentId != null) {
            showLoading();
            // The loading indicator shown here is hidden again in both onSuccess and onError.
            presenter.loadPatentInfo(patentId, getActivity());
        }
    }

    @Override
    public void onSuccess(PatentInfo info) {
        hideLoading();
        // Loading is hidden before this check, so a null result or an unbound view still ends the
        // indicator.
        if (info == null || infoTxt == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        line(sb, "专利名称", info.inventionTitle);
        line(sb, "专利类型", info.patentType);
        // When the application or publication object is null, its two lines are left out entirely
        // instead of showing "--".
        if (info.application != null) {
            line(sb, "申请号", info.application.applicationCode);
            line(sb, "申请日", info.application.applicationDate);
        }
        if (info.publication != null) {
            line(sb, "公开(公告)号", info.publication.publicationCode);
            line(sb, "公开(公告)日", info.publication.publicationDate);
        }
        // Each applicant and each inventor gets a line of its own; an empty list adds no lines.
        if (info.applicants != null) {
            for (PatentInfo.Applicant a : info.applicants) {
                line(sb, "申请人", a.name);
            }
        }
        if (info.inventors != null) {
            for (PatentInfo.Inventor i : info.inventors) {
                line(sb, "发明人", i.name);
            }
        }
        line(sb, "摘要", info.abstract_);
        // trim removes the newline left after the last line.
        infoTxt.setText(sb.toString().trim());
    }

    private static void line(StringBuilder sb, String label, String value) {
        // Example: a null or empty title appends "专利名称：--" and a newline.
        sb.append(label).append("：").append(value == null || value.isEmpty() ? "--" : value).append('\n');
    }

    @Override
    public void onError(int code, String errorMsg) {
        hideLoading();
        // A null or empty message leaves the previously shown text in place.
        if (infoTxt != null && errorMsg != null && !errorMsg.isEmpty()) {
            infoTxt.setText(errorMsg);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes, because the callbacks write into infoTxt.
        presenter.disposeAll();
        super.onDestroyView();
    }
}
