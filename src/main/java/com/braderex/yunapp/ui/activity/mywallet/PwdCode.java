/*
 * A LinearLayout whose only child is a centred, masked numeric EditText capped at six characters.
 * Its text watcher calls the listener's onInput after every change, including deletions. When the
 * text is exactly six characters long, the watcher also passes the full text to onSucess. Nothing
 * is reported until a listener is set.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six-digit password entry. Every change reports onInput; the sixth digit reports the whole code
 * through onSucess.
 */
public class PwdCode extends LinearLayout {

    /**
     * Used both by the length filter and by the completeness check, so the two always agree.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnInputListener {
        void onInput();

        void onSucess(String code);
    }

    private OnInputListener onInputListener;
    private EditText codeView;

    public PwdCode(Context context) {
        this(context, null);
    }

    public PwdCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new EditText(context);
        // The password variation masks the digits while keeping the number keyboard.
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter keeps the text at most six long, so the check below fires on the sixth digit;
        // pasting seven digits is cut to six and fires too.
        codeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeView.setGravity(Gravity.CENTER);
        codeView.setHint("请输入6位支付密码");
        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are dropped; setting one later does not
                // replay the current text.
                if (onInputListener == null) {
                    return;
                }
                // onInput comes before onSucess, including on the change that completes the code
                // and on deletions.
                onInputListener.onInput();
                // Deleting the sixth digit and typing it again fires onSucess again, so a listener
                // can receive the same code twice.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onSucess(s.toString());
                }
            }
        });
        // The field is the only child and fills the width.
        addView(codeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }
}
