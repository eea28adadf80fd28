/*
 * Screen for typing and submitting a question through QaPresenter, with the activity acting as the
 * presenter's view callbacks. initData creates the presenter and sets this activity as the send
 * button's click listener. A click rejects empty text with a toast and otherwise submits the text.
 * On success a toast is shown and the activity finishes. The start and failure callbacks do
 * nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.QaSubmitView;
import com.braderex.yunapp.presenter.QaPresenter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class CommitQAActivity extends BaseActivity implements View.OnClickListener, QaSubmitView {


    @BindView(R.id.tec_pro_send)
    public TextView tecProSend;

    @BindView(R.id.comm_edt)
    public EditText commEdt;

    private QaPresenter presenter;

    @Override
    public void initData() {
        // The presenter exists only after initData, and onClick relies on it.
        presenter = new QaPresenter(this);
        tecProSend.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_qa_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tec_pro_send:
                // isEmpty catches only null or zero-length text; whitespace-only input still
                // reaches the presenter.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(commEdt.getText().toString())) {
                    Toast.makeText(this, "请输入要提交的问题", Toast.LENGTH_LONG).show();
                } else {
                    // The question text is read from the box at click time.
                    presenter.submitQuestion(commEdt.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(this, "提交成功！", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onSubmitFailed() {

    }
}
