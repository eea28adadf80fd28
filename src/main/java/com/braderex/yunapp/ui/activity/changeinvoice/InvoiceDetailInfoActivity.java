/*
 * Shows the invoice detail for one order. initViews reads the order number, time, status and
 * order-kind flag from the launching Intent. initData asks InvoicePresenter for the invoice detail
 * of that order number. The presenter's callback fills the scroll view from the returned
 * InvoicedetailBean, or shows the empty view when the data is null or an error arrives. The
 * invoice type code decides which sections, icon and progress steps appear. For an issued
 * electronic invoice with at least one URL, the two bottom buttons open a download dialog or a
 * viewer activity. onDestroy has the presenter dispose its work.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.ChaKanFaPaioActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.InvoicedetailBean;
import com.braderex.yunapp.presenter.InvoicePresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_invoice_progress)
    public RecyclerView recyclerInvoiceProgress;
    @BindView(R.id.tv_get_electronic_invoice)
    public TextView tvGetElectronicInvoice;
    @BindView(R.id.tv_check_electronic_invoice)
    public TextView tvCheckElectronicInvoice;
    @BindView(R.id.linear_bottom_wrap)
    public LinearLayout linear_bottom_wrap;
    @BindView(R.id.scroll_view)
    public NestedScrollView scroll_view;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_invoice_status)
    public TextView tv_invoice_status;
    @BindView(R.id.tv_invoice_orderstatus)
    public TextView tv_invoice_orderstatus;
    @BindView(R.id.tv_invoice_ordernum)
    public TextView tv_invoice_ordernum;
    @BindView(R.id.tv_invoice_ordertime)
    public TextView tv_invoice_ordertime;
    @BindView(R.id.tv_invoice_type)
    public TextView tv_invoice_type;
    @BindView(R.id.iv_invoice_kind)
    public ImageView iv_invoice_kind;
    @BindView(R.id.tv_invoice_content)
    public TextView tv_invoice_content;
    @BindView(R.id.tv_invoice_head)
    public TextView tv_invoice_head;
    @BindView(R.id.tv_register_address)
    public TextView tv_register_address;
    @BindView(R.id.tv_kaihu_hang)
    public TextView tv_kaihu_hang;
    @BindView(R.id.tv_kaihu_hang_account)
    public TextView tv_kaihu_hang_account;
    @BindView(R.id.tv_phonennum)
    public TextView tv_phonennum;
    @BindView(R.id.iv_taxpayer_prove)
    public ImageView iv_taxpayer_prove;
    @BindView(R.id.iv_invoice_information)
    public ImageView iv_invoice_information;
    @BindView(R.id.iv_business_license)
    public ImageView iv_business_license;
    @BindView(R.id.tv_post_nums)
    public TextView tv_post_nums;
    @BindView(R.id.linear_special_wrap)
    public LinearLayout linear_special_wrap;
    @BindView(R.id.linear_post_nums)
    public LinearLayout linear_post_nums;
    /**
     * Built anew in each successful load from statusSteps and the returned bean.
     */
    private InvoiceStatusAdapter progressAdapter;
    private InvoicePresenter presenter = new InvoicePresenter();
    /**
     * Progress labels for the recycler, filled in onSuccess. Type "2" gets three steps, types "1"
     * and "3" get four, and any other type leaves it empty.
     */
    private List<String> statusSteps = new ArrayList<>();
    private Intent intent;
    /**
     * The four extras start as empty strings. getStringExtra returns null for a missing key, so
     * they may be null once read. The literal-first equals checks and nullToEmpty below tolerate
     * that.
     */
    private String orderNo = "";
    private String orderTime = "";
    private String orderStatus = "";
    /**
     * Chooses which table of orderStatus codes is used for the order status text. The same code
     * means different things under "0" and "1".
     */
    private String isNormalOrder = "";



    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_detailinfo;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Turns off the list's own nested scrolling so it moves with the enclosing
        // NestedScrollView.
        recyclerInvoiceProgress.setNestedScrollingEnabled(false);
        recyclerInvoiceProgress.setLayoutManager(new LinearLayoutManager(InvoiceDetailInfoActivity.this));
        // The extras are read here, before initData, because initData sends orderNo with the
        // request.
        intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            orderTime = intent.getStringExtra("orderTime");
            orderStatus = intent.getStringExtra("orderStatus");
            isNormalOrder = intent.getStringExtra("isNormalOrder");
        }
    }


    @Override
    public void initData() {
        // The result comes back through the callback registered on the next line, on success or on
        // failure.
        presenter.getInvoiceDetail(this, orderNo);
        presenter.setGetInvoiceDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A null result takes the else branch below, showing the empty view instead of the
                // detail.
                final InvoicedetailBean detail = (InvoicedetailBean) data;
                if (detail != null) {
                    empty_view.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                    // Maps the invoice status code to a label: "1" issued, "2" in progress, "3"
                    // sent. Any other code leaves the text view as the layout set it.
                    if ("1".equals(detail.invoiceStatus)) {
                        tv_invoice_status.setText("已开具");
                    } else if ("2".equals(detail.invoiceStatus)) {
                        tv_invoice_status.setText("开具中");
                    } else if ("3".equals(detail.invoiceStatus)) {
                        tv_invoice_status.setText("已寄出");
                    }
                    // For isNormalOrder "0", only orderStatus "1" and "2" set a label. For "1",
                    // codes 0–4 and 6 do. For example, isNormalOrder "1" with orderStatus "0"
                    // shows the paid label. Any other combination, such as code "5", leaves the
                    // text unchanged.
                    if ("0".equals(isNormalOrder)) {
                        if ("1".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("已支付");
                        } else if ("2".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("待支付");
                        }
                    } else if ("1".equals(isNormalOrder)) {
                        if ("0".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("已付款");
                        } else if ("1".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("待付款");
                        } else if ("2".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("交易失败");
                        } else if ("3".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("退款");
                        } else if ("4".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("退款成功");
                        } else if ("6".equals(orderStatus)) {
                            tv_invoice_orderstatus.setText("智能交单");
                        }
                    }
                    // orderNo can be null when the Intent lacked the extra, so it goes through
                    // nullToEmpty before display.
                    tv_invoice_ordernum.setText(StringUtils.nullToEmpty(orderNo));
                    // The time line is formatted only when a time was passed; otherwise it keeps
                    // its layout text.
                    if (!StringUtils.isEmpty(orderTime)) {
                        tv_invoice_ordertime.setText(DateUtils2.formatDate(orderTime));
                    }
                    // Type "1" shows the special-invoice fields and the postal number row, hides
                    // the download buttons and uses the special invoice icon.
                    if ("1".equals(detail.invoiceType)) {
                        linear_bottom_wrap.setVisibility(View.GONE);
                        linear_special_wrap.setVisibility(View.VISIBLE);
                        linear_post_nums.setVisibility(View.VISIBLE);
                        tv_invoice_type.setText("增值税专用发票");
                        ImageLoader.loadResource(InvoiceDetailInfoActivity.this, R.mipmap.special_invoice, iv_invoice_kind);
                    } else if ("2".equals(detail.invoiceType)) {
                        linear_special_wrap.setVisibility(View.GONE);
                        linear_post_nums.setVisibility(View.GONE);
                        tv_invoice_type.setText("电子普通发票");
                        ImageLoader.loadResource(InvoiceDetailInfoActivity.this, R.mipmap.electronic_invoice, iv_invoice_kind);
                        linear_bottom_wrap.setVisibility(View.VISIBLE);
                        // The buttons get the active style and click listeners only when all three
                        // hold: the invoice status is "1", invoiceUrls is non-null, and it has at
                        // least one entry. For example, status "2" with two URLs falls to the
                        // greyed branch.
                        if ("1".equals(detail.invoiceStatus) && detail.invoiceUrls != null && detail.invoiceUrls.size() > 0) {
                            tvGetElectronicInvoice.setBackground(getResources().getDrawable(R.drawable.border_btn_ff9400_19dp));
                            tvGetElectronicInvoice.setTextColor(getResources().getColor(R.color.tab_select));
                            tvCheckElectronicInvoice.setBackground(getResources().getDrawable(R.drawable.border_btn_ff9400_19dp));
                            tvCheckElectronicInvoice.setTextColor(getResources().getColor(R.color.tab_select));
                            // Opens the download dialog with the same bean the page was filled
                            // from.
                            tvGetElectronicInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDownloadDialog(detail);
                                }
                            });
                            tvCheckElectronicInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(InvoiceDetailInfoActivity.this, ChaKanFaPaioActivity.class);
                                    // Hands the whole URL list to the viewer activity under the
                                    // key "path".
                                    bundle.putStringArrayList("path", detail.invoiceUrls);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            // Greyed styling. No click listeners are attached on this path, so
                            // taps do nothing unless an earlier load attached them.
                            tvGetElectronicInvoice.setBackground(getResources().getDrawable(R.drawable.border_btn_bbbbbb_19dp));
                            tvGetElectronicInvoice.setTextColor(getResources().getColor(R.color.invoice_btn));
                            tvCheckElectronicInvoice.setBackground(getResources().getDrawable(R.drawable.border_btn_bbbbbb_19dp));
                            tvCheckElectronicInvoice.setTextColor(getResources().getColor(R.color.invoice_btn));
                        }
                    } else if ("3".equals(detail.invoiceType)) {
                        // Type "3" hides both the buttons and the special fields but keeps the
                        // postal number row for the mailing number.
                        linear_bottom_wrap.setVisibility(View.GONE);
                        linear_special_wrap.setVisibility(View.GONE);
                        linear_post_nums.setVisibility(View.VISIBLE);
                        tv_invoice_type.setText("纸质普通发票");
                        ImageLoader.loadResource(InvoiceDetailInfoActivity.this, R.mipmap.paper_invoice, iv_invoice_kind);
                    }
                    // These fields are filled for every type, even when their wrapping section is
                    // hidden.
                    tv_invoice_content.setText(StringUtils.nullToEmpty(detail.content));
                    tv_invoice_head.setText(StringUtils.nullToEmpty(detail.invoiceHead));
                    tv_register_address.setText(StringUtils.nullToEmpty(detail.custAddr));
                    tv_kaihu_hang.setText(StringUtils.nullToEmpty(detail.bank));
                    tv_kaihu_hang_account.setText(StringUtils.nullToEmpty(detail.bankId));
                    tv_phonennum.setText(StringUtils.nullToEmpty(detail.custPhone));
                    // The three image URLs from the bean go straight to ImageLoader without a null
                    // check here.
                    ImageLoader.loadUrl(InvoiceDetailInfoActivity.this, detail.taxpayerProve, iv_taxpayer_prove);
                    ImageLoader.loadUrl(InvoiceDetailInfoActivity.this, detail.invoiceDataImg, iv_invoice_information);
                    ImageLoader.loadUrl(InvoiceDetailInfoActivity.this, detail.businessLicence, iv_business_license);
                    tv_post_nums.setText(StringUtils.nullToEmpty(detail.sendNo));

                    // The paper and special types get an extra step beyond the electronic type's
                    // three, since their status can also reach "3".
                    if ("2".equals(detail.invoiceType)) {
                        statusSteps.add("未开具");
                        statusSteps.add("开具中");
                        statusSteps.add("已开具");
                    } else if ("1".equals(detail.invoiceType) || "3".equals(detail.invoiceType)) {
                        statusSteps.add("未开具");
                        statusSteps.add("开具中");
                        statusSteps.add("已开具");
                        statusSteps.add("已寄出");
                    }
                    // The adapter receives both the labels and the bean, so it can mark progress
                    // against the current status.
                    progressAdapter = new InvoiceStatusAdapter(InvoiceDetailInfoActivity.this, statusSteps, detail);
                    recyclerInvoiceProgress.setAdapter(progressAdapter);
                } else {
                    // With no data, the empty view replaces the detail and the bottom buttons are
                    // hidden too.
                    empty_view.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    linear_bottom_wrap.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed request looks the same as a null result: the empty view is shown and
                // the detail and buttons are hidden.
                empty_view.setVisibility(View.VISIBLE);
                scroll_view.setVisibility(View.GONE);
                linear_bottom_wrap.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Shows the download dialog for the given bean. The bean travels as a Serializable argument
     * under "invoiceBean". Any dialog already added under the tag "invoice_dialog" is removed in
     * the same transaction that adds the new one, so at most one stays attached.
     */
    private void showDownloadDialog(final InvoicedetailBean bean) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DownloadInvoiceDialog dialog = new DownloadInvoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoiceBean", bean);
        dialog.setArguments(bundle);
        DownloadInvoiceDialog prev = (DownloadInvoiceDialog) fm.findFragmentByTag("invoice_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(dialog, "invoice_dialog");
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        // The presenter's work is disposed after the base class teardown, so the callback should
        // not touch views once the activity is gone.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
