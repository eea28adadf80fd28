/*
 * Lets the user edit their nickname. The field is prefilled from UserUtils, a clear icon shows
 * while it holds text, and the save button submits the trimmed text through UserInfoPresenter2.
 * initViews wires the views and initData creates the presenter, which must exist before save is
 * pressed. On success the returned message is shown, the submitted name is stored through
 * UserUtils.setNickName and the screen closes; on failure loading is hidden and the error is
 * shown.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.UserInfoPresenter2;

/**
 *  function:修改昵称界面
 */

public class NickNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData; saveNickName calls it without a null check.
     */
    private UserInfoPresenter2 nickNamePresenter;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.right_box_name)
    public TextView saveChange;
    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;
    @BindView(R.id.personinfo_img_delete)
    public ImageView personInfoImgDelete;

    /**
     * Captured at click time, so onSaved stores exactly the text that was submitted, even if the
     * field is edited while loading.
     */
    private String nickName;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this, "nichengactivity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveChange.setOnClickListener(this);
        edittextNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the total text length, not the number of characters
                // inserted by this edit.
                if (s.length() > 0) {
                    personInfoImgDelete.setVisibility(View.VISIBLE);
                } else {
                    personInfoImgDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the text fires onTextChanged with length 0, which hides this icon again.
        personInfoImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edittextNickname.setText("");
            }
        });
        try {
            // Falls back to the account name when the stored nickname is empty. If getNickName
            // returns null, the equals call throws, the catch logs the exception, and the field
            // keeps its layout text.
            String name = UserUtils.getNickName(this).equals("") ? UserUtils.getAccountName(this) : UserUtils.getNickName(this);
            edittextNickname.setText(name);
            // Puts the cursor after the last character of the prefilled name.
            edittextNickname.setSelection(edittextNickname.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initData() {
        nickNamePresenter = new UserInfoPresenter2(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to String and shown as a toast, so the presenter must deliver
                // a String on success.
                onSaved((String) o);
            }

            public void onSaved(String object) {

                hideLoading();
                ToastUtils.showToast(NickNameActivity.this, object);
                // Stores nickName from the click, not the returned message.
                UserUtils.setNickName(NickNameActivity.this, nickName);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                // A null message hides the loading indicator without showing a toast.
                if (errorMsg != null) {
                    ToastUtils.showToast(NickNameActivity.this, errorMsg);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the save button uses this listener; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.right_box_name:
                // Example: "  Tom " is trimmed to "Tom" and submitted. Input of only spaces trims
                // to empty and shows a toast instead of sending a request.
                nickName = edittextNickname.getText().toString().trim();
                if (nickName.equals("")) {
                    ToastUtils.showToast(this, "请输入您要修改的昵称");
                } else {
                    saveNickName(nickName);
                }
                break;
        }
    }

    private void saveNickName(String modifyName) {
        // Shows loading before the request; both the success and the error callbacks hide it.
        showLoading();
        nickNamePresenter.changeNickName(modifyName, this);

    }

    @Override
    protected void onDestroy() {
        // Here the superclass teardown runs before the presenter is disposed. The null check
        // covers an activity destroyed before initData ran.
        super.onDestroy();
        if (nickNamePresenter != null) {
            nickNamePresenter.disposeAll();
        }
    }

}
