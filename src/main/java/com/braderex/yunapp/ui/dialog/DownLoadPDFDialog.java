/*
 * Dialog fragment that collects an e-mail address and asks DownloadPresenter to send a PDF for a
 * company and type to it. The ids and a prefilled address come from the fragment arguments in
 * onCreate. onCreateView binds the views, and onViewCreated creates the presenter before wiring
 * the buttons. The presenter reports back through the MvpView callbacks, and onResult closes the
 * dialog.
 */
package com.braderex.yunapp.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.DownloadPresenter;
import com.braderex.yunapp.presenter.contract.MvpView;
import com.braderex.yunapp.util.ToastUtil;

/**
 * 下载pdf的dialog
 */

public class DownLoadPDFDialog extends DialogFragment implements MvpView {

    @BindView(R.id.ly_linear)
    LinearLayout lyLinear;
    @BindView(R.id.edit_my_email_txt2)
    public EditText editText;
    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;
    @BindView(R.id.confirm_btn)
    public TextView conformBtn;

    Unbinder unbinder;

    private DownloadPresenter presenter;

    private String companyId;
    private String typeId;
    private String email;

    /**
     * Set to false after the first accepted submit, so later confirm taps do nothing. It is not
     * reset in this class.
     */
    private boolean canSubmit = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keys must match the caller's; a missing key defaults to an empty string.
        Bundle bundle1 = getArguments();
        if (bundle1 != null){
            companyId = bundle1.getString("company_id","");
            typeId = bundle1.getString("TYPEID","");
            email = bundle1.getString("EMAIL","");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title and replaces the window background with a fully transparent drawable,
        // so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window w = getDialog().getWindow();
        if(w!=null){
            w.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.layout_down_load_pdf, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        presenter = new DownloadPresenter(this);
        initViews();
    }

    private void initViews(){
        editText.setText(email);
        // Puts the cursor after the prefilled address.
        editText.setSelection(email.length());
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        conformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current text, so the user may edit the prefilled address. An empty
                // value shows a toast and leaves the dialog open. Any other value hides the form,
                // sends the request and locks further submits; the address format is not checked.
                String email = editText.getText().toString();
                if (canSubmit){
                    if (email.equals("")){
                        ToastUtil.show(getContext().getApplicationContext(), "请输入您要发送的邮箱地址！");
                    }else{
                        lyLinear.setVisibility(View.INVISIBLE);
                        presenter.sendPdfToEmail(companyId, email, typeId, DownLoadPDFDialog.this.getActivity());
                        canSubmit = false;
                    }
                }
            }
        });
    }

    @Override
    public void onResult(int code, String msg) {
        // Both branches show the server message and call dismiss().
        if (code == 1) {
            ToastUtil.show(getContext(), msg);
            dismiss();
        } else {
            ToastUtil.show(getContext(), msg);
            dismiss();
        }
    }

    /**
     * Left empty; onResult is the only presenter callback this dialog acts on.
     */
    @Override
    public void onSmsSent() {

    }

    @Override
    public void onRequestFinished() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from onCreateView, which sets the view fields back to null.
        unbinder.unbind();
    }
}
