/*
 * Screen that shows a five-level solution picker and a detailed description of the chosen level,
 * plus an analysis list loaded for the company passed in the launching intent. initViews wires the
 * toolbar, the horizontal image carousel and the click listeners, and initData registers presenter
 * callbacks and then requests the recommended level. A carousel tap and that server reply both go
 * through the same showExplainLevelN methods and update solutionLevel. The "next step" button
 * opens a name/phone dialog whose submit sends a purchase request naming that level. Two "see
 * more" sections toggle independently, and onDestroy releases the presenter's pending work.
 */
package com.braderex.yunapp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SolutionLevelBean;
import com.braderex.yunapp.bean.SolutionSubmitBean;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SolutionPresenter;
import com.braderex.yunapp.ui.adapter.ExplainAdapter;
import com.braderex.yunapp.ui.adapter.SolutionAnalyseAdapter;
import com.braderex.yunapp.ui.view.AutoPollRecyclerView;
import com.braderex.yunapp.ui.view.RecyclerPager;

import java.util.List;

//综合建议解决方案
public class IntegratSolutionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_analyse)
    public RecyclerView recyclerAnalyse;
    /**
     * Created only when the level request succeeds, so it stays null if that request fails.
     */
    public SolutionAnalyseAdapter infoShowAdapter;
    @BindView(R.id.tv_solution_explain6)
    public TextView tvSolutionExplain6;
    /**
     * Bound by hand in initViews to the same view id as explainCardView, cast to the
     * auto-scrolling subclass, and used for the carousel layout, adapter and scrolling.
     */
    private RecyclerView autoPollRecycler; //自动播放的rv
    @BindView(R.id.explain_cardview)
    public RecyclerView explainCardView;
    @BindView(R.id.explain_lv_desc1)
    public TextView explain_lv_desc1;
    @BindView(R.id.explain_lv_desc2)
    public TextView explain_lv_desc2;
    @BindView(R.id.explain_lv_desc3)
    public TextView explain_lv_desc3;
    @BindView(R.id.explain_lv_desc4)
    public TextView explain_lv_desc4;
    @BindView(R.id.explain_lv_desc5)
    public TextView explain_lv_desc5;
    @BindView(R.id.explain_lv_desc6)
    public TextView explain_lv_desc6;
    @BindView(R.id.explain_lv_desc7)
    public TextView explain_lv_desc7;
    @BindView(R.id.explain_lv_desc8)
    public TextView explain_lv_desc8;
    @BindView(R.id.explain_lv_desc9)
    public TextView explain_lv_desc9;
    @BindView(R.id.explain_lv_desc10)
    public TextView explain_lv_desc10;
    @BindView(R.id.explain_lv_desc11)
    public TextView explain_lv_desc11;
    @BindView(R.id.explain_lv_desc12)
    public TextView explain_lv_desc12;
    @BindView(R.id.explain_lv_desc13)
    public TextView explain_lv_desc13;
    @BindView(R.id.explain_lv_desc14)
    public TextView explain_lv_desc14;
    @BindView(R.id.explain_lv_desc15)
    public TextView explain_lv_desc15;
    @BindView(R.id.explain_lv_desc16)
    public TextView explain_lv_desc16;
    @BindView(R.id.explain_lv_desc17)
    public TextView explain_lv_desc17;


    @BindView(R.id.explain_nextstep)
    public TextView explain_nextstep;
    @BindView(R.id.tv_explain_topbtn)
    public TextView tvExplainTtopBtn;
    @BindView(R.id.tv_explain_bottomdescbtn)
    public TextView tvExplainBottomDescBtn;
    @BindView(R.id.iv_explain_top_expand)
    public ImageView ivExplainTopExpand;
    @BindView(R.id.iv_explain_bottom_expand)
    public ImageView ivExplainBottomExpand;
    @BindView(R.id.linear_top_expand)
    public LinearLayout linearTopExpand;
    @BindView(R.id.linear_bottom_expand)
    public LinearLayout linearBottomExpand;
    @BindView(R.id.linear_expand_topsecond)
    public LinearLayout linearExpandTopSecond;
    @BindView(R.id.linear_expand_bottomsecond)
    public LinearLayout linearExpandBottomSecond;

    /**
     * Both flags start true, meaning the matching second section is hidden and the next tap
     * reveals it; each toggle flips its flag after updating the views.
     */
    private boolean topExpanded = true;
    private boolean bottomExpanded = true;
    /**
     * Replaced with a new dialog each time showSubmitDialog runs; the submit callbacks dismiss
     * whichever instance is current.
     */
    private Dialog submitDialog;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    /**
     * Read from the launching intent in initViews and sent with the level request; it is null if
     * the intent had no such extra.
     */
    private String companyId;
    private ExplainAdapter explainAdapter;
    /**
     * Built in initData; its callbacks are registered there and it is released in onDestroy.
     */
    private SolutionPresenter presenter;

    /**
     * Stays 0 until a carousel tap, a level reply or an error fallback sets it to 1–5 (2 on
     * fallback); it is embedded in the purchase description sent on submit.
     */
    public int solutionLevel = 0;

    /**
     * Sets up views and listeners; the level callback in initData uses explainAdapter and
     * autoPollRecycler created here, so this setup must run before that reply arrives.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The toolbar's back arrow simply closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        companyId = getIntent().getStringExtra("company_id");
        // Nested scrolling is turned off so the analysis list scrolls with its parent instead of
        // on its own.
        recyclerAnalyse.setNestedScrollingEnabled(false);
        explain_nextstep.setOnClickListener(this);
        linearTopExpand.setOnClickListener(this);
        linearBottomExpand.setOnClickListener(this);
        autoPollRecycler = (AutoPollRecyclerView) findViewById(R.id.explain_cardview);
        autoPollRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        autoPollRecycler.setLayoutManager(manager);
        // Five images, one per level; carousel position 0 to 4 maps to levels 1 to 5 in the click
        // handler below.
        int[] datas = {R.mipmap.explain_lv1, R.mipmap.explain_lv2, R.mipmap.explain_lv3, R.mipmap.explain_lv4, R.mipmap.explain_lv5};
        explainAdapter = new ExplainAdapter(datas, this);
        autoPollRecycler.setAdapter(explainAdapter);

        // Snaps the carousel to items, with a 30dp offset converted to pixels for this screen's
        // density.
        RecyclerPager pager = new RecyclerPager();
        pager.attachToRecyclerView(autoPollRecycler, DensityUtil.dip2px(this, 30.0F));


        // Before any level is chosen, rows 12–17 are hidden while rows 1–11 keep their layout
        // text.
        explain_lv_desc12.setVisibility(View.GONE);
        explain_lv_desc13.setVisibility(View.GONE);
        explain_lv_desc14.setVisibility(View.GONE);
        explain_lv_desc15.setVisibility(View.GONE);
        explain_lv_desc16.setVisibility(View.GONE);
        explain_lv_desc17.setVisibility(View.GONE);

        explainAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                itemView.findViewById(R.id.tv_isexplain_selected);
                // The selected index is stored on the adapter and a full refresh redraws every
                // card so only the tapped one looks selected.
                explainAdapter.setSelectedIndex(position);
                explainAdapter.notifyDataSetChanged();

                // Tapping position p shows level p+1; for example, tapping the third image
                // (position 2) calls showExplainLevel3, which also sets solutionLevel to 3.
                switch (position) {
                    case 0:
                        showExplainLevel1();
                        break;
                    case 1:
                        showExplainLevel2();
                        break;
                    case 2:
                        showExplainLevel3();
                        break;
                    case 3:
                        showExplainLevel4();
                        break;
                    case 4:
                        showExplainLevel5();
                        break;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemSubViewClick(View subView, int position) {

            }
        });
    }

    //一级解决方案
    public void showExplainLevel1() {
        // Each level method rewrites every row it shows and sets visibility on rows 11–17, so
        // switching from a longer level to a shorter one never leaves stale rows on screen.
        solutionLevel = 1;
        //点击第1项后展示的文字
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain1_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain1_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain1_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain1_line4));
        explain_lv_desc5.setText(getResources().getText(R.string.selected_explain1_line5));
        explain_lv_desc6.setText(getResources().getText(R.string.selected_explain1_line6));
        explain_lv_desc7.setText(getResources().getText(R.string.selected_explain1_line7));
        explain_lv_desc8.setText(getResources().getText(R.string.selected_explain1_line8));
        explain_lv_desc9.setText(getResources().getText(R.string.selected_explain1_line9));
        explain_lv_desc10.setText(getResources().getText(R.string.selected_explain1_line10));
        // Level 1 uses ten rows, so row 11 and everything after it are hidden.
        explain_lv_desc11.setVisibility(View.GONE);
        explain_lv_desc12.setVisibility(View.GONE);
        explain_lv_desc13.setVisibility(View.GONE);
        explain_lv_desc14.setVisibility(View.GONE);
        explain_lv_desc15.setVisibility(View.GONE);
        explain_lv_desc16.setVisibility(View.GONE);
        explain_lv_desc17.setVisibility(View.GONE);
    }

    //二级解决方案
    public void showExplainLevel2() {
        // Level 2 uses eleven rows; row 11 is made visible again because level 1 may have hidden
        // it.
        solutionLevel = 2;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain2_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain2_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain2_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain2_line4));
        explain_lv_desc5.setText(getResources().getText(R.string.selected_explain2_line5));
        explain_lv_desc6.setText(getResources().getText(R.string.selected_explain2_line6));
        explain_lv_desc7.setText(getResources().getText(R.string.selected_explain2_line7));
        explain_lv_desc8.setText(getResources().getText(R.string.selected_explain2_line8));
        explain_lv_desc9.setText(getResources().getText(R.string.selected_explain2_line9));
        explain_lv_desc10.setText(getResources().getText(R.string.selected_explain2_line10));
        explain_lv_desc11.setText(getResources().getText(R.string.selected_explain2_line11));
        explain_lv_desc11.setVisibility(View.VISIBLE);
        explain_lv_desc12.setVisibility(View.GONE);
        explain_lv_desc13.setVisibility(View.GONE);
        explain_lv_desc14.setVisibility(View.GONE);
        explain_lv_desc15.setVisibility(View.GONE);
        explain_lv_desc16.setVisibility(View.GONE);
        explain_lv_desc17.setVisibility(View.GONE);
    }

    //三级解决方案
    public void showExplainLevel3() {
        // Level 3 fills twelve rows and hides rows 13–17.
        solutionLevel = 3;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain3_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain3_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain3_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain3_line4));
        explain_lv_desc5.setText(getResources().getText(R.string.selected_explain3_line5));
        explain_lv_desc6.setText(getResources().getText(R.string.selected_explain3_line6));
        explain_lv_desc7.setText(getResources().getText(R.string.selected_explain3_line7));
        explain_lv_desc8.setText(getResources().getText(R.string.selected_explain3_line8));
        explain_lv_desc9.setText(getResources().getText(R.string.selected_explain3_line9));
        explain_lv_desc10.setText(getResources().getText(R.string.selected_explain3_line10));
        explain_lv_desc11.setText(getResources().getText(R.string.selected_explain3_line11));
        explain_lv_desc12.setText(getResources().getText(R.string.selected_explain3_line12));
        explain_lv_desc11.setVisibility(View.VISIBLE);
        explain_lv_desc12.setVisibility(View.VISIBLE);
        explain_lv_desc13.setVisibility(View.GONE);
        explain_lv_desc14.setVisibility(View.GONE);
        explain_lv_desc15.setVisibility(View.GONE);
        explain_lv_desc16.setVisibility(View.GONE);
        explain_lv_desc17.setVisibility(View.GONE);
    }

    //四级解决方案
    public void showExplainLevel4() {
        // Level 4 fills sixteen rows; only row 17 stays hidden.
        solutionLevel = 4;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain4_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain4_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain4_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain4_line4));
        explain_lv_desc5.setText(getResources().getText(R.string.selected_explain4_line5));
        explain_lv_desc6.setText(getResources().getText(R.string.selected_explain4_line6));
        explain_lv_desc7.setText(getResources().getText(R.string.selected_explain4_line7));
        explain_lv_desc8.setText(getResources().getText(R.string.selected_explain4_line8));
        explain_lv_desc9.setText(getResources().getText(R.string.selected_explain4_line9));
        explain_lv_desc10.setText(getResources().getText(R.string.selected_explain4_line10));
        explain_lv_desc11.setText(getResources().getText(R.string.selected_explain4_line11));
        explain_lv_desc12.setText(getResources().getText(R.string.selected_explain4_line12));
        explain_lv_desc13.setText(getResources().getText(R.string.selected_explain4_line13));
        explain_lv_desc14.setText(getResources().getText(R.string.selected_explain4_line14));
        explain_lv_desc15.setText(getResources().getText(R.string.selected_explain4_line15));
        explain_lv_desc16.setText(getResources().getText(R.string.selected_explain4_line16));
        explain_lv_desc11.setVisibility(View.VISIBLE);
        explain_lv_desc12.setVisibility(View.VISIBLE);
        explain_lv_desc13.setVisibility(View.VISIBLE);
        explain_lv_desc14.setVisibility(View.VISIBLE);
        explain_lv_desc15.setVisibility(View.VISIBLE);
        explain_lv_desc16.setVisibility(View.VISIBLE);
        // Row 17 is used only by level 5.
        explain_lv_desc17.setVisibility(View.GONE);
    }

    //五级解决方案
    public void showExplainLevel5() {
        // Level 5 is the longest description and uses all seventeen rows.
        solutionLevel = 5;
        explain_lv_desc1.setText(getResources().getText(R.string.selected_explain5_line1));
        explain_lv_desc2.setText(getResources().getText(R.string.selected_explain5_line2));
        explain_lv_desc3.setText(getResources().getText(R.string.selected_explain5_line3));
        explain_lv_desc4.setText(getResources().getText(R.string.selected_explain5_line4));
        explain_lv_desc5.setText(getResources().getText(R.string.selected_explain5_line5));
        explain_lv_desc6.setText(getResources().getText(R.string.selected_explain5_line6));
        explain_lv_desc7.setText(getResources().getText(R.string.selected_explain5_line7));
        explain_lv_desc8.setText(getResources().getText(R.string.selected_explain5_line8));
        explain_lv_desc9.setText(getResources().getText(R.string.selected_explain5_line9));
        explain_lv_desc10.setText(getResources().getText(R.string.selected_explain5_line10));
        explain_lv_desc11.setText(getResources().getText(R.string.selected_explain5_line11));
        explain_lv_desc12.setText(getResources().getText(R.string.selected_explain5_line12));
        explain_lv_desc13.setText(getResources().getText(R.string.selected_explain5_line13));
        explain_lv_desc14.setText(getResources().getText(R.string.selected_explain5_line14));
        explain_lv_desc15.setText(getResources().getText(R.string.selected_explain5_line15));
        explain_lv_desc16.setText(getResources().getText(R.string.selected_explain5_line16));
        explain_lv_desc17.setText(getResources().getText(R.string.selected_explain5_line17));
        explain_lv_desc11.setVisibility(View.VISIBLE);
        explain_lv_desc12.setVisibility(View.VISIBLE);
        explain_lv_desc13.setVisibility(View.VISIBLE);
        explain_lv_desc14.setVisibility(View.VISIBLE);
        explain_lv_desc15.setVisibility(View.VISIBLE);
        explain_lv_desc16.setVisibility(View.VISIBLE);
        explain_lv_desc17.setVisibility(View.VISIBLE);
    }


    /**
     * Logs an analytics event, registers both presenter callbacks, and starts the level request;
     * the level callback is registered before loadAdviceGrade so the reply has a handler.
     */
    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "zonghejianyijiejuefangan");
        presenter = new SolutionPresenter();
        presenter.setSolutionLevelCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                SolutionLevelBean bean = (SolutionLevelBean) data;
                // Starts at 2 so that, if parsing throws, the scroll check below still sees a
                // valid level and moves the carousel to position 1.
                int level = 2;
                try {
                    level = Integer.parseInt(bean.level);
                    solutionLevel = level;
                    // The index is set to level-1 before the range check; for an out-of-range
                    // value such as 7, the else branch below resets it to index 1 and shows level
                    // 2.
                    explainAdapter.setSelectedIndex(level - 1);
                    if (level == 1) {
                        showExplainLevel1();
                    } else if (level == 2) {
                        showExplainLevel2();
                    } else if (level == 3) {
                        showExplainLevel3();
                    } else if (level == 4) {
                        showExplainLevel4();
                    } else if (level == 5) {
                        showExplainLevel5();
                    } else {
                        explainAdapter.setSelectedIndex(1);
                        showExplainLevel2();
                    }
                } catch (NumberFormatException e) {
                    // An unparsable level makes level 2 the current level, with the second card
                    // selected, without calling any showExplainLevel method.
                    e.printStackTrace();
                    solutionLevel = 2;
                    explainAdapter.setSelectedIndex(1);
                }
                // Scrolls to the card for the chosen level, e.g. level 4 goes to position 3; any
                // value outside 1–5 falls back to position 1.
                if (level >= 1 && level <= 5) {
                    autoPollRecycler.scrollToPosition(level - 1);
                } else {
                    autoPollRecycler.scrollToPosition(1);
                }

                List<String> infoShow = bean.infoShow;
                // Refreshes the carousel once here, after all the branches above have set the
                // selected index.
                explainAdapter.notifyDataSetChanged();

                // The analysis list is rebuilt from the reply's infoShow strings, with a new
                // vertical layout manager each time a reply arrives.
                infoShowAdapter = new SolutionAnalyseAdapter(IntegratSolutionActivity.this, infoShow);
                recyclerAnalyse.setLayoutManager(new LinearLayoutManager(IntegratSolutionActivity.this));
                recyclerAnalyse.setAdapter(infoShowAdapter);

                // The count shown is the number of analysis items plus four; for example, three
                // items produce "7" in front of the resource text.
                String value = String.valueOf(infoShow.size() + 4);
                tvSolutionExplain6.setText(value + getResources().getString(R.string.solution_explain6));

            }

            @Override
            public void onError(int what, String errorMsg) {
                // On failure there are no analysis items, so the count is the base 4; level 2
                // becomes current and the carousel shows the second card.
                tvSolutionExplain6.setText("4" + getResources().getString(R.string.solution_explain6));
                autoPollRecycler.scrollToPosition(1);
                solutionLevel = 2;
                explainAdapter.setSelectedIndex(1);
                explainAdapter.notifyDataSetChanged();
            }
        });
        // companyId comes from the intent read in initViews.
        presenter.loadAdviceGrade(companyId, this);

        // Handles the purchase request that the dialog's submit button sends; both outcomes close
        // the dialog and hide the loading indicator.
        presenter.setSolutionSubmitCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                SolutionSubmitBean bean = (SolutionSubmitBean) data;
                hideLoading();
                submitDialog.dismiss();
                ToastUtils.show(IntegratSolutionActivity.this, "提交成功");
            }

            @Override
            public void onError(int what, String errorMsg) {
                submitDialog.dismiss();
                hideLoading();
                // A non-empty server message is shown as is; an empty one falls back to a generic
                // failure toast.
                if (!errorMsg.equals("")) {
                    ToastUtils.show(IntegratSolutionActivity.this, errorMsg);
                } else {
                    ToastUtils.show(IntegratSolutionActivity.this, "提交失败");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intergrat_solution;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Routes taps from the three views registered in initViews: the next-step button and the two
     * expand headers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.explain_nextstep:
                showSubmitDialog();
                break;
            case R.id.linear_top_expand: {
                toggleTopExpand();
                break;
            }
            case R.id.linear_bottom_expand: {
                toggleBottomExpand();
                break;
            }
        }
    }

    /**
     * Builds a new dialog each time, collects name and phone, checks them, and sends the purchase
     * request through the presenter.
     */
    private void showSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(IntegratSolutionActivity.this);
        View submitView = LayoutInflater.from(IntegratSolutionActivity.this).inflate(R.layout.dialog_intergrat_explain, null);
        EditText explainName = (EditText) submitView.findViewById(R.id.explain_name);
        EditText explainPhone = (EditText) submitView.findViewById(R.id.explain_phone);
        TextView submit = (TextView) submitView.findViewById(R.id.report_submit);
        // The dialog is shown before its window content is replaced, because the dialog window is
        // set up when it is first shown.
        submitDialog = builder.create();
        submitDialog.show();
        Window window = submitDialog.getWindow();
        window.setContentView(submitView);
        // Clearing this flag lets the EditTexts in the custom content bring up the soft keyboard,
        // which an AlertDialog without its own input fields would otherwise block.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed first, so input that is only spaces counts as empty and
                // fails the checks below.
                String name = explainName.getText().toString().trim();
                String phone = explainPhone.getText().toString().trim();
                // The checks run in order — name present, phone present, phone format valid — and
                // only the first failing one shows a toast.
                if (name.equals("")) {
                    ToastUtils.show(IntegratSolutionActivity.this, "请输入您的姓名");
                } else if (phone.equals("")) {
                    ToastUtils.show(IntegratSolutionActivity.this, "请输入您的手机号码");
                } else if (!AppUtils.isMobileNumber(phone)) {
                    ToastUtils.show(IntegratSolutionActivity.this, "请输入正确的手机号码");
                } else {
                    // The description embeds the current level; with solutionLevel 3 it reads
                    // "3级解决方案等级服务购买".
                    String productIntro = solutionLevel + "级解决方案等级服务购买";
                    String productTag = "15";
                    // The dialog stays open until the submit callback in initData dismisses it.
                    presenter.submitProjectBuy(name, phone, productIntro, productTag, IntegratSolutionActivity.this);
                }
            }
        });
    }

    /**
     * Shows or hides the lower second section and sets its button text from the current state,
     * then flips the flag and rotates the arrow.
     */
    private void toggleBottomExpand() {
        //收起来 展开更多
        if (bottomExpanded) {
            linearExpandBottomSecond.setVisibility(View.VISIBLE);
            tvExplainBottomDescBtn.setText("立即收起");
        } else {
            linearExpandBottomSecond.setVisibility(View.GONE);
            tvExplainBottomDescBtn.setText("查看更多");
        }
        // This just negates the flag: true becomes false and false becomes true.
        bottomExpanded = !bottomExpanded ? true : false;
        // Each tap turns the arrow another 180 degrees over half a second, so two taps bring it
        // back to where it started.
        ViewCompat.animate(ivExplainBottomExpand).rotationBy(180.0F).setDuration(500L).start();
    }

    /**
     * Same pattern as toggleBottomExpand, using the upper section's views and topExpanded.
     */
    private void toggleTopExpand() {
        if (topExpanded) {
            linearExpandTopSecond.setVisibility(View.VISIBLE);
            tvExplainTtopBtn.setText("立即收起");
        } else {
            linearExpandTopSecond.setVisibility(View.GONE);
            tvExplainTtopBtn.setText("查看更多");
        }
        // Flips the flag so the next tap takes the other branch.
        topExpanded = !topExpanded ? true : false;
        ViewCompat.animate(ivExplainTopExpand).rotationBy(180.0F).setDuration(500L).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work after the activity is destroyed; presenter is only
        // set once initData has run.
        presenter.disposeAll();
    }
}
