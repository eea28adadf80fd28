package com.braderex.yunapp.ui.fragment.copyrightcloud;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;

public class CopyrightQuestionFragment extends BaseBindingFragment {
    private String type = "";

    public CopyrightQuestionFragment() {

    }

    public static CopyrightQuestionFragment newInstance(Bundle args) {
        CopyrightQuestionFragment fragment = new CopyrightQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A bundle without a "type" key sets type to null, not to "", because of the null default.
        if (bundle != null) type = bundle.getString("type", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_copyright_question;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

}
