/*
 * Drives the payment screen for a patent renewal. initView reads the patent id, number and type
 * from the launching intent and asks PatentRenewPresenter to load renewal info, and the
 * PatentRenewView callbacks implemented here take what the presenter returns. showRenewInfo2 keeps
 * that info and fills the detail rows and the year-label lists. A pick in YearSelectDialog runs
 * onRenewYearPicked, which builds renewYears and, for the "2" dialog, requests a fee
 * pre-calculation that showBeforehand2 displays. Ticking the agreement enables the pay button,
 * which leads through requestOrderNo, requestPayOrder and createPayOrder to startPayment and the
 * Alipay helper, with state carried between these steps in the fields.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.R;
import com.braderex.yunapp.pay.alipay.AliPayHelper;
import com.braderex.yunapp.presenter.PatentRenewPresenter;
import com.braderex.yunapp.presenter.view.PatentRenewView;
import com.braderex.common.util.LogUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.widget.ConfirmDialog;
import com.braderex.yunapp.model.PatentRenewBeforehand;
import com.braderex.yunapp.model.PatentRenewInfo;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.dialog.YearSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PatentRenewPayActivity extends BaseActivity implements PatentRenewView, YearSelectDialog.YearSelectListener {


    private static final String TAG = PatentRenewPayActivity.class.getSimpleName();
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.renew_explain_arrow)
    ImageView renewExplainArrow;
    @BindView(R.id.pr_pay_code)
    TextView prPayCode;
    @BindView(R.id.pr_pay_date_code)
    TextView prPayDateCode;
    @BindView(R.id.pr_pay_type)
    TextView prPayType;
    @BindView(R.id.pr_pay_date)
    TextView prPayDate;
    @BindView(R.id.pr_pay_state)
    TextView prPayState;
    @BindView(R.id.pr_pay_renew_ly_sh)
    TextView prPayRenewLySh;
    @BindView(R.id.pr_pay_renew_ly_shang)
    RelativeLayout prPayRenewLyShang;
    @BindView(R.id.pr_pay_renew_arrow)
    TextView prPayRenewArrow;
    @BindView(R.id.pr_pay_info_arrow)
    ImageView prPayInfoArrow;
    @BindView(R.id.pr_pay_inDate)
    TextView prPayInDate;
    @BindView(R.id.pr_pay_inDate_ly)
    RelativeLayout prPayInDateLy;
    @BindView(R.id.pr_pay_agree_txt)
    TextView prPayAgreeTxt;
    @BindView(R.id.pr_pay_agree_des)
    TextView prPayAgreeDes;
    @BindView(R.id.pr_pay_renew_ly)
    public RelativeLayout selectYearBtn;//选择续费年限
    @BindView(R.id.pr_pay_info_ly)
    public RelativeLayout payInfoBtn;//费用信息

    @BindView(R.id.pr_pay_renew_explain_ly)
    public RelativeLayout feeDecBtn;//费用说明

    @BindView(R.id.pr_pay_agree_image)
    public ImageView agreeImage;//同意协议复选框

    @BindView(R.id.renew_patent_name_txt)
    public TextView patentNameTxt;//专利名称
    @BindView(R.id.pr_pay_type_txt)
    public TextView patentTypeTxt;//专利类型
    @BindView(R.id.pr_pay_date_txt)
    public TextView applyTimeTxt;//申请日
    @BindView(R.id.pr_pay_state_txt)
    public TextView patentStateTxt;//专利状态
    @BindView(R.id.pr_pay_inDate_txt)
    public TextView renewOkDateTxt;//续费有效期

    @BindView(R.id.pay_total_money_txt)
    public TextView totalMoneyTxt;//续费总金额
    @BindView(R.id.pay_btn)
    public TextView payBtn;//支付按钮

    /**
     * Created in initView; each request made from this class passes the activity itself as the
     * view, and any call made before initView meets a null presenter.
     */
    private PatentRenewPresenter presenter;

    /**
     * Year numbers from the server; selectYearLabels is built from them in the same order, so a
     * "1" dialog position indexes both lists.
     */
    List<Integer> canSelectYears;//可续缴年限
    private List<Integer> selectedYears;//已选的续缴年限
    List<Integer> afterwardYears;//续缴总年限
    private ArrayList<String> selectYearLabels = null;//可续缴年限labels
    /**
     * The same list as afterwardYears, since both are set from data.afterwards; onRenewYearPicked
     * indexes it by dialog position whichever dialog type was used.
     */
    private List<Integer> afterwardList = null;//续缴总年限
    private ArrayList<String> afterwardLabels = null;//已选的续缴年限labels
    private String patentId = null;
    private PatentRenewInfo patentRenewInfo = null;
    private String orderNo;//订单编号
    /**
     * Replaced on each fee pre-calculation in showBeforehand2; payInfoBtn opens the fee detail
     * screen only while this list is non-empty.
     */
    List<PatentRenewBeforehand.FeeDetailListBean> feeDetailList = new ArrayList<>();
    /**
     * Start and end of the renewal validity from the last pre-calculation; both are sent with the
     * pay order in requestPayOrder.
     */
    private String renewStartTime;
    private String renewEndTime;
    private String backwardYear;//当前专利已续缴年限
    private String backwardDate;//当前专利有效日期
    /**
     * Parsed again from backwardYear at the start of every year pick.
     */
    int backwardYearNum = 0;//当前专利已续缴年限
    /**
     * Set only by a "1" pick and never reset, so after one such pick every later "2" pick counts
     * its renewal years from this value instead of from backwardYearNum.
     */
    int selectedYearNum = 0;//已选续缴年限
    /**
     * Year numbers as strings, rebuilt on every pick; they are joined with commas for the fee
     * request and passed unchanged to createPayOrder.
     */
    private String[] renewYears;//续费年限
    private ConfirmDialog feeDialog;

    /**
     * Shows the validity as "start 至 end" and the total as a ￥-prefixed integer, so a totalAllFee
     * of 1200 shows "￥1200".
     */
    private void showBeforehand(PatentRenewBeforehand data) {
        renewStartTime = data.renewStartTime;
        renewEndTime = data.renewEndTime;
        String date = renewStartTime + " 至 " + renewEndTime;
        renewOkDateTxt.setText(date);

        int totalMoney = data.totalAllFee;//续费总金额
        totalMoneyTxt.setText("￥" + totalMoney);
    }

    private void showRenewInfo(PatentRenewInfo data) {
        // backwardYear and backwardDate are stored before the patentDetail check, so later year
        // picks can still parse backwardYear when the detail is missing.
        backwardYear = data.backwardYear;//当前专利已续缴年限
        backwardDate = data.backwardDate;//当前专利有效日期
        if (data.patentDetail == null)
            return;
        // Shows the current paid-up point as backwardDate + "年  第" + backwardYear + "年".
        String defaultValue = data.backwardDate + "年" + "  第" + data.backwardYear + "年";
        prPayRenewLySh.setText(defaultValue);//续缴至

        String patentName = data.patentDetail.patentName;
        patentNameTxt.setText(patentName == null ? "--" : patentName);//专利名称
        String type = data.patentDetail.patentType;
        patentTypeTxt.setText(type == null ? "--" : type);//专利类型
        String date = data.patentDetail.applyDate;
        applyTimeTxt.setText(date == null ? "--" : date);//申请日
        String state = data.patentDetail.lawStatus;
        patentStateTxt.setText(state != null ? state:"--");//专利状态
        // Besides null, an empty state or the literal text "null" also shows "--".
        if(state == null||state.equals("")||state.equals("null")||state.length()==0){
            patentStateTxt.setText("--");
        }
        String code = data.patentDetail.applyCode;
        prPayDateCode.setText(code == null ? "--" : code);//申请号
        // Labels read "第 N 年" in list order, so a dialog position indexes both the label list and
        // the number list it was built from.
        canSelectYears = data.canSelectYear;//可续缴年限
        if (canSelectYears != null) {
            selectYearLabels = new ArrayList<>();
            afterwardList = data.afterwards;//续缴总年限
            for (int i = 0; i < canSelectYears.size(); i++) {
                String label = "第 " + String.valueOf(canSelectYears.get(i)) + " 年";
                selectYearLabels.add(label);//续缴年限labels
            }
        }
        // afterwardLabels starts as the full list and is narrowed in place by the next "1" pick.
        afterwardYears = data.afterwards;//续缴总年限
        if (afterwardYears != null) {
            afterwardLabels = new ArrayList<>();
            for (int i = 0; i < afterwardYears.size(); i++) {
                String label = "第 " + String.valueOf(afterwardYears.get(i)) + " 年";
                afterwardLabels.add(label);//续缴总年限
            }
        }
        // Stays "--" until a fee pre-calculation following a "2" pick fills it.
        renewOkDateTxt.setText("--");//续费有效期
    }

    /**
     * Opens YearSelectDialog of type "2" offering afterwardLabels or of type "1" offering
     * selectYearLabels under the key "renew_year"; the key is left out while the matching list is
     * still null, and the pick comes back to onRenewYearPicked.
     */
    private void showYearDialog(String type) {
        FragmentTransaction ft;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        YearSelectDialog mDialog = new YearSelectDialog(type);
        Bundle bundle = new Bundle();
        if (type.equals("2")) {
            if (afterwardLabels != null) {
                bundle.putStringArrayList("renew_year", afterwardLabels);
            }
        } else if (type.equals("1")) {
            if (selectYearLabels != null) {
                bundle.putStringArrayList("renew_year", selectYearLabels);
            }
        }
        mDialog.setArguments(bundle);
        mDialog.setYearSelectListener(this);
        // Any earlier dialog tagged "renewDialog" is removed in the same transaction, so repeated
        // taps leave a single dialog under that tag.
        YearSelectDialog pre = (YearSelectDialog) fragmentManager.findFragmentByTag("renewDialog");
        if (pre != null) {
            ft.remove(pre);
        }
        ft.add(mDialog, "renewDialog");
        ft.commit();
    }

    /**
     * Turns a dialog position into renewYears and updates the rows; showRenewInfo must have run
     * first, because this parses backwardYear and indexes afterwardList and, for "1",
     * canSelectYears by position.
     */
    @Override
    public void onRenewYearPicked(int position, String type) {
        backwardYearNum = Integer.parseInt(backwardYear);//当前专利已续缴年限
        // A "1" pick narrows the options of the "2" dialog to the years after the pick and records
        // them in selectedYears, which a later "2" pick then indexes instead of afterwardList.
        if (type.equals("1")) {//选择续缴年限
            selectedYears = new ArrayList<>();//已选的续缴年限
            afterwardLabels.clear();//已选的
            //续缴年限选项调整
            if (backwardYearNum == 1) {
                for (int i = 0; i < canSelectYears.size(); i++) {
                    if (canSelectYears.get(i) > position) {
                        String label = "第 " + (canSelectYears.get(i) + backwardYearNum) + " 年";
                        afterwardLabels.add(label);
                        selectedYears.add(canSelectYears.get(i) + backwardYearNum);
                    }
                }
            } else {
                // Otherwise the options are the afterwardYears values above position +
                // backwardYearNum; with backwardYear 3, [4,5,6,7] at position 1 keeps 5, 6 and 7.
                for (int i = 0; i < afterwardYears.size(); i++) {
                    if (afterwardYears.get(i) > (position + backwardYearNum)) {
                        String label = "第 " + afterwardYears.get(i) + " 年";
                        afterwardLabels.add(label);
                        selectedYears.add(afterwardYears.get(i));
                    }
                }
            }

        }
        if (type.equals("1")) {
            selectedYearNum = canSelectYears.get(position);
        }
        // The target year is afterwardList at the position, or selectedYears at the position for a
        // "2" pick once a "1" pick has built that list.
        int affterYearNum = 0;//续缴总年限 = 当前已选的第几年
        affterYearNum = afterwardList.get(position);
        if (selectedYears != null && type.equals("2")) {//如果已选选项发生变化,则获取当前选择位置点的续缴年限
            affterYearNum = selectedYears.get(position);//续缴总年限 = 当前已选的第几年
        }
        //续缴年限
        if (selectedYearNum != 0) {//如果选择了续缴年限
            // Years run from selectedYearNum + 1 up to the target, so selectedYearNum 4 and target
            // 5 give ["5"]; a target at or below selectedYearNum gives an empty array.
            renewYears = new String[Math.max(0, affterYearNum - selectedYearNum)];
            for (int i = 0; i < renewYears.length; i++) {
                renewYears[i] = (selectedYearNum + 1 + i) + "";
            }
        } else {//未选择续缴年限
            // Without a "1" pick the years run from backwardYearNum + 1 to the target; with
            // backwardYear 3 and afterwardList [4,5,6,7], a "2" pick at position 2 gives target 6
            // and ["4","5","6"].
            renewYears = new String[affterYearNum - backwardYearNum];
            for (int i = 0; i < renewYears.length; i++) {
                renewYears[i] = (backwardYearNum + 1 + i) + "";
            }
        }

        // Joins renewYears with commas and drops the trailing one, so ["4","5","6"] becomes
        // "4,5,6"; an empty array leaves yearsFee empty.
        String yearsFee = new String();
        StringBuffer orderId = new StringBuffer();
        for (int i = 0; i < renewYears.length; i++) {
            orderId.append(renewYears[i] + ",");
        }
        if (orderId.length() > 0) {
            yearsFee = orderId.substring(0, orderId.length() - 1).toString();
        }

        // Nothing further is shown or requested until showRenewInfo2 has stored info that has a
        // patent detail.
        if (patentRenewInfo == null || patentRenewInfo.patentDetail == null)
            return;
        String date = patentRenewInfo.patentDetail.applyDate;
        String type1 = patentRenewInfo.patentDetail.patentType;
        String lawStatus = patentRenewInfo.patentDetail.lawStatus;

        // This branch shows the end year as the target minus one (target 5 shows 第4年) and clears
        // prPayRenewArrow, which the agreement tick checks before it enables payment.
        if (type == "1") {//选择续缴至日期
            prPayRenewLySh.setText(backwardDate + "年" + "  第" + (affterYearNum - 1) + "年");//续缴至
            prPayRenewArrow.setText("");
            renewOkDateTxt.setText("--");//续费有效期
        } else if (type == "2") {//选择以后每年年费
            prPayRenewArrow.setText(affterYearNum + "年");
            presenter.loadBeforehand(date, type1, lawStatus, patentRenewInfo.backwardDate, yearsFee, this);
        }
    }

    /**
     * Ignores null; otherwise it updates the validity and total and keeps the fee details for the
     * fee info screen.
     */
    @Override
    public void showBeforehand2(PatentRenewBeforehand data) {
        if (data == null)
            return;
        showBeforehand(data);
        feeDetailList = data.feeDetailList;
    }

    /**
     * Stores the info before filling the screen, so later year picks and requestPayOrder can read
     * patentDetail.
     */
    @Override
    public void showRenewInfo2(PatentRenewInfo data) {
        if (data == null)
            return;
        patentRenewInfo = data;
        showRenewInfo(data);
    }

    @Override
    public void showToast(String text) {
        if (text == null)
            return;
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the order number, keeps it, and asks the presenter to create the pay order from the
     * patent detail, renewYears and the validity of the last pre-calculation; it returns early
     * while no patent detail is stored.
     */
    @Override
    public void requestPayOrder(String orderNo) {
        if (orderNo == null)
            return;
        this.orderNo = orderNo;
        if (patentRenewInfo == null || patentRenewInfo.patentDetail == null)
            return;
        String patentName, applyDate, patentType, lawStatus, backwardDate;
        patentName = patentRenewInfo.patentDetail.patentName;
        applyDate = patentRenewInfo.patentDetail.applyDate;
        patentType = patentRenewInfo.patentDetail.patentType;
        lawStatus = patentRenewInfo.patentDetail.lawStatus;
        backwardDate = patentRenewInfo.backwardDate;
        presenter.createPayOrder(patentId, patentName, applyDate, patentType, lawStatus,
                orderNo, renewYears, renewStartTime, renewEndTime, backwardDate, this);
    }

    /**
     * Passes orderInfo to AliPayHelper; on success it closes this screen and opens
     * MyPatentRenewActivity, and on failure it logs the error code and stays on this screen.
     */
    @Override
    public void startPayment(String orderInfo) {
        if (orderInfo == null)
            return;
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.pay(this, orderInfo);

        aliPayHelper.setCallback(new AliPayHelper.AliPayCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.show(PatentRenewPayActivity.this, "支付成功");
                finish();
                Intent intent = new Intent(PatentRenewPayActivity.this, MyPatentRenewActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(String errCode) {
                LogUtils.log("tag --支付宝支付失败--", "--失败编码---" + errCode);
                ToastUtil.show(PatentRenewPayActivity.this, "支付失败");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The renewal-years row opens the "2" dialog; the row above it opens the "1" dialog.
        selectYearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择年限
                showYearDialog("2");
            }
        });
        prPayRenewLyShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择续缴到第几年
                showYearDialog("1");
            }
        });
        payInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//支付费用详情
                if (feeDetailList != null && feeDetailList.size() > 0) {
                    Intent intent = new Intent(PatentRenewPayActivity.this, FeeAndYearInfoActivity.class);
                    intent.putExtra("feeDetailList", (Serializable) feeDetailList);
                    startActivity(intent);
                } else {
                    ToastUtil.show(PatentRenewPayActivity.this, "订单明细为空~");
                }

            }
        });
        feeDecBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//费用说明
                requestStoragePermission();
            }
        });
        // Payment is reachable only through this tick. It refuses while prPayRenewArrow is empty,
        // that is before a "2" pick has filled it, and otherwise toggles the pay button's enabled
        // state and background.
        agreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//协议同意按钮
                if (prPayRenewArrow.getText().equals("")) {
                    ToastUtil.show(PatentRenewPayActivity.this, "请先选择续费年限");
                } else {
                    if (!agreeImage.isSelected()) {
                        agreeImage.setSelected(true);
                        payBtn.setEnabled(true);
                        payBtn.setBackgroundResource(R.drawable.bg_btn_blue);
                        // The pay button starts the order flow through requestOrderNo, whose order
                        // number comes back to requestPayOrder.
                        payBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.requestOrderNo(PatentRenewPayActivity.this);
                            }
                        });
                    } else {
                        agreeImage.setSelected(false);
                        payBtn.setEnabled(false);
                        payBtn.setBackgroundResource(R.drawable.bg_heise);
                    }
                }
            }
        });
        prPayAgreeDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatentRenewPayActivity.this, ArenewalNoticeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // Without extras nothing is loaded and the screen keeps its layout defaults.
        presenter = new PatentRenewPresenter(this);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            patentId = data.getString("patent_id", null);
            String patentNumber = data.getString("patent_number", null);
            String patentType = data.getString("patent_type", null);
            presenter.loadRenewInfo(patentNumber, patentType, patentId, this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_renew_pay;
    }

    /**
     * Shows a ConfirmDialog kept in feeDialog; confirming dismisses it, and a non-confirm click
     * does nothing here.
     */
    public void requestStoragePermission() {
        feeDialog = new ConfirmDialog(this, R.style.dialog, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        });
        feeDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PatentRenewPayActivity_ViewBinding; the fields read
        // null before this call.
        ButterKnife.bind(this);
    }

}
