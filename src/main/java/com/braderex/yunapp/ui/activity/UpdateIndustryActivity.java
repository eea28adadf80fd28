/*
 * Lets the user edit an industry name and save it through EmailPresenter, with this activity
 * serving as its EmailView. A save click trims the input, shows a prompt if nothing is left, and
 * otherwise submits it. The presenter's reply arrives in onSaveSuccess or onSaveFailure, and only
 * success updates the locally shown industry name and closes the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.EmailPresenter;
import com.braderex.yunapp.presenter.view.EmailView;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class UpdateIndustryActivity extends BaseActivity implements View.OnClickListener,EmailView{
    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @BindView(R.id.right_box_name)
    public TextView saveChange;

    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;
    /**
     * Holds the trimmed text from the last save click so that onSaveSuccess can store exactly what
     * was sent.
     */
    private String inputText;


    private EmailPresenter presenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSaveSuccess(String successMsg) {

        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(UpdateIndustryActivity.this,""+successMsg,Toast.LENGTH_SHORT).show();
        // 更新本地显示
        AppUtils.updateIndustryName(inputText);
        finish();
    }

    @Override
    public void onSaveFailure(String errorMsg) {
        Toast.makeText(UpdateIndustryActivity.this,""+errorMsg,Toast.LENGTH_SHORT).show();

    }
    private void submitIndustry(String s) {
        // The industry text travels in the second of the three updateInfo slots, while the first
        // and third stay empty.
        presenter.updateInfo("",s,"",this);

    }

    @Override
    public void initData() {
        backBtn.setOnClickListener(this);
        saveChange.setOnClickListener(this);
    }

    @Override
    public void initView() {
        presenter = new EmailPresenter(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_box_name:
                inputText = edittextNickname.getText().toString().trim();
                if (inputText.equals("")){
                    Toast.makeText(UpdateIndustryActivity.this,"请输入您的行业名称",Toast.LENGTH_SHORT).show();
                }else {
                    submitIndustry(inputText);
                }
                break;
            default:
                break;
        }
    }
}
