/*
 * Runs a company data update as a three-stage dialog: an edit layout for the name, an update
 * layout with a progress bar, and a finish layout with a countdown. submitCompany validates the
 * name and the network, swaps to the update layout, starts the update request and then polls with
 * queryUpdateCompany every two seconds through scheduleQuery. All presenter replies arrive in one
 * IDataCallBack, which either ends with a result, returns to the edit layout with a message, or
 * schedules another poll. Views are bound in the constructor, so setters can reach them before
 * show, and dismiss stops polling.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.HttpUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.CompanyUpdatePresenter;
import com.braderex.yunapp.ui.view.DataUpdateProgressBar;

/**
 * 文件描述:更新企业对话框
 */

public class UpdateCompanyDialog extends Dialog implements View.OnClickListener {

    /** 布局:编辑 **/
    private LinearLayout editLayout;
    /** 布局:更新中 **/
    private LinearLayout updateLayout;
    /** 布局:完成 **/
    private LinearLayout finishLayout;

    /** 输入:公司名称 **/
    private EditText companyInput;
    /** 控件:取消 **/
    private TextView cancelView;
    /** 控件:开启更新 **/
    private TextView updateView;
    /** 控件:企业名称 **/
    private TextView companyNameView;
    /** 控件:显示提示 **/
    private TextView tipView;
    /** 控件:倒计时 **/
    private TextView countView;
    /** 控件:查看详情 **/
    private TextView lookView;

    /** 进度条 **/
    private DataUpdateProgressBar progressBar;

    /**
     * Finish-stage countdown; started only by showResultProgress when autoDismiss is false, and
     * cancelled by the view-details click.
     */
    private CountDownTimer timer;
    /** 轮询定时器 **/
    private CountDownTimer queryTimer;

    /** 企业更新接口 **/
    private CompanyUpdatePresenter presenter = new CompanyUpdatePresenter();
    /** 是否自动取消 **/
    private boolean autoDismiss;
    /** 提交更新的企业名称 **/
    private String companyName;
    /** 更新结果 **/
    private String resultName = "";
    /** 轮询次数 **/
    private int retryCount;
    /** 是否已更新失败过 **/
    private boolean hasUpdated;
    /** 回调接口 **/
    private CompanyListener companyListener;

    /**
     * Everything is built in the constructor rather than onCreate, which lets setCompanyName write
     * to the input before the dialog is shown; neither back nor an outside touch can close it.
     */
    public UpdateCompanyDialog(@NonNull Context context) {
        super(context, R.style.UpdateCompanyDialogTheme);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update_company);

        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        tipView = (TextView) findViewById(R.id.tv_tip);
        companyInput = (EditText) findViewById(R.id.et_company);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        updateView = (TextView) findViewById(R.id.tv_update);

        updateLayout = (LinearLayout) findViewById(R.id.ll_update);
        companyNameView = (TextView) findViewById(R.id.tv_company);
        progressBar = (DataUpdateProgressBar) findViewById(R.id.bar_progress);

        finishLayout = (LinearLayout) findViewById(R.id.ll_finish);
        countView = (TextView) findViewById(R.id.tv_count);
        lookView = (TextView) findViewById(R.id.tv_look);

        companyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Enables update for non-empty text unless a failure has already happened and the
                // text equals the last submitted name. Example: after submitting ABCDEFG fails,
                // typing ABCDEFG again keeps the button grey, while ABCDEFGH turns it orange.
                if (!TextUtils.isEmpty(str) && (!hasUpdated || !str.equals(companyName))) {
                    updateView.setTextColor(Color.parseColor("#ff6600"));
                    updateView.setEnabled(true);
                } else {
                    updateView.setTextColor(Color.parseColor("#999999"));
                    updateView.setEnabled(false);
                }

                // Hides the length warning once the text exceeds five characters, matching the
                // check in submitCompany, although this count includes spaces that submitCompany
                // trims.
                if (!TextUtils.isEmpty(str) && str.length() > 5) {
                    tipView.setVisibility(View.GONE);
                }

            }
        });

        cancelView.setOnClickListener(this);
        updateView.setOnClickListener(this);
        lookView.setOnClickListener(this);

        // 3500 ms with 1000 ms ticks shows 3, 2 and 1 seconds: the first tick sees about 3500,
        // integer division gives 3, and the last 500 ms pass without a tick before onFinish.
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countView.setText(millisUntilFinished/1000 + "秒后自动跳转企业详情");
            }

            @Override
            public void onFinish() {
                dismiss();
                // Reports only a non-empty result, so a countdown that finishes with no name
                // closes without a callback.
                if (companyListener != null && !TextUtils.isEmpty(resultName)) {
                    companyListener.onResult(resultName);
                }
            }
        };

        presenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Any success reply ends the progress and goes back to the edit layout: with a
                // network-off message when offline, otherwise through showFailure(0) with the
                // not-found message.
                if (!HttpUtils.isNetworkAvailable(getContext())) {
                    progressBar.reset();
                    updateLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);

                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText("网络断开，请检查您的网络连接");
                } else {
                    showFailure(0);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Counts every error reply; submitCompany resets it, so the limit applies to each
                // submission.
                retryCount ++;
                // Code 1 carries the company name in msg and leads to the result, 0 shows the
                // not-found failure, and 2 schedules another poll until the limit.
                if (errorCode == 1) {
                    resultName = msg;
                    showResultProgress();
                } else if (errorCode == 0) {
                    showFailure(0);
                } else if (errorCode == 2) {
                    // Example: with code 2 every time, errors 1 to 29 each schedule a new poll two
                    // seconds later, and the 30th shows failure reason 2.
                    if (retryCount < 30) {
                        scheduleQuery();
                    }else {
                        showFailure(2);
                    }

                }
            }

        });

    }


    public UpdateCompanyDialog setCompanyName(String name) {

        companyInput.setText(name);
        return this;
    }

    /**
     * 成功之后是否自动取消
     *
     * @param autoDismiss whether dismiss automaticly
     */
    public UpdateCompanyDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public UpdateCompanyDialog setCompanyListener(CompanyListener listener) {
        this.companyListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                submitCompany();
                break;
            case R.id.tv_look:
                if (timer != null) {
                    timer.cancel();
                }
                dismiss();
                if (companyListener != null) {
                    companyListener.onResult(resultName);
                }
                break;
        }
    }


    /**
     * 提交企业
     */
    private void submitCompany() {
        companyName = companyInput.getText().toString().trim();
        // Measured after trim, so five letters padded with spaces still fail.
        if (companyName.length() <= 5) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("输入的汉字必须大于5个字");
            return;
        }

        // no network
        if (!HttpUtils.isNetworkAvailable(getContext())) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("网络断开，请检查您的网络连接");
            return;
        }

        // Clears the previous result and poll count so an earlier run cannot leak into this one.
        resultName = "";
        retryCount = 0;

        tipView.setVisibility(View.GONE);

        hideKeyboard();
        editLayout.setVisibility(View.GONE);
        updateLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.GONE);
        companyNameView.setText(companyName);


        presenter.updateCompany(getContext(), companyName);


        // Advances the progress bar once after 2500 ms, whatever the replies are.
        new CountDownTimer(2500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                progressBar.advance();
            }
        }.start();
        // Starts polling alongside the update request; the first query goes out about two seconds
        // later.
        scheduleQuery();

    }

    /**
     * 定时查询
     */
    private void scheduleQuery() {
        // Each call replaces queryTimer with a new one-shot timer, so dismiss cancels only the
        // latest pending poll.
        queryTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                presenter.queryUpdateCompany(getContext(), companyName);
            }
        }.start();
    }

    /**
     * 显示结果
     */
    private void showResultProgress() {
        progressBar.finish(new DataUpdateProgressBar.OnEndListener() {
            @Override
            public void onEnd() {
                // With autoDismiss the dialog closes at once and reports companyName, the
                // submitted name, when resultName is non-empty; otherwise the finish layout and
                // its countdown take over.
                if (autoDismiss) {
                    dismiss();

                    if (companyListener != null && !TextUtils.isEmpty(resultName)) {
                        companyListener.onResult(companyName);
                    }

                } else {
                    updateLayout.setVisibility(View.GONE);
                    finishLayout.setVisibility(View.VISIBLE);
                    timer.start();
                }
            }
        });
    }

    /**
     * 显示失败
     *
     * @param reason 失败原因:0 未找到企业,2 更新人数过多
     */
    private void showFailure(final int reason) {
        // Waits for the bar to finish, then resets it so the next submission starts from the
        // beginning.
        progressBar.finish(new DataUpdateProgressBar.OnEndListener() {
            @Override
            public void onEnd() {
                progressBar.reset();
                updateLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);

                tipView.setVisibility(View.VISIBLE);
                if (reason == 0) {
                    tipView.setText("暂未找到相关企业信息，情核对名称后再次更新!");
                } else if (reason == 2) {
                    tipView.setText("当前更新人数过多,请联系客服:400-0000-000");
                }
                // Disabled because the text normally still equals the submitted name; with
                // hasUpdated now true, the watcher keeps it disabled until the text differs.
                updateView.setTextColor(Color.parseColor("#999999"));
                updateView.setEnabled(false);

                // Never reset afterwards, so every later edit is judged against the last submitted
                // name.
                hasUpdated = true;
            }
        });
    }

    private void hideKeyboard() {
        // Any exception from the keyboard service is printed and ignored so submitting carries on.
        try {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(companyInput.getWindowToken(), 0);
            companyInput.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Cancels the pending poll so no further query is sent after closing, then calls
        // presenter.disposeAll.
        super.dismiss();
        if (queryTimer != null) {
            queryTimer.cancel();
        }
        presenter.disposeAll();
    }

    /**
     * Called with the company name when a run finishes, from the auto-dismiss path, the countdown
     * or the view-details click; that click may pass an empty string.
     */
    public interface CompanyListener {
        /**
         * 返回当前更新成功的企业名字
         *
         * @param companyName 企业名字
         */
        void onResult(String companyName);

    }

}
