/*
 * Lists phone numbers in a vertical RecyclerView through PhoneNumAdapter and reports taps. The
 * five-argument constructor supplies the list and both listeners. onCreate inflates the layout and
 * initViews applies the optional title and submit text. The list is then attached with this dialog
 * as the adapter's item listener. Tapping an item sends its position to OnItemClickListener and
 * dismisses; the submit button reports confirm=true to OnCloseListener without dismissing.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.PhoneNumAdapter;

import java.util.List;

public class PhoneNumDialog extends Dialog implements View.OnClickListener, PhoneNumAdapter.OnItemclickListener {
    private TextView titleView;
    private TextView submitView;
    private TextView titleLabel;
    private TextView cancelView;
    private String titleText;
    private String submitText;
    private String hint;
    private String hintText;
    private Context context;
    private OnCloseListener closeListener;
    private RecyclerView recyclerView;
    private PhoneNumAdapter adapter;
    /**
     * Raw list passed straight to PhoneNumAdapter; the element type is whatever that adapter
     * expects.
     */
    private List phoneNums;
    private OnItemClickListener itemClickListener;

    public PhoneNumDialog(List phoneNums, Context context, int themeResId, OnCloseListener listener, OnItemClickListener itemClickListener) {
        super(context, themeResId);
        this.context = context;
        this.phoneNums = phoneNums;
        this.closeListener = listener;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets only the close listener and leaves phoneNums and itemClickListener null.
     */
    public PhoneNumDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.closeListener = listener;
    }


    public PhoneNumDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PhoneNumDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * Stored in hintText, which initViews checks but does not apply to any view.
     */
    public PhoneNumDialog setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_dialog_layout);
        // Outside taps don't close it, so the user must pick an item, press submit or use the back
        // key.
        setCanceledOnTouchOutside(false);
        // Must run before the RecyclerView setup below, because it assigns recyclerView.
        initViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turning off nested scrolling keeps the list's scroll from passing to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PhoneNumAdapter(getContext(), phoneNums);
        // The dialog receives item taps from the adapter and forwards them in onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        titleLabel = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.num_dialog_recyclerView);

        if (!TextUtils.isEmpty(submitText)) {
            submitView.setText(submitText);
        }
        if (!TextUtils.isEmpty(hintText)) {
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleLabel.setText(titleText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Submit reports confirm=true and leaves the dialog open for the listener to
                // close.
                if (closeListener != null) {
                    closeListener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                // Reports confirm=false while the dialog is still showing, then dismisses it.
                if (closeListener != null) {
                    closeListener.onClick(this, false);
                }
                dismiss();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // The position comes from PhoneNumAdapter. The listener runs before dismiss, so it sees
        // the dialog while it is still showing.
        itemClickListener.onItemClick(pos);
        this.dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
