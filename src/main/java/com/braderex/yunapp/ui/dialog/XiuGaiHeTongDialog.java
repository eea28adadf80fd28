/*
 * Shows two selectable lists of HeTongXiuGaiBean items, an upper list and an optional lower one,
 * and submits the chosen ids. Submit joins the selected ids of both adapters and hands them to
 * OnSubmitListener with type "1". The other-agreement text cancels instead, but only while nothing
 * is selected. Item clicks in either list call updateOtherAgreement, which rescans both lists and
 * greys out that option whenever any item is selected.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HeTongXiuGaiBean;
import com.braderex.yunapp.ui.adapter.XiuGaiHeTongDialogAdapter;
import com.braderex.yunapp.ui.adapter.XiuGaiHeTongDialogDownAdapter;

import java.util.List;

public class XiuGaiHeTongDialog extends Dialog {

    private Context context;

    private String heading;

    private OnSubmitListener submitListener;

    /**
     * Both lists must be non-null, since initViews and updateOtherAgreement call size() on them
     * and iterate them directly.
     */
    private List<HeTongXiuGaiBean> contractList;

    private List<HeTongXiuGaiBean> downContractList;

    private RecyclerView recyclerView;

    private RecyclerView downRecyclerView;

    private XiuGaiHeTongDialogAdapter adapter;

    private XiuGaiHeTongDialogDownAdapter downAdapter;

    private TextView otherAgreementView;

    /**
     * True while any item in either list is selected; blocks the other-agreement path.
     */
    private boolean otherSelected = false;

    /**
     * Passed only to the upper adapter.
     */
    private boolean editable;

    public XiuGaiHeTongDialog(Context context) {
        super(context);
        this.context = context;
    }

    public XiuGaiHeTongDialog(Context context, int themeResId, String title, List<HeTongXiuGaiBean> list, List<HeTongXiuGaiBean> downList, OnSubmitListener submitListener, boolean editable) {
        super(context, themeResId);
        this.context = context;
        this.heading = title;
        this.submitListener = submitListener;
        this.contractList = list;
        this.downContractList = downList;
        this.editable = editable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xiu_gai_he_tong);

        //设置窗口大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as null and becomes a string only if an adapter exists. Example: with no
                // upper list, ids is "" plus the lower ids; if neither adapter exists or nothing
                // is selected, the empty check shows a toast and the dialog stays open.
                String ids = null;
                if (adapter != null) {
                    ids = adapter.getSelectedIds();
                }
                if (downAdapter != null) {
                    // Joins the two id strings directly, adding no separator of its own.
                    ids = (ids == null ? "" : ids) + downAdapter.getSelectedIds();
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show(context, "请选择协议");
                    return;
                }
                if (submitListener != null) {
                    submitListener.onClick(ids, "1");
                }
                dismiss();
            }
        });

        otherAgreementView = (TextView) findViewById(R.id.tv_qi_ta_xie_yi);
        otherAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once any item is selected, this option only shows a toast; with nothing selected
                // it calls onCancel and closes.
                if (otherSelected) {
                    ToastUtils.show(context, "如选择需要修改的合同内容，\n则不能修改其他协议");
                } else {
                    if (submitListener != null) {
                        submitListener.onCancel();
                    }
                    dismiss();
                }
            }
        });

        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recylerview);
        // Selection flags are cleared on the caller's own beans, so every opening starts with
        // nothing selected and the caller's objects change too.
        if (contractList.size() > 0) {
            for (HeTongXiuGaiBean bean : contractList) {
                bean.isSelected = false;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new XiuGaiHeTongDialogAdapter(context, contractList, editable);
            recyclerView.setAdapter(adapter);
            adapter.setClickListener(new XiuGaiHeTongDialogAdapter.IItemOnClick() {
                @Override
                public void onItemClick(boolean selected) {
                    // Selecting in the upper list also calls selectDefault on the lower adapter
                    // when one exists.
                    if (selected && downAdapter != null) {
                        downAdapter.selectDefault();
                    }
                    updateOtherAgreement();
                }
            });
        } else {
            // An empty upper list hides its header and list and leaves adapter null.
            findViewById(R.id.tv_tips_up).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // The lower header and list are made visible only here, so with an empty lower list they
        // keep their layout visibility and downAdapter stays null.
        if (downContractList.size() > 0) {
            for (HeTongXiuGaiBean bean : downContractList) {
                bean.isSelected = false;
            }
            TextView tipsView = (TextView) findViewById(R.id.tv_tips);
            downRecyclerView = (RecyclerView) findViewById(R.id.recylerview_down);
            tipsView.setVisibility(View.VISIBLE);
            downRecyclerView.setVisibility(View.VISIBLE);
            downRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            downAdapter = new XiuGaiHeTongDialogDownAdapter(context, downContractList);
            downRecyclerView.setAdapter(downAdapter);
            downAdapter.setOnItemClickListener(new XiuGaiHeTongDialogAdapter.IItemOnClick() {
                @Override
                public void onItemClick(boolean selected) {
                    updateOtherAgreement();
                }
            });

        }
    }

    private void updateOtherAgreement() {
        boolean value = false;
        // Reads isSelected from the same bean objects given to the adapters, stopping at the first
        // selected item in each list.
        for (HeTongXiuGaiBean bean : contractList) {
            if (bean.isSelected) {
                value = true;
                break;
            }
        }
        for (HeTongXiuGaiBean bean : downContractList) {
            if (bean.isSelected) {
                value = true;
                break;
            }
        }
        if (value) {
            otherSelected = true;
            otherAgreementView.setTextColor(Color.GRAY);
        } else {
            otherSelected = false;
            otherAgreementView.setTextColor(Color.parseColor("#4F89F5"));
        }
    }

    /**
     * onClick gets the joined ids and the selection type, which this dialog always sends as "1";
     * onCancel fires from the other-agreement option.
     */
    public interface OnSubmitListener {
        void onClick(String ids, String selectType);

        void onCancel();
    }
}
