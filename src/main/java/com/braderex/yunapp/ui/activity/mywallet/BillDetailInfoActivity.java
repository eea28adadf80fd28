/*
 * Shows the details of one wallet bill entry, picked out of a serialized list that the launching
 * Intent carries. getLayoutId names the layout, and the generated binding class fills the
 * annotated view fields. initViews then reads the "billList" and "pos" extras, turns the entry's
 * payment code into a label, and fills, relabels and hides rows according to the entry's
 * transType. The same rows carry different captions and values for each of the four handled types,
 * so a row id alone does not say what it shows. initData is empty, so all work happens in
 * initViews.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BillListInfoBean;
import com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BillDetailInfoActivity extends BaseActivity {

    @BindView(R.id.tv_billdetail_title)
    public TextView tv_billdetail_title;
    @BindView(R.id.tv_billdetail_money)
    public TextView tv_billdetail_money;
    @BindView(R.id.tv_billdetail_paystatus)
    public TextView tv_billdetail_paystatus;
    @BindView(R.id.tv_billdetail_applytime)
    public TextView tv_billdetail_applytime;
    @BindView(R.id.tv_billdetail_gettime)
    public TextView tv_billdetail_gettime;
    @BindView(R.id.tv_billdetail_bank)
    public TextView tv_billdetail_bank;
    @BindView(R.id.tv_billdetail_applytime_name)
    public TextView tv_billdetail_applytime_name;
    @BindView(R.id.rel_getmoney_time)
    public RelativeLayout rel_getmoney_time;
    @BindView(R.id.tv_detail_paystyle)
    public TextView tv_detail_paystyle;
    @BindView(R.id.tv_trans_billno_name)
    public TextView tv_trans_billno_name;
    @BindView(R.id.tv_trans_billno)
    public TextView tv_trans_billno;
    @BindView(R.id.tv_shanghu_name)
    public TextView tv_shanghu_name;
    @BindView(R.id.tv_pay_style_text)
    public TextView tv_pay_style_text;
    @BindView(R.id.tv_old_order_text)
    public TextView tv_old_order_text;
    @BindView(R.id.rel_old_order)
    public RelativeLayout rel_old_order;
    @BindView(R.id.rel_tixian_ordernum)
    public RelativeLayout rel_tixian_ordernum;
    @BindView(R.id.rel_tixian_bank)
    public RelativeLayout rel_tixian_bank;
    @BindView(R.id.rel_paystyle_layout)
    public RelativeLayout rel_paystyle_layout;
    @BindView(R.id.tv_pay_style)
    public TextView tv_pay_style;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    private Intent intent;
    /**
     * Starts as an empty list, but initViews replaces it with whatever the extra holds. That may
     * be null, which is why the fill step checks for null before reading it.
     */
    private List<BillListInfoBean.BillList> billList = new ArrayList<>();
    /**
     * Index of the entry to show. It is -1 when the "pos" extra is absent, and that value skips
     * all filling.
     */
    private int position;
    /**
     * Stays empty unless the payment code matches one of the known codes. It is concatenated into
     * titles and shown as the payment text.
     */
    private String payWay = "";


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detailinfo;
    }

    @Override
    public void initViews() {
        // Records an analytics event under a fixed event id every time the views are initialised.
        MobclickAgent.onEvent(this, "zhangdanactivity");
        setStatusBarTransparent(toolBar);
        // The toolbar's navigation icon only closes this screen. No result is returned to the
        // caller.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        intent = getIntent();
        if (intent != null) {
            // The caller must put a serializable list under "billList". If the key is missing, the
            // result is null and nothing below the null check runs.
            billList = (List<BillListInfoBean.BillList>) intent.getSerializableExtra("billList");
            position = intent.getIntExtra("pos", -1);
            // The position is used as given and is never compared with the list size, so the
            // caller must pass an index inside the list.
            if (position != -1 && billList != null) {

                // The codes "1" to "6" each map to one fixed label. The emptiness test runs before
                // equals, so a null code is never dereferenced, and any other code leaves payWay
                // as "".
                if (!StringUtils.isEmpty(billList.get(position).payMent)
                        && (billList.get(position).payMent.equals("1"))) {
                    payWay = "支付宝";
                } else if (!StringUtils.isEmpty(billList.get(position).payMent)
                        && billList.get(position).payMent.equals("2")) {
                    payWay = "微信";
                } else if (!StringUtils.isEmpty(billList.get(position).payMent)
                        && billList.get(position).payMent.equals("3")) {
                    payWay = "现金";
                } else if (!StringUtils.isEmpty(billList.get(position).payMent)
                        && billList.get(position).payMent.equals("4")) {
                    payWay = "POS";
                } else if (!StringUtils.isEmpty(billList.get(position).payMent)
                        && billList.get(position).payMent.equals("5")) {
                    payWay = "银行卡";
                } else if (!StringUtils.isEmpty(billList.get(position).payMent)
                        && billList.get(position).payMent.equals("6")) {
                    payWay = "余额";
                }

                // transType chooses one of four layouts. With a null or unknown type, only the
                // status text further down gets set. Example: type "2" with payment code "5"
                // builds the title from the prefix, transResName, the "to" joiner and the label
                // for "5".
                if (billList.get(position).transType != null && billList.get(position).transType.equals("1")) {
                    tv_billdetail_title.setText("余额" + billList.get(position).transResName + "-来自" + payWay);
                    // The sign is added here and is not taken from the amount.
                    // NumberUtils.formatMoney only formats updateMoney.
                    tv_billdetail_money.setText("+" + NumberUtils.formatMoney(billList.get(position).updateMoney));
                    tv_billdetail_applytime_name.setText("充值时间");
                    if (!StringUtils.isEmpty(billList.get(position).createTime)) {
                        // createTime must be a numeric timestamp string. A non-numeric value makes
                        // Long.parseLong throw NumberFormatException, while an empty one is
                        // skipped by the check above.
                        String applyTime = DateUtils2
                                .formatDateTime(Long.parseLong(billList.get(position).createTime));
                        tv_billdetail_applytime.setText(applyTime);
                    }
                    // The row normally captioned for arrival time is reused here to show the
                    // payment label, and the bank row is reused to show the order number.
                    tv_shanghu_name.setText("支付方式");
                    tv_billdetail_gettime.setText(payWay);
                    tv_detail_paystyle.setText("交易单号");
                    tv_billdetail_bank.setText(StringUtils.nullToEmpty(billList.get(position).orderSn));

                    // Hides the rows this type does not use, so no leftover layout text shows.
                    rel_paystyle_layout.setVisibility(View.GONE);
                    rel_tixian_ordernum.setVisibility(View.GONE);
                    rel_old_order.setVisibility(View.GONE);

                } else if (billList.get(position).transType != null && billList.get(position).transType.equals("2")) {
                    tv_billdetail_title.setText("余额" + billList.get(position).transResName + "-到" + payWay);
                    tv_billdetail_money.setText("-" + NumberUtils.formatMoney(billList.get(position).updateMoney));
                    tv_billdetail_applytime_name.setText("申请时间");
                    if (!StringUtils.isEmpty(billList.get(position).createTime)) {
                        String applyTime = DateUtils2
                                .formatDateTime(Long.parseLong(billList.get(position).createTime));
                        tv_billdetail_applytime.setText(applyTime);
                    }
                    tv_shanghu_name.setText("到账时间");
                    // notifyTime is parsed the same way as createTime. If it is empty, the row
                    // keeps whatever text the layout gives it.
                    if (!StringUtils.isEmpty(billList.get(position).notifyTime)) {
                        String getTime = DateUtils2
                                .formatDateTime(Long.parseLong(billList.get(position).notifyTime));
                        tv_billdetail_gettime.setText(getTime);
                    }

                    tv_detail_paystyle.setText("提现银行");
                    // The bank value is always set to an empty string for this type, so only the
                    // caption shows.
                    tv_billdetail_bank.setText("");

                    //提现单号
                    tv_pay_style.setText("提现单号");
                    // For this type, the order number goes into the pay-style row, and its caption
                    // is changed to match.
                    tv_pay_style_text.setText(StringUtils.nullToEmpty(billList.get(position).orderSn));

                    rel_tixian_ordernum.setVisibility(View.GONE);
                    rel_old_order.setVisibility(View.GONE);

                } else if (billList.get(position).transType != null && billList.get(position).transType.equals("3")) {
                    // This branch hides no rows and changes no captions. The product name,
                    // merchant name and creation time go into the time, arrival and bank value
                    // rows.
                    tv_billdetail_title.setText(billList.get(position).transResName + " - 示例平台");
                    tv_billdetail_money.setText("-" + NumberUtils.formatMoney(billList.get(position).updateMoney));
                    tv_billdetail_applytime.setText(StringUtils.nullToEmpty(billList.get(position).productName));
                    tv_billdetail_gettime.setText(StringUtils.nullToEmpty(billList.get(position).merchantsName));
                    if (!StringUtils.isEmpty(billList.get(position).createTime)) {
                        String createTime = DateUtils2
                                .formatDateTime(Long.parseLong(billList.get(position).createTime));
                        tv_billdetail_bank.setText(createTime);
                    }
                    tv_pay_style_text.setText(StringUtils.nullToEmpty(payWay));
                    tv_trans_billno.setText(StringUtils.nullToEmpty(billList.get(position).orderSn));
                    // Opens OrderDetailActivity with the entry's payNum under "order_num". The
                    // list and position are read when the click happens, not when the listener is
                    // set.
                    tv_old_order_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BillDetailInfoActivity.this, OrderDetailActivity.class);
                            intent.putExtra("order_num", billList.get(position).payNum);
                            startActivity(intent);
                        }
                    });

                } else if (billList.get(position).transType != null && billList.get(position).transType.equals("4")) {
                    // Follows the type "1" layout, but with a "+" joiner in the title and a
                    // different caption for the time row.
                    tv_billdetail_title.setText("余额" + billList.get(position).transResName + "+来自" + payWay);
                    tv_billdetail_money.setText("+" + NumberUtils.formatMoney(billList.get(position).updateMoney));
                    tv_billdetail_applytime_name.setText("退款时间");
                    if (!StringUtils.isEmpty(billList.get(position).createTime)) {
                        String applyTime = DateUtils2
                                .formatDateTime(Long.parseLong(billList.get(position).createTime));
                        tv_billdetail_applytime.setText(applyTime);
                    }
                    tv_shanghu_name.setText("支付方式");
                    tv_billdetail_gettime.setText(payWay);
                    tv_detail_paystyle.setText("交易单号");
                    tv_billdetail_bank.setText(StringUtils.nullToEmpty(billList.get(position).orderSn));

                    rel_paystyle_layout.setVisibility(View.GONE);

                    rel_tixian_ordernum.setVisibility(View.GONE);

                    rel_old_order.setVisibility(View.GONE);
                }

                // 账单状态若为0则代表成功反之则失败
                if (!StringUtils.isEmpty(billList.get(position).starts)
                        && billList.get(position).starts.equals("0")) {

                    tv_billdetail_paystatus.setText("支付成功");
                } else {
                    tv_billdetail_paystatus.setText("支付失败");

                }

            }
        }
    }

    /**
     * Nothing is loaded here; all displayed data comes from the Intent extras read in initViews.
     */
    @Override
    public void initData() {

    }

}
