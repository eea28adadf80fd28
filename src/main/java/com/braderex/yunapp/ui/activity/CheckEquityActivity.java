/*
 * Shows one plan, picked from a list passed in the intent, with its included and excluded
 * commodities in two lists, and lets the user agree to it or reject it with a reason. initViews
 * reads the extras and sets which sections are visible. initData then builds the adapters, wires
 * the buttons to HuiXinPresenter.confirmPlan and sets the button and buy states from the plan's
 * status. Both the toolbar navigation icon and the back key finish with RESULT_OK and an
 * "isChangeDate" flag, so the caller can tell whether an agree or reject succeeded.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiXinFangAnBean;
import com.braderex.yunapp.presenter.HuiXinPresenter;
import com.braderex.yunapp.ui.adapter.EquityContentAdapter;
import com.braderex.yunapp.ui.adapter.InSideEquityAdapter;
import com.braderex.yunapp.ui.adapter.OutSideEquityAdapter;
import com.braderex.yunapp.ui.dialog.RejectDialog;
import com.braderex.yunapp.ui.dialog.TipsDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.util.ArrayList;
import java.util.List;

public class CheckEquityActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.recycler_equity_content)
    public RecyclerView recycler_equity_content;
    @BindView(R.id.recycler_equity_inside_project)
    public RecyclerView recycler_equity_inside_project;
    @BindView(R.id.recycler_equity_outside_project)
    public RecyclerView recycler_equity_outside_project;

    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;

    @BindView(R.id.tv_reject)
    public TextView tvReject;
    @BindView(R.id.tv_agree)
    public TextView tvAgree;


    @BindView(R.id.tv_quanyi_content)
    public TextView tv_quanyi_content;
    @BindView(R.id.linear_equity_bottom)
    public LinearLayout linear_equity_bottom;
    @BindView(R.id.tv_plan_tips)
    public TextView tv_plan_tips;
    @BindView(R.id.linear_include_wrap)
    public LinearLayout linear_include_wrap;
    @BindView(R.id.linear_outside_wrap)
    public LinearLayout linear_outside_wrap;


    private HuiXinPresenter equityPresenter;
    /**
     * The list comes from the "huixinDate" extra and may become null when that extra is missing.
     * Every later access indexes it with position.
     */
    private List<HuiXinFangAnBean> huiXinPlans = new ArrayList<>();
    private Intent intent;
    /**
     * Index into huiXinPlans from the "pos" extra, 0 when absent. All plan fields shown or sent to
     * the server come from this one entry.
     */
    private int position = 0;
    /**
     * Chooses the header text in initViews. The values "3", "4" and "5" each pick a string
     * resource, and any other value hides the header.
     */
    private String huiXinType = "";
    private EquityContentAdapter equityContentAdapter;
    private InSideEquityAdapter insideEquityAdapter;
    private OutSideEquityAdapter outsideEquityAdapter;

    private RejectDialog rejectDialog;

    /**
     * Turned off once a rejection succeeds or the plan's status is "1", so the reject dialog can
     * no longer be opened.
     */
    private boolean canReject = true;
    /**
     * Read from the "confirmationPlan" extra, default true. When false, the bottom action bar
     * starts hidden.
     */
    private boolean confirmationPlan = true;
    /**
     * Set only after a successful agree or reject. It is returned to the caller as "isChangeDate".
     */
    private boolean dateChanged = false;

    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);
        // Finishes with the same result as onKeyDown, so both ways of leaving report dateChanged.
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra("isChangeDate", dateChanged);
                //代表成功，并传递结果
                setResult(RESULT_OK,data);
                finish();
            }
        });
        tv_emptytext.setText("暂无方案，请先提交问券");
        recycler_equity_content.setLayoutManager(new LinearLayoutManager(this));//设置布局
        recycler_equity_inside_project.setLayoutManager(new LinearLayoutManager(this));//设置布局
        recycler_equity_outside_project.setLayoutManager(new LinearLayoutManager(this));//设置布局
        // Nested scrolling is turned off on all three lists so that their scrolling does not
        // compete with the layout around them.
        recycler_equity_content.setNestedScrollingEnabled(false);
        recycler_equity_inside_project.setNestedScrollingEnabled(false);
        recycler_equity_outside_project.setNestedScrollingEnabled(false);
        intent = getIntent();

        if (intent != null) {
            // Unchecked cast of the serialized extra. It yields null when the extra is absent, and
            // that case is handled below.
            huiXinPlans = (List<HuiXinFangAnBean>) intent.getSerializableExtra("huixinDate");
            position = intent.getIntExtra("pos", 0);
            huiXinType = intent.getStringExtra("huiXinType");
            confirmationPlan = intent.getBooleanExtra("confirmationPlan", true);

            // The status branches in initData run later and can set this bar visible again, even
            // after it is hidden here.
            if (!confirmationPlan) {
                linear_equity_bottom.setVisibility(View.GONE);
            } else {
                linear_equity_bottom.setVisibility(View.VISIBLE);
            }

            // A null or empty list shows the empty view and returns early, which also skips the
            // header and section setup below.
            if (huiXinPlans == null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            } else if (huiXinPlans != null && huiXinPlans.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // The included-commodity section is shown only when the selected plan has a non-empty
            // list, and the excluded section below follows the same rule.
            if (huiXinPlans.get(position).includeCommodity == null) {
                linear_include_wrap.setVisibility(View.GONE);
            } else if (huiXinPlans.get(position).includeCommodity != null && huiXinPlans.get(position).includeCommodity.size() == 0) {
                linear_include_wrap.setVisibility(View.GONE);
            } else {
                linear_include_wrap.setVisibility(View.VISIBLE);
            }

            if (huiXinPlans.get(position).excludeCommodity == null) {
                linear_outside_wrap.setVisibility(View.GONE);
            } else if (huiXinPlans.get(position).excludeCommodity != null && huiXinPlans.get(position).excludeCommodity.size() == 0) {
                linear_outside_wrap.setVisibility(View.GONE);
            } else {
                linear_outside_wrap.setVisibility(View.VISIBLE);
            }


            // The empty view is hidden only once a plan entry has been found.
            emptyView.setVisibility(View.GONE);
            if ("3".equals(huiXinType)) {
                tv_quanyi_content.setText(R.string.huixin_fazhan);
            } else if ("4".equals(huiXinType)) {
                tv_quanyi_content.setText(R.string.huixin_shengji);
            } else if ("5".equals(huiXinType)) {
                tv_quanyi_content.setText(R.string.huixin_tengfei);
            } else {
                tv_quanyi_content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        equityPresenter = new HuiXinPresenter();
        // The content adapter is attached before the empty check, so that list always has an
        // adapter, even when no plans were passed.
        equityContentAdapter = new EquityContentAdapter(this);
        recycler_equity_content.setAdapter(equityContentAdapter);
        // With no plans this returns before the two commodity adapters exist and before the agree
        // and reject buttons get listeners.
        if (huiXinPlans == null || huiXinPlans.size() == 0) return;
        insideEquityAdapter = new InSideEquityAdapter(this, huiXinPlans.get(position).includeCommodity);
        recycler_equity_inside_project.setAdapter(insideEquityAdapter);
        // The position parameter shadows the field. It indexes the adapter's commodity list, not
        // huiXinPlans.
        insideEquityAdapter.setOnItemBuyClickListener(new InSideEquityAdapter.OnItemBuyClickListener() {
            @Override
            public void OnBuyClick(int position, List<HuiXinFangAnBean.IncludeCommodityList> dateList) {
                // Opens BrandCloudActivity for the tapped commodity, and the excluded list below
                // does the same.
                Intent intent = new Intent(CheckEquityActivity.this, BrandCloudActivity.class);
                intent.putExtra("commodityId", dateList.get(position).commodityId);
                startActivity(intent);
            }
        });

        outsideEquityAdapter = new OutSideEquityAdapter(this, huiXinPlans.get(position).excludeCommodity);
        recycler_equity_outside_project.setAdapter(outsideEquityAdapter);
        outsideEquityAdapter.setBuyClickListener(new OutSideEquityAdapter.OnItemBuyClickListener() {
            @Override
            public void OnBuyClick(int position, List<HuiXinFangAnBean.ExcludeCommodityList> excludeCommodityLists) {
                Intent intent = new Intent(CheckEquityActivity.this, BrandCloudActivity.class);
                intent.putExtra("commodityId", excludeCommodityLists.get(position).commodityId);
                startActivity(intent);
            }
        });


        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝方案
                if (canReject) {
                    // canReject is checked on top of setClickable(false), because the status and
                    // rejection paths turn it off.
                    showRejectDialog();
                }
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意方案
                showLoading();
                // Agreeing sends "1" with an empty reason, while rejecting sends "0" with the
                // typed reason. Both send the selected plan's id and planRecordId.
                equityPresenter.confirmPlan(CheckEquityActivity.this, huiXinPlans.get(position).id, huiXinPlans.get(position).planRecordId, "1", "");
                // The agree and reject flows both register their result handler through this same
                // setter, each time they are clicked.
                equityPresenter.setConfirmPlanCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        // Only a non-null result counts as success. It hides the action bar,
                        // enables buying in both lists and marks the data as changed.
                        if (o != null) {
                            showConfirmPlanDialog();
                            linear_equity_bottom.setVisibility(View.GONE);
                            insideEquityAdapter.setBuyEnabled(true);
                            outsideEquityAdapter.setBuyEnabled(true);
                            dateChanged = true;
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        // A null or empty error message hides the loading indicator without
                        // showing any toast.
                        if (!StringUtils.isEmpty(error))
                            ToastUtils.show(CheckEquityActivity.this, error);
                    }
                });
            }
        });
        // A null or empty status leaves the bar as initViews set it and does not change the
        // adapters' buy state.
        if (!StringUtils.isEmpty(huiXinPlans.get(position).status)) {
            // Status "3" hides the action bar and allows buying, the same state reached after a
            // successful agree.
            if ("3".equals(huiXinPlans.get(position).status)) {
                linear_equity_bottom.setVisibility(View.GONE);
                insideEquityAdapter.setBuyEnabled(true);
                outsideEquityAdapter.setBuyEnabled(true);
            } else if ("1".equals(huiXinPlans.get(position).status)) {
                linear_equity_bottom.setVisibility(View.VISIBLE);
                tvAgree.setVisibility(View.GONE);
                tv_plan_tips.setVisibility(View.GONE);
                tvReject.setText("方案修改中，请耐心等待。");
                tvReject.setClickable(false);
                canReject = false;
                insideEquityAdapter.setBuyEnabled(false);
                outsideEquityAdapter.setBuyEnabled(false);
            } else if ("2".equals(huiXinPlans.get(position).status)) {
                // Status "2" and any other non-empty status show the action bar with buying
                // disabled.
                linear_equity_bottom.setVisibility(View.VISIBLE);
                insideEquityAdapter.setBuyEnabled(false);
                outsideEquityAdapter.setBuyEnabled(false);
            } else {
                linear_equity_bottom.setVisibility(View.VISIBLE);
                insideEquityAdapter.setBuyEnabled(false);
                outsideEquityAdapter.setBuyEnabled(false);
            }
        }
    }

    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private TipsDialog dialog;

    private void showConfirmPlanDialog() {
        dialog = new TipsDialog(this, R.style.dialog, new CustomDialogListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 弹出拒绝理由对话框
     */
    public void showRejectDialog() {

        rejectDialog = new RejectDialog(CheckEquityActivity.this, R.style.dialog, new RejectDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The two-argument callback only closes the dialog when confirm is false.
                // Submitting a reason comes through the three-argument callback.
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(Dialog dialog, boolean confirm, String reason) {
                showLoading();
                equityPresenter.confirmPlan(CheckEquityActivity.this, huiXinPlans.get(position).id, huiXinPlans.get(position).planRecordId, "0", reason);
                equityPresenter.setConfirmPlanCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        // The dialog is closed on both success and error, after the loading
                        // indicator is hidden.
                        rejectDialog.dismiss();
                        if (o != null) {
                            // A non-null result is shown to the user through its toString text.
                            ToastUtils.show(CheckEquityActivity.this, o.toString());
                            tvAgree.setVisibility(View.GONE);
                            tv_plan_tips.setVisibility(View.GONE);
                            tvReject.setText("方案修改中，请耐心等待。");
                            tvReject.setClickable(false);
                            canReject = false;
                            dateChanged = true;
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        rejectDialog.dismiss();
                        if (!StringUtils.isEmpty(error))
                            ToastUtils.show(CheckEquityActivity.this, error);
                    }
                });

            }
        });
        rejectDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_equity;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes with the same result as the navigation icon.
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            data.putExtra("isChangeDate", dateChanged);
            //代表成功，并传递结果
            setResult(RESULT_OK,data);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so this check covers the case where that never
        // ran.
        if(equityPresenter != null){
            equityPresenter.disposeAll();
        }
    }
}
