/*
 * Shows a read-only detail screen for one smart order, identified by the "id" extra of the
 * launching intent. initViews reads that id and prepares the goods list, then initData creates a
 * SmartPresenter, starts the detail request and registers the callback that fills the page. On
 * success the callback casts the result to SmartOrderDetailBean and fills the contract, invoice,
 * goods and bill views. It also decodes a JSON image list into three grids (license, contract,
 * receipt) whose taps open PicViewActivity. On error it hides the loading view and may show a
 * toast, and onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartImgBean;
import com.braderex.yunapp.bean.SmartOrderDetailBean;
import com.braderex.yunapp.presenter.SmartPresenter;
import com.braderex.yunapp.ui.adapter.SmartDetailHeTongAdapter;
import com.braderex.yunapp.ui.adapter.SmartDetailShouJuAdapter;
import com.braderex.yunapp.ui.adapter.SmartDetailZhiZhaoAdapter;
import com.braderex.yunapp.ui.adapter.OrderCommodityAdapter;
import com.braderex.yunapp.ui.adapter.BillAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 智能下单详情页
 */

public class SmartDetailInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Its anonymous listener set in initViews finishes the activity.
     */
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    /**
     * Shows the same loginName as edit_kehuzhanghao; both are filled in the success callback.
     */
    @BindView(R.id.edit_kehuzhanghaos)
    public EditText editKehuZhangHaos;

    /**
     * Receives orderDetail.dealTime, or empty text when it is null.
     */
    @BindView(R.id.tv_sign_time)
    public TextView tvSignTime;

    /**
     * Receives orderDetail.expire, or empty text when it is null.
     */
    @BindView(R.id.tv_validity_time)
    public TextView tvValidityTime;

    /**
     * Shows conCount as sent, without the "元" suffix that tv_detail_hetong_money adds.
     */
    @BindView(R.id.all_money_hetong)
    public TextView allMoneyHetong;

    @BindView(R.id.tv_hetongbianma)
    public TextView tv_hetongbianma;

    @BindView(R.id.tv_hetong_name)
    public TextView tv_hetong_name;

    @BindView(R.id.tv_jiafang_mingcheng)
    public TextView tv_jiafang_mingcheng;

    @BindView(R.id.tv_order_commodity_type)
    public TextView tv_order_commodity_type;

    @BindView(R.id.tv_detail_hetong_money)
    public TextView tv_detail_hetong_money;

    @BindView(R.id.tv_shoukuan_type)
    public TextView tv_shoukuan_type;

    @BindView(R.id.tv_zhifutiaokuan)
    public TextView tv_zhifutiaokuan;

    @BindView(R.id.tv_hetong_laiyuan)
    public TextView tv_hetong_laiyuan;

    @BindView(R.id.edit_kehuzhanghao)
    public EditText edit_kehuzhanghao;

    @BindView(R.id.switch_btn)
    public Switch switch_btn;

    @BindView(R.id.recycler_upload_hetong)
    public RecyclerView recycler_upload_hetong;

    @BindView(R.id.recycler_smartorder_commodity)
    public RecyclerView recycler_smartorder_commodity;

    /**
     * Shows goodsOrder.totalAccount as text; it is set only when goodsOrder is present.
     */
    @BindView(R.id.all_money_shangpin)
    public TextView all_money_shangpin;

    @BindView(R.id.recycler_company_bill)
    public RecyclerView recycler_company_bill;

    /**
     * Shows goodsOrder.payAccount after it passes Double.valueOf, or "--" when the value is null
     * or not numeric.
     */
    @BindView(R.id.all_money)
    public TextView tv_heji_money;

    /**
     * Shows the goods count as "共N件商品"; for example, a buyNum of "3" gives "共3件商品".
     */
    @BindView(R.id.tv_shangpin_nums)
    public TextView tv_shangpin_nums;

    /**
     * Set only when isEidtTk is "0" or "1"; any other value keeps the layout's own text.
     */
    @BindView(R.id.tv_is_change_tiaokuan)
    public TextView tv_is_change_tiaokuan;

    /**
     * Shows either a fixed no-invoice message or three invoice parts joined by "——".
     */
    @BindView(R.id.tv_fapiaoxinxi)
    public TextView tv_fapiaoxinxi;

    /**
     * Three-column grid of business-license images built from the entries whose businessType is
     * "1".
     */
    @BindView(R.id.recycler_upload_zhizhao)
    public RecyclerView recyclerUploadZhiZhao;

    /**
     * Three-column grid of receipt images built from the entries whose businessType is "2".
     */
    @BindView(R.id.recycler_upload_shouju)
    public RecyclerView recyclerUploadShouJu;

    /**
     * Starts as "" and is replaced by the "id" extra, which is null when the intent carries no
     * such extra.
     */
    private String orderId = "";

    /**
     * Holds the bean from the last successful callback; it stays null until then.
     */
    private SmartOrderDetailBean orderDetail;

    private Intent intent;
    //商品列表适配器
    private OrderCommodityAdapter commodityAdapter;

    //商品合计
    private Double totalPrice = 0d;

    //智能下单的执照图片地址（多张逗号隔开）
    private String businessLicenseImagePath = "";
    //智能下单的合同图片地址（多张逗号隔开）
    private String contractImagePath = "";
    //智能下单的收据图片地址（多张逗号隔开）
    private String receiptImagePath = "";

    /**
     * Lists orderDetail.accountDataList in recycler_company_bill.
     */
    private BillAdapter accountAdapter;

    /**
     * Created in initData; onDestroy only disposes it if it was created.
     */
    private SmartPresenter detailPresenter;

    private SmartDetailHeTongAdapter contractAdapter;

    private SmartDetailZhiZhaoAdapter businessLicenseAdapter;

    private SmartDetailShouJuAdapter receiptAdapter;

    /**
     * Supplies the layout that the base activity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_detailinfo;
    }

    /**
     * The loading view shown here is hidden by both onSuccess and onError in initData.
     */
    @Override
    public void initViews() {
        showLoading();
        setTransparentStatusBar();
        // Sends an analytics event each time the detail screen is set up.
        MobclickAgent.onEvent(getApplicationContext(),"zhinengjiaodanxiangqing");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartDetailInfoActivity.this.finish();
            }
        });
        // orderId is read here and is then used by initData for the detail request.
        intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("id");
        }
        // Turning off nested scrolling lets the goods list scroll with the page instead of on its
        // own.
        recycler_smartorder_commodity.setNestedScrollingEnabled(false);
        recycler_smartorder_commodity.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Does nothing; the back button uses its own anonymous listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The request is started before the callback is set, and the callback is what fills every
     * view.
     */
    @Override
    public void initData() {
        detailPresenter = new SmartPresenter();
        detailPresenter.loadSmartDetail(SmartDetailInfoActivity.this,orderId);
        detailPresenter.setSmartDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Loading is hidden before the null check, so a null result also clears it.
                hideLoading();
                if (object != null) {
                    orderDetail = (SmartOrderDetailBean) object;
                    //商品部分合计
                    if (orderDetail.goodsOrder != null && orderDetail.goodsOrder.detailList != null && orderDetail.goodsOrder.detailList.size() > 0) {
                        // Adds price × buyNum for each goods row; for example, rows ("10.5", "2")
                        // and ("3", "1") add up to 24.0.
                        for (int i = 0; i < orderDetail.goodsOrder.detailList.size(); i++) {
                            try {
                                totalPrice = totalPrice + Double.valueOf(orderDetail.goodsOrder.detailList.get(i).price) * Double.valueOf((orderDetail.goodsOrder.detailList.get(i).buyNum));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                totalPrice = 0d;
                            }
                        }
                    }
                    // With no invoice object, a placeholder is shown instead of the joined parts.
                    if (orderDetail.invoiceInfo == null) {
                        tv_fapiaoxinxi.setText("暂无发票信息");
                    } else {
                        if (!StringUtils.isEmpty(orderDetail.invoiceInfo.certifType) && orderDetail.invoiceInfo.certifType.equals("1")) {
                        } else if (StringUtils.isEmpty(orderDetail.invoiceInfo.certifType) || orderDetail.invoiceInfo.certifType.equals("2")) {
                        }
                        if (!StringUtils.isEmpty(orderDetail.invoiceInfo.invoiceType) && orderDetail.invoiceInfo.invoiceType.equals("1")) {
                        } else if (!StringUtils.isEmpty(orderDetail.invoiceInfo.invoiceType) && orderDetail.invoiceInfo.invoiceType.equals("2")) {
                        } else if (StringUtils.isEmpty(orderDetail.invoiceInfo.invoiceType) || orderDetail.invoiceInfo.invoiceType.equals("3")) {

                        }
                        // Each of the three parts becomes empty when null.
                        tv_fapiaoxinxi.setText(StringUtils.nullToEmpty(orderDetail.invoiceInfo.invoiceTypeStr)+"——"+StringUtils.nullToEmpty(orderDetail.invoiceInfo.invoiceHead)+"——"+StringUtils.nullToEmpty(orderDetail.invoiceInfo.content));
                    }
                    // Each goodsOrder field is guarded separately because goodsOrder may be absent
                    // while the contract fields are present.
                    if (orderDetail.goodsOrder != null) {
                        all_money_shangpin.setText(StringUtils.nullToEmpty(orderDetail.goodsOrder.totalAccount));
                    }
                    // Each contract text field goes through nullToEmpty, so a missing value shows
                    // as empty text rather than "null".
                    tv_hetongbianma.setText(StringUtils.nullToEmpty(orderDetail.conNo));    //合同编码
                    tv_hetong_name.setText(StringUtils.nullToEmpty(orderDetail.conName));   //合同名称
                    tv_jiafang_mingcheng.setText(StringUtils.nullToEmpty(orderDetail.partyName));   //甲方名称
                    tv_order_commodity_type.setText(StringUtils.nullToEmpty(orderDetail.goodsType));   //商品类型
                    // The "元" suffix is added even when conCount is null, so the view then shows
                    // only "元".
                    tv_detail_hetong_money.setText(StringUtils.nullToEmpty(orderDetail.conCount)+"元");//合同金额
                    tv_shoukuan_type.setText(StringUtils.nullToEmpty(orderDetail.paymentMethod));  //收款方式
                    tv_zhifutiaokuan.setText(StringUtils.nullToEmpty(orderDetail.payClause));   //支付条款
                    tv_hetong_laiyuan.setText(StringUtils.nullToEmpty(orderDetail.conSourceName));  //合同来源
                    edit_kehuzhanghao.setText(StringUtils.nullToEmpty(orderDetail.loginName));
                    if (orderDetail.goodsOrder != null) {
                        tv_shangpin_nums.setText("共" + StringUtils.nullToEmpty(orderDetail.goodsOrder.buyNum) + "件商品");   //商品个数
                        // payAccount is parsed first, so text that Double.valueOf rejects shows
                        // "--" and does not reach the view.
                        if (orderDetail.goodsOrder.payAccount != null) {
                            try {
                                tv_heji_money.setText(StringUtils.nullToEmpty(Double.valueOf(orderDetail.goodsOrder.payAccount)));      //商品合计
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                tv_heji_money.setText("--");
                            }
                        } else {
                            tv_heji_money.setText("--");
                        }
                    }
                    //商品Adapter
                    if (orderDetail.goodsOrder != null) {
                        // The adapter receives detailList as it is, including when it is null or
                        // empty.
                        commodityAdapter = new OrderCommodityAdapter(SmartDetailInfoActivity.this, orderDetail.goodsOrder.detailList);
                        recycler_smartorder_commodity.setAdapter(commodityAdapter);
                    }
                    //图片路径
                    if (orderDetail != null) {
                        // When imagePath is empty, none of the three image grids gets an adapter.
                        String imagePath = orderDetail.imagePath;    //图片地址，多张逗号隔开,1-营业执照 2-收据 3-合同
                        if (!StringUtils.isEmpty(imagePath)) {
                            Gson gson = new Gson();
                            try {
                                // Decodes a JSON array of SmartImgBean; a JsonSyntaxException
                                // skips all three grids but not the clause text below.
                                List<SmartImgBean> imagePaths = gson.fromJson(imagePath, new TypeToken<List<SmartImgBean>>() {
                                }.getType());
                                // The types map to fields: "1" goes to license, "2" to receipt and
                                // "3" to contract. A later entry of the same type overwrites an
                                // earlier one, and other types are ignored.
                                for (int i = 0; i < imagePaths.size(); i++) {
                                    if (!StringUtils.isEmpty(imagePaths.get(i).businessType) && "1".equals(imagePaths.get(i).businessType)) {
                                        businessLicenseImagePath = imagePaths.get(i).imagePath;
                                    } else if (!StringUtils.isEmpty(imagePaths.get(i).businessType) && "2".equals(imagePaths.get(i).businessType)) {
                                        receiptImagePath = imagePaths.get(i).imagePath;
                                    } else if (!StringUtils.isEmpty(imagePaths.get(i).businessType) && "3".equals(imagePaths.get(i).businessType)) {
                                        contractImagePath = imagePaths.get(i).imagePath;
                                    }
                                }
                                // "a.jpg,b.jpg" splits into two items, while "a.jpg" gives one.
                                // With no type-1 entry the list holds a single empty string, so
                                // the grid still has one cell.
                                List<String> licenseImages;
                                if (!StringUtils.isEmpty(businessLicenseImagePath) && businessLicenseImagePath.contains(",")) {
                                    String[] images = businessLicenseImagePath.split(",");
                                    List<String> imageArray = Arrays.asList(images);
                                    // The split array is copied into a java.util.ArrayList because
                                    // the (ArrayList<String>) cast in the click handler would fail
                                    // on the fixed-size list that Arrays.asList returns.
                                    licenseImages = new ArrayList<>(imageArray);
                                }else{
                                    licenseImages = new ArrayList<>();
                                    licenseImages.add(businessLicenseImagePath);
                                }
                                //执照
                                recyclerUploadZhiZhao.setNestedScrollingEnabled(false);
                                // Three images per row; nested scrolling is off so the grid moves
                                // with the page.
                                recyclerUploadZhiZhao.setLayoutManager(new GridLayoutManager(SmartDetailInfoActivity.this, 3));
                                businessLicenseAdapter = new SmartDetailZhiZhaoAdapter(SmartDetailInfoActivity.this, licenseImages);
                                recyclerUploadZhiZhao.setAdapter(businessLicenseAdapter);
                                // A tap passes the whole license list and the tapped index to
                                // PicViewActivity under the keys "images" and "postion".
                                businessLicenseAdapter.setOnItemClickListener(new SmartDetailZhiZhaoAdapter.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position) {
                                        Intent intent = new Intent(SmartDetailInfoActivity.this, PicViewActivity.class);
                                        intent.putStringArrayListExtra("images", (ArrayList<String>)licenseImages);
                                        intent.putExtra("postion", position);
                                        SmartDetailInfoActivity.this.startActivity(intent);
                                    }
                                });

                                // Built the same way as the license list, from the entries whose
                                // businessType is "3".
                                List<String> contractImages;
                                if (!StringUtils.isEmpty(contractImagePath) && contractImagePath.contains(",")) {
                                    String[] images = contractImagePath.split(",");
                                    List<String> imageArray = Arrays.asList(images);
                                    contractImages = new ArrayList<>(imageArray);
                                }else{
                                    contractImages = new ArrayList<>();
                                    contractImages.add(contractImagePath);
                                }
                                //合同图片
                                recycler_upload_hetong.setNestedScrollingEnabled(false);
                                recycler_upload_hetong.setLayoutManager(new GridLayoutManager(SmartDetailInfoActivity.this, 3));
                                contractAdapter = new SmartDetailHeTongAdapter(SmartDetailInfoActivity.this, contractImages);
                                recycler_upload_hetong.setAdapter(contractAdapter);
                                // Contract taps hand PicViewActivity the contract list and the
                                // tapped position under the same keys.
                                contractAdapter.setOnItemClickListener(new SmartDetailHeTongAdapter.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position) {
                                        Intent intent = new Intent(SmartDetailInfoActivity.this, PicViewActivity.class);
                                        intent.putStringArrayListExtra("images", (ArrayList<String>)contractImages);
                                        intent.putExtra("postion", position);
                                        SmartDetailInfoActivity.this.startActivity(intent);
                                    }
                                });

                                // Built the same way from the entries whose businessType is "2",
                                // with an empty-string item when there are none.
                                List<String> receiptImages;
                                if (!StringUtils.isEmpty(receiptImagePath) && receiptImagePath.contains(",")) {
                                    String[] images = receiptImagePath.split(",");
                                    List<String> imageArray = Arrays.asList(images);
                                    receiptImages = new ArrayList<>(imageArray);
                                }else{
                                    receiptImages = new ArrayList<>();
                                    receiptImages.add(receiptImagePath);
                                }
                                //收据图
                                recyclerUploadShouJu.setNestedScrollingEnabled(false);
                                recyclerUploadShouJu.setLayoutManager(new GridLayoutManager(SmartDetailInfoActivity.this, 3));
                                receiptAdapter = new SmartDetailShouJuAdapter(SmartDetailInfoActivity.this, receiptImages);
                                recyclerUploadShouJu.setAdapter(receiptAdapter);
                                // Receipt taps hand PicViewActivity the receipt list and the
                                // tapped position under the same keys.
                                receiptAdapter.setOnItemClickListener(new SmartDetailShouJuAdapter.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position) {
                                        Intent intent = new Intent(SmartDetailInfoActivity.this, PicViewActivity.class);
                                        intent.putStringArrayListExtra("images", (ArrayList<String>)receiptImages);
                                        intent.putExtra("postion", position);
                                        SmartDetailInfoActivity.this.startActivity(intent);
                                    }
                                });
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        // This check sits outside the JSON try block, so it still runs when the
                        // image list fails to parse.
                        if (!StringUtils.isEmpty(orderDetail.isEidtTk) && orderDetail.isEidtTk.equals("0")) {
                            tv_is_change_tiaokuan.setText("未修改条款");
                        } else if (!StringUtils.isEmpty(orderDetail.isEidtTk) && orderDetail.isEidtTk.equals("1")) {
                            tv_is_change_tiaokuan.setText("已修改条款");
                        }

                    }

                    // The bill list also moves with the outer page, with one bill per row.
                    recycler_company_bill.setNestedScrollingEnabled(false);
                    recycler_company_bill.setLayoutManager(new LinearLayoutManager(SmartDetailInfoActivity.this));

                    //账单列表
                    accountAdapter = new BillAdapter(SmartDetailInfoActivity.this, orderDetail.accountDataList);
                    // The bill adapter gets accountDataList as sent, with no null check here.
                    recycler_company_bill.setAdapter(accountAdapter);
                    // Signing and validity times are shown as sent, with null turned into empty
                    // text.
                    tvSignTime.setText(StringUtils.nullToEmpty(orderDetail.dealTime));
                    tvValidityTime.setText(StringUtils.nullToEmpty(orderDetail.expire));

                    // Fills the second account field with the same loginName used for
                    // edit_kehuzhanghao.
                    editKehuZhangHaos.setText(StringUtils.nullToEmpty(orderDetail.loginName));
                    // Fills the contract total without a unit, from the same conCount that
                    // tv_detail_hetong_money shows with "元".
                    allMoneyHetong.setText(StringUtils.nullToEmpty(orderDetail.conCount));
                }
            }

            // The error code is not used; a toast appears only when msg is non-empty, and loading
            // is hidden in every case.
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(SmartDetailInfoActivity.this, msg);
                }
            }
        });
    }

    /**
     * Answers false to the base activity's immersion-bar option for this screen.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * The null check covers a destroy that happens before initData has created the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailPresenter != null) {
            detailPresenter.disposeAll();
        }
    }
}
