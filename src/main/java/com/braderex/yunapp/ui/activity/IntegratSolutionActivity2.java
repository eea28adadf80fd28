/*
 * Shows the recommended solution level for a company and lets the user send a purchase request for
 * it. initViews reads the company id from the intent and sets up the toolbar and the four-column
 * package grid. initData creates the presenter, registers the level callback, calls
 * loadAdviceGrade, then registers the submit callback. The level callback fills the four
 * description lines and the analysis list and stores the level in a shared field. The submit
 * dialog reads that field when it builds the purchase description, and onDestroy disposes the
 * presenter's requests.
 */
package com.braderex.yunapp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.view.decoration.SpaceItemDecoration;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SolutionLevelBean;
import com.braderex.yunapp.bean.SolutionSubmitBean;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SolutionPresenter;
import com.braderex.yunapp.ui.adapter.SolutionAnalyseAdapter;
import com.braderex.yunapp.ui.adapter.VipComboAdapter;
import com.braderex.yunapp.ui.view.VipDialog;

import java.util.List;

/**
 * 集成方案
 * 组合优惠页面
 */
public class IntegratSolutionActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_analyse)
    public RecyclerView recyclerAnalyse;
    @BindView(R.id.tv_solution_explain6)
    public TextView tvSolutionExplain6;
    @BindView(R.id.explain_nextstep)
    public TextView explain_nextstep;

    @BindView(R.id.explain_lv_desc1)
    public TextView explain_lv_desc1;
    @BindView(R.id.explain_lv_desc2)
    public TextView explain_lv_desc2;
    @BindView(R.id.explain_lv_desc3)
    public TextView explain_lv_desc3;
    @BindView(R.id.explain_lv_desc4)
    public TextView explain_lv_desc4;
    @BindView(R.id.recycler_vip_combo)
    public RecyclerView recyclerVipCombo;

    private SolutionPresenter presenter;
    /**
     * Taken from the "company_id" intent extra in initViews and passed unchanged to
     * loadAdviceGrade, so initViews has to run before initData; an absent extra leaves it null.
     */
    private String companyId;
    /**
     * Stays 0 until the level callback or a showLevelN method sets it. The submit dialog embeds
     * the current value in the description, so a submit sent before the load returns carries 0.
     */
    public int level = 0;
    /**
     * Created anew on each successful level load, around that response's info list.
     */
    public SolutionAnalyseAdapter analyseAdapter;
    private VipComboAdapter vipComboAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_program;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // Clears the status bar colour around the toolbar and hides the action bar title, leaving
        // only the layout's own header content.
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
        // Reads the extra here rather than in initData because loadAdviceGrade depends on it.
        companyId = getIntent().getStringExtra("company_id");
        // Stops the package grid from taking part in nested scrolling with its parent.
        recyclerVipCombo.setNestedScrollingEnabled(false);
        explain_nextstep.setOnClickListener(this);
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        int [] drawables = {R.mipmap.explain_lv1,R.mipmap.explain_lv2,R.mipmap.explain_lv3,R.mipmap.explain_lv4,R.mipmap.explain_lv5};

        vipComboAdapter = new VipComboAdapter(this);
        recyclerVipCombo.setLayoutManager(new GridLayoutManager(this,4));
        // Item spacing is given in dp and converted for the screen density; at density 2.0, 3.8 dp
        // is 7.6 px before the utility's rounding.
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtil.dp2px(this, 3.8f));
        recyclerVipCombo.addItemDecoration(decoration);
        recyclerVipCombo.setAdapter(vipComboAdapter);
        vipComboAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped position and then redraws every item, so the previous
                // highlight is cleared along with the new one being drawn. A VipDialog for that
                // same position is then opened.
                vipComboAdapter.setSelectedPosition(position);
                vipComboAdapter.notifyDataSetChanged();
                new VipDialog(IntegratSolutionActivity2.this,position).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemSubViewClick(View view, int position) {

            }
        });

    }

    /**
     * Sets level to 1 and fills the four description lines with the level-1 texts. The other four
     * showLevelN methods follow the same pattern for their own level and string set.
     */
    public void showLevel1Explain() {//显示对应的等级信息
        level = 1;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain1_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain1_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain1_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain1_line4));
    }

    public void showLevel2Explain() {//显示对应的等级信息
        level = 2;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain2_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain2_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain2_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain2_line4));
    }

    public void showLevel3Explain() {//显示对应的等级信息
        level = 3;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain3_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain3_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain3_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain3_line4));
    }

    public void showLevel4Explain() {//显示对应的等级信息

        level = 4;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain4_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain4_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain4_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain4_line4));
    }

    public void showLevel5Explain() {//显示对应的等级信息

        level = 5;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain5_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain5_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain5_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain5_line4));
    }

    @Override
    public void initData() {
        presenter = new SolutionPresenter();
        // Registered before loadAdviceGrade is called, so the response always has a handler.
        presenter.setSolutionLevelCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                SolutionLevelBean solutionLevelBean = (SolutionLevelBean) data;
                try {
                    // A non-numeric or null level string throws here, and the catch sets level to
                    // 2 without changing any description text.
                    int levelOfAdvice = Integer.parseInt(solutionLevelBean.level);
                    // An out-of-range value is stored only briefly. For example, "7" sets level to
                    // 7, falls to the else branch, and showLevel2Explain resets it to 2, so a
                    // parsed result always ends between 1 and 5.
                    level = levelOfAdvice;
                    if (levelOfAdvice == 1) {
                        showLevel1Explain();
                    } else if (levelOfAdvice == 2) {
                        showLevel2Explain();
                    } else if (levelOfAdvice == 3) {
                        showLevel3Explain();
                    } else if (levelOfAdvice == 4) {
                        showLevel4Explain();
                    } else if (levelOfAdvice == 5) {
                        showLevel5Explain();
                    } else {
                        showLevel2Explain();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    level = 2;//2级方案
                }
                List<String> infoShow = solutionLevelBean.infoShow;
                analyseAdapter = new SolutionAnalyseAdapter(IntegratSolutionActivity2.this, infoShow);
                recyclerAnalyse.setLayoutManager(new LinearLayoutManager(IntegratSolutionActivity2.this));
                recyclerAnalyse.setAdapter(analyseAdapter);
                // The count shown is the number of analysis items plus 4; three items give "7".
                // With no items this matches the fixed "4" used when the load fails.
                String count = String.valueOf(infoShow.size() + 4);
                tvSolutionExplain6.setText(count + getResources().getString(R.string.solution_explain6));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the analysis list stays empty, the count text uses 4, and level falls
                // back to 2 without changing the description lines.
                tvSolutionExplain6.setText("4" + getResources().getString(R.string.solution_explain6));
                level = 2;//2级方案
            }
        });
        // The submit callback is registered after this call. That is still in time, because a
        // submit can only start from a click on the dialog.
        presenter.loadAdviceGrade(companyId,this);

        presenter.setSolutionSubmitCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                SolutionSubmitBean submitBean = (SolutionSubmitBean) data;
                hideLoading();
                // submitDialog is the form dialog from showSubmitDialog. Submission only starts
                // from inside that dialog, so it is already set when either callback runs.
                submitDialog.dismiss();
                ToastUtils.showToast(IntegratSolutionActivity2.this, "提交成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                submitDialog.dismiss();
                hideLoading();
                // A non-empty server message is shown as it is; otherwise the fixed failure text
                // is used.
                if (!errorMsg.equals("")) {
                    ToastUtils.showToast(IntegratSolutionActivity2.this, errorMsg);
                } else {
                    ToastUtils.showToast(IntegratSolutionActivity2.this, "提交失败");
                }
            }
        });

    }

    /**
     * Replaced by each call to showSubmitDialog, so the submit callbacks dismiss the dialog opened
     * most recently.
     */
    private Dialog submitDialog;

    @Override
    public void onClick(View v) {
        // Only the next-step view is registered with this listener in this class.
        switch (v.getId()) {
            case R.id.explain_nextstep:
                showSubmitDialog();
                break;
        }
    }

    /**
     * Builds a new form dialog on each click. show() has to come before setContentView, because
     * showing an AlertDialog installs its own layout, which would otherwise replace the custom
     * view.
     */
    private void showSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View loadDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_intergrat_explain, null);
        final EditText nameEdit = (EditText) loadDialogView.findViewById(R.id.explain_name);
        final EditText phoneEdit = (EditText) loadDialogView.findViewById(R.id.explain_phone);
        final TextView submitView = (TextView) loadDialogView.findViewById(R.id.report_submit);

        submitDialog = builder.create();
        submitDialog.show();
        submitDialog.getWindow().setContentView(loadDialogView);
        // AlertDialog sets this flag when it finds no input views, so clearing it is what lets the
        // soft keyboard open for the two text fields.
        submitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                // Checks run in order: empty name, empty phone, then phone format. The first
                // failure shows a toast and returns while the dialog stays open, so the user can
                // correct the input.
                if (name.equals("")) {
                    ToastUtils.showToast(IntegratSolutionActivity2.this, "请输入您的姓名");
                    return;
                } else if (phone.equals("")) {
                    ToastUtils.showToast(IntegratSolutionActivity2.this, "请输入您的手机号码");
                    return;
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(IntegratSolutionActivity2.this, "请输入正确的手机号码");
                    return;
                }
                // Uses the level at the moment of the click; level 3 gives "3级解决方案等级服务购买". The
                // result comes back through the submit callback registered in initData.
                String desc = level + "级解决方案等级服务购买";
                presenter.submitProjectBuy(name, phone, desc, "15", IntegratSolutionActivity2.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and drops the presenter's pending requests, so no
        // callback touches the views once the activity is gone.
        presenter.disposeAll();
    }


}
