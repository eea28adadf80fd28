/*
 * Screen where the user types an 11-character member account to confirm it before a password
 * change. initView creates the presenter and reads the stored user id. The confirm button sends
 * the typed text together with that id to the presenter. A non-null result in showConfirmResult
 * opens the password-done screen carrying the result. The delete icon clears the input and is
 * shown only while the field contains text.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.ConfirmPhonePresenter;
import com.braderex.yunapp.presenter.view.ConfirmPhoneView;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.model.ConfirmPhoneEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.io.InputStream;

public class ConfirmPhoneActivity extends BaseActivity implements ConfirmPhoneView {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.forget_phone_edit)
    EditText forgetPhoneEdit;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * The stored user id from AppUtils, sent along with the typed account on confirm.
     */
    private String phone;
    private ConfirmPhonePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ConfirmPhoneActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmphone;
    }

    @Override
    public void initData() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPhoneEdit.setText("");
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = forgetPhoneEdit.getText().toString();
                // Only input of exactly 11 characters passes; a 10-digit entry, for example, shows
                // the invalid-account toast and nothing is sent. Nothing beyond the length is
                // checked.
                if (info.length() > 0 && info.length() == 11) {
                    presenter.confirmPhone(info, phone,ConfirmPhoneActivity.this);
                } else {
                    ToastUtil.show(ConfirmPhoneActivity.this, "会员账号不正确");
                }
            }
        });
        forgetPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon follows the field: visible once any text is present, gone again
                // when the field is empty.
                if (s.toString().length() > 0) {
                    imDelete.setVisibility(View.VISIBLE);
                } else {
                    imDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        presenter = new ConfirmPhonePresenter(this);
        // Must run before any confirm tap, since the confirm listener uses both the presenter and
        // this id.
        phone = AppUtils.getUserId(this);
    }

    @Override
    public void showResponse(ResponseData set) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showToast(String warn) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showConfirmResult(ConfirmPhoneEntity result) {
        // A null result is ignored; otherwise the result travels to the next screen under
        // "confirmPhoneEntity".
        if (result != null) {
            Intent intet = new Intent(this, ModifyPwdDoneAvtivity.class);
            intet.putExtra("confirmPhoneEntity",result);
            startActivity(intet);
        }
    }

    @Override
    public void showStream(InputStream string) {

    }

}
