/*
 * Shows the detail and progress of one case in one of two modes, chosen by the "contractPage"
 * intent extra. When that extra is 1, the screen fills from a CheckScheduleBean passed in the
 * intent under "detailData" and hides the company and commodity sections. Otherwise it asks
 * OrderPresenter.loadCaseDetail for the data by billId and orderNo, and binds the callback result
 * or switches to the empty view. initViews stores the intent extras in fields that initData and
 * the click listeners read later. onDestroy disposes the presenters that initData creates.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckScheduleBean;
import com.braderex.yunapp.chatkefu.ChatKefuLauncher;
import com.braderex.yunapp.presenter.OrderPresenter;
import com.braderex.yunapp.presenter.UserInfoPresenter;
import com.braderex.yunapp.ui.adapter.ScheduleAdapter;
import com.braderex.yunapp.ui.dialog.CommomPatentDialog;

import java.util.List;

public class OverBooKingDetailActivity extends BaseActivity {
    /**
     * Intent extra keys that callers must use. The bill, contract and order keys are read only on
     * the remote-loading path; "contractPage" and "detailData" are read by their literal names in
     * initViews.
     */
    public static final String EXTRA_ORDER_NO = "orderNo";
    public static final String EXTRA_BILL_ID = "billId";
    public static final String EXTRA_CONNO = "conno";
    public static final String EXTRA_CD_NAME = "cdName";
    public static final String EXTRA_PRODUCT_NAME = "product_name";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_APP_IMG = "app_img";
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_hetong_bianhao)
    TextView tvHetongBianhao;
    @BindView(R.id.tv_fuwu_guwen)
    TextView tvFuwuGuwen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_dailiren)
    TextView tvDailiren;
    @BindView(R.id.tv_zixun_phone)
    TextView tvZixunPhone;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.img_find_service)
    ImageView imgFindService;
    @BindView(R.id.tv_find_service)
    TextView tvFindService;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    /**
     * These four views are public. orderdetail_nestinfo and emptyview are always set in opposite
     * directions, so content and empty state never show together once data is bound or fails.
     */
    @BindView(R.id.orderdetail_nestinfo)
    public NestedScrollView orderdetail_nestinfo;
    @BindView(R.id.emptyview)
    public LinearLayout emptyview;
    @BindView(R.id.linear_cominfo_detail)
    public LinearLayout linear_cominfo_detail;
    @BindView(R.id.linear_commodityinfo)
    public LinearLayout linear_commodityinfo;
    /**
     * Replaced, together with a new LinearLayoutManager, each time progress data is bound.
     */
    private ScheduleAdapter progressAdapter;

    private OrderPresenter schedulePresenter;//进度详情
    private UserInfoPresenter submitPresenter;//提交订单
    private String cdName;
    private String appImg;
    private String productName;
    private double price;
    /**
     * Progress entries from the last remote result; the local-data path does not set this field.
     */
    private List<CheckScheduleBean.ProgressList> progressList;
    /**
     * Only the value 1 selects the local-data path; a missing extra gives 0, which loads remotely.
     */
    private int contractPage = 0;
    private CommomPatentDialog commomPatentDialog;
    private Intent intent;
    private CheckScheduleBean detailData;
    private String orderNo;
    private String conno;
    private String billId;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        MobclickAgent.onEvent(this,"anjian_xiangqing_activity");
        // With no intent, every field keeps its default, so contractPage stays 0 and initData
        // takes the remote path.
        intent= getIntent();
        if (intent!=null){
            contractPage=intent.getIntExtra("contractPage",0);
            detailData=(CheckScheduleBean) intent.getSerializableExtra("detailData");
            cdName = intent.getStringExtra(EXTRA_CD_NAME);
            appImg= intent.getStringExtra(EXTRA_APP_IMG);
            productName= intent.getStringExtra(EXTRA_PRODUCT_NAME);
            // Defaults to 0 when the extra is absent, so the chat launcher would receive "0.0".
            price = intent.getDoubleExtra(EXTRA_PRICE, 0);

        }
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen before opening MainActivity, so going back from MainActivity
                // does not return here.
                finish();
                startActivity(new Intent(OverBooKingDetailActivity.this, MainActivity.class));
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing unless cdName was supplied. The price is passed as text
                // through String.valueOf, for example 199.0 becomes "199.0".
                if (!TextUtils.isEmpty(cdName)) {
                    ChatKefuLauncher.startChat(OverBooKingDetailActivity.this,appImg,cdName,String.valueOf(price),productName);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Relies on contractPage and detailData, which initViews fills from the intent, so
        // initViews must already have run.
        if (contractPage!=0&&contractPage == 1) {//使用页面传入的详情数据

            linear_cominfo_detail.setVisibility(View.GONE);
            linear_commodityinfo.setVisibility(View.GONE);
            // A missing "detailData" extra shows the empty view and hides the bottom bar instead
            // of the detail fields.
            if (detailData!=null){
                tvBianhao.setText(StringUtils.toDisplayText(detailData.billId));
                tvHetongBianhao.setText(StringUtils.toDisplayText(detailData.conno));
                tvFuwuGuwen.setText(StringUtils.toDisplayText(detailData.followUserName));
                tvPhone.setText(StringUtils.toDisplayText(detailData.followUserTel));
                tvDailiren.setText(StringUtils.toDisplayText(detailData.billAgentName));
                tvZixunPhone.setText(StringUtils.toDisplayText(detailData.billFollowUser));
                // A non-null but empty progress list still gets an adapter; it just shows no rows.
                if (detailData.progressJson!=null) {
                    recycler.setLayoutManager(new LinearLayoutManager(this));
                    progressAdapter = new ScheduleAdapter(this, detailData.progressJson);
                    recycler.setAdapter(progressAdapter);
                }
            }else{
                orderdetail_nestinfo.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
            }
        } else {
            schedulePresenter = new OrderPresenter();
            schedulePresenter.setCheckScheduleCallBack(new IDataCallBack() {
                @Override
                public void onSuccess(Object object) {
                    bindScheduleData((CheckScheduleBean) object);
                }

                // A null bean gives the empty state, and any other bean gives the content state.
                // Both branches end in hideLoading, which pairs with the showLoading before the
                // request.
                public void bindScheduleData(CheckScheduleBean bean) {
                    if (bean == null) {
                        orderdetail_nestinfo.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                    } else {
                        orderdetail_nestinfo.setVisibility(View.VISIBLE);
                        rlBottom.setVisibility(View.VISIBLE);
                        emptyview.setVisibility(View.GONE);
                        progressList = bean.progressJson;
                        if (progressList != null) {
                            recycler.setLayoutManager(new LinearLayoutManager(OverBooKingDetailActivity.this));
                            progressAdapter = new ScheduleAdapter(OverBooKingDetailActivity.this, progressList);
                            recycler.setAdapter(progressAdapter);

                        }
                        companyName.setText(StringUtils.toDisplayText(bean.custName));
                        tvContent.setText(StringUtils.toDisplayText(bean.followUserName));
                        tvTel.setText(StringUtils.toDisplayText(bean.followUserTel));
                        tvTips.setText(StringUtils.toDisplayText(bean.productName));
                        // When a price is present it must parse as a double, or Double.valueOf
                        // throws NumberFormatException. An empty price leaves tvMoney as the
                        // layout set it. This local price shadows the field used by the chat
                        // launcher.
                        if (StringUtils.isNotEmpty(bean.price)) {
                            Double price = Double.valueOf(bean.price);
                            tvMoney.setText(StringUtils.formatMoney(price));
                        }

                        // tvTips and tv_order_type both show productName.
                        tv_order_type.setText(StringUtils.toDisplayText(bean.productName));

                        tvHetongBianhao.setText(StringUtils.toDisplayText(bean.conno));
                        tvFuwuGuwen.setText(StringUtils.toDisplayText(bean.followUserName));
                        tvPhone.setText(StringUtils.toDisplayText(bean.followUserTel));
                        tvDailiren.setText(StringUtils.toDisplayText(bean.billAgentName));
                        tvZixunPhone.setText(StringUtils.toDisplayText(bean.billFollowUser));
                        ImageLoader.loadImage(getApplicationContext(), bean.appImag, imgLogo,
                                R.mipmap.brandplaceholder, R.mipmap.brandplaceholder);
                        // The number shown is the billId of the first progress entry, not
                        // bean.billId. With an empty list, tvBianhao keeps its layout text.
                        if (bean.progressJson != null) {
                            if (bean.progressJson.size() > 0) {
                                CheckScheduleBean.ProgressList progressList = bean.progressJson.get(0);
                                tvBianhao.setText(StringUtils.toDisplayText(progressList.billId));
                            }


                        }

                    }
                    hideLoading();
                }

                @Override
                public void onError(int errCode, String errDec) {
                    // The error code and message are not shown; the user only sees the empty view,
                    // and the bottom bar is hidden.
                    hideLoading();
                    orderdetail_nestinfo.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);

                }
            });
            // This local intent shadows the field of the same name. Loading is shown only when a
            // request is actually sent.
            Intent intent = getIntent();
            if (intent != null) {
                conno = intent.getStringExtra(EXTRA_CONNO);
                billId = intent.getStringExtra(EXTRA_BILL_ID);
                orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
                showLoading();
                schedulePresenter.loadCaseDetail(getApplicationContext(), billId, orderNo);
            }
        }

        // Created on both paths. Success and failure each hide loading and show a fixed toast.
        submitPresenter = new UserInfoPresenter();
        submitPresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), "提交订单成功");
            }

            @Override
            public void onError(int errCode, String errDec) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), "提交订单失败");
            }
        });



    }

    @Override
    protected boolean useImmersionBar() {
        // The status bar is handled by setStatusBarTransparent in initViews instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overbooking_detail;
    }


    @Override
    protected void onDestroy() {
        // schedulePresenter stays null when the local-data path ran, hence the null checks. Both
        // presenters are disposed before super.onDestroy.
        if (schedulePresenter != null) {
            schedulePresenter.disposeAll();
        }
        if (submitPresenter != null) {
            submitPresenter.disposeAll();
        }

        super.onDestroy();
    }


}
