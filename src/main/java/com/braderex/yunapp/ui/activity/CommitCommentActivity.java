/*
 * Screen for typing and submitting a comment through CommentPresenter, with the activity itself
 * acting as the presenter's view. initData creates the presenter and attaches the send button's
 * click handler. A click checks that the text box is not empty and then asks the presenter to
 * submit. onSubmitSuccess shows a toast and closes the screen, while the start and failure
 * callbacks do nothing. onResume and onDestroy are passed on to the presenter.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.CommentSubmitView;
import com.braderex.yunapp.presenter.CommentPresenter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 * 提交点评
 */
public class CommitCommentActivity extends BaseActivity implements View.OnClickListener, CommentSubmitView {

    @BindView(R.id.tec_pro_send)
    public TextView tecProSend;

    @BindView(R.id.comm_edt)
    public EditText commEdt;

    private CommentPresenter presenter;

    @Override
    public void initData() {
        // The presenter is created here, so initData must run before onResume or onDestroy, which
        // both dereference it.
        presenter = new CommentPresenter(this);
        tecProSend.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_comment_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tec_pro_send:
                // StringUtils.isEmpty is true for null or zero-length text only, so text made only
                // of spaces is still submitted.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(commEdt.getText().toString())) {
                    Toast.makeText(this, "请输入要提交的问题", Toast.LENGTH_LONG).show();
                } else {
                    // The first argument is the literal "test". The text is read from the box
                    // again at the moment of the click.
                    presenter.submitComment("test", commEdt.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
        // Finishing after the toast returns the user to the previous screen; a failure keeps the
        // screen open, since onSubmitFailed is empty.
        finish();
    }

    @Override
    public void onSubmitFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
